/*
 * Holds one entry for the searchable picker: a numeric id and the display text that SpinnerSearch
 * filters on and SpinnerSearchAdapter shows in each row.
 */
package com.meldelio.ui.tools;

//==============================================================================================================
public class ClassSpinnerSearch
{
    public long id;
    /**
     * Matched as a case-insensitive substring when the search text changes.
     */
    public String name;
    //----------------------------------------------------------------------------------------------------------
    public ClassSpinnerSearch(long id, String name)
    {
        this.id = id;
        this.name = name;
    }
    //----------------------------------------------------------------------------------------------------------

}
//==============================================================================================================
