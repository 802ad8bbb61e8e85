/*
 * Gson request body for adding a teacher interest; NewSubject is sent as an empty string unless
 * set.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class AddNewInterestDto {
    @SerializedName("TeachID")
    public String TeachID;

    @SerializedName("SubjectID")
    public Long SubjectID;

    @SerializedName("NewSubject")
    public String NewSubject = "";
}
