/*
 * Gson request body for one job entry. All six fields are strings, so the caller decides the date
 * format in FromDate and ToDate.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class AddNewJobServiceDto {

    @SerializedName("StID")
    public String StID;

    @SerializedName("JobTitle")
    public String JobTitle;

    @SerializedName("Institute")
    public String Institute;

    @SerializedName("Employer")
    public String Employer;

    @SerializedName("FromDate")
    public String FromDate;

    @SerializedName("ToDate")
    public String ToDate;
}
