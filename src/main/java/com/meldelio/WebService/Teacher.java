package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a supervisor's personal record, returned as a list by the personal info call and
 * nested in proposal status.
 */
public class Teacher {
    /**
     * The id is a string, unlike the integer ids in the other models.
     */
    @SerializedName("id")
    public String ID = null;
    @SerializedName("firstName")
    public String FirstName = null;
    @SerializedName("middleName")
    public String MiddleName = null;
    @SerializedName("sureName")
    public String SureName = null;
    @SerializedName("email")
    public String Email = null;
    @SerializedName("cartLink")
    public String CartLink=null;
    /**
     * Boxed Boolean starting false; a JSON null sets it to null.
     */
    @SerializedName("isActive")
    public Boolean IsActive = false;
    @SerializedName("insertTime")
    public String InsertTime = null;
}
