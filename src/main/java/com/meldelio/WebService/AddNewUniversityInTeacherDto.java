/*
 * Gson body linking TeacherID to a university and country. Null boxed IDs are left out of the
 * JSON, and NewUniversity is sent as an empty string when unset.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class AddNewUniversityInTeacherDto {
    @SerializedName("TeacherID")
    public String TeacherID;

    @SerializedName("UniversityID")
    public Long UniversityID;

    @SerializedName("CountryId")
    public Long CountryId;

    @SerializedName("NewUniversity")
    public String NewUniversity = "";
}
