/*
 * Grade-of-study lookup entry; id reads 0 and name null when absent.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class GradeOfStudy {

    @SerializedName("id")
    public int id = 0;

    @SerializedName("name")
    public String name = null;
}
