/*
 * Request body for adding an education record; Gson writes each field under its capitalised key.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class RequestAddNewEducationServiceDto {
    @SerializedName("StudentID")
    public String StudentID;


    /**
     * Country, University, FieldOfStudy and GradeOfStudy go out as numeric ids, while
     * UniversityName carries text next to the University id.
     */
    @SerializedName("Country")
    public long Country;

    @SerializedName("University")
    public long University;

    @SerializedName("UniversityName")
    public String UniversityName;

    @SerializedName("FieldOfStudy")
    public long FieldOfStudy;

    @SerializedName("GradeOfStudy")
    public long GradeOfStudy;

    /**
     * Average and both dates are plain strings, so their format is whatever the caller sets.
     */
    @SerializedName("Average")
    public String Average;

    @SerializedName("FromDate")
    public String FromDate;
    @SerializedName("ToDate")
    public String ToDate;
}
