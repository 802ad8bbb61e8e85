/*
 * Gson model of one applicant job entry, as listed by the profession call; dates stay strings, and
 * absent keys leave 0 or null.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Profession {
    @SerializedName("id")
    public int id;
    @SerializedName("fromDate")
    public String fromDate;
    @SerializedName("toDate")
    public String toDate;
    @SerializedName("jobTitle")
    public String jobTitle;
    @SerializedName("employer")
    public String employer;
    @SerializedName("institute")
    public String institute;
}
