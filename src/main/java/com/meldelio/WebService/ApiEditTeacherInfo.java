/*
 * Gson body carrying a teacher's id, name parts and cartLink. Every field starts null, and Gson
 * leaves null fields out, so only the fields that were set are sent.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiEditTeacherInfo {

    @SerializedName("id")
    public String id = null;

    @SerializedName("firstName")
    public String firstName = null;

    @SerializedName("middleName")
    public String middleName = null;

    @SerializedName("sureName")
    public String sureName = null;

    @SerializedName("cartLink")
    public String cartLink = null;
}
