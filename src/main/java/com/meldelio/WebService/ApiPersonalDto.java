/*
 * Gson model of a person's profile. Citizenship, second citizenship, gender and mother tongue each
 * appear twice, as a nested object and as a separate int ID. Dates and insertTime are kept as
 * plain strings, so this class does no date parsing.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiPersonalDto {

    @SerializedName("id")
    public String id = null;

    @SerializedName("firstName")
    public String firstName = null;

    @SerializedName("middleName")
    public String middleName = null;

    @SerializedName("sureName")
    public String sureName = null;

    @SerializedName("email")
    public String email = null;

    @SerializedName("dateOfBirth")
    public String dateOfBirth = null;

    @SerializedName("citizenship")
    public Country citizenship = null;

    /**
     * An int, so it reads 0 when the JSON omits it and is always written, while null objects are
     * left out.
     */
    @SerializedName("citizenshipId")
    public int citizenshipId = 0;

    @SerializedName("gender")
    public Gender gender = null;

    @SerializedName("genderId")
    public int genderId = 0;

    @SerializedName("secoundCitizenship")
    public Country secoundCitizenship = null;

    /**
     * The key ends in lowercase "id", unlike the other ID keys, and must match the server's
     * spelling exactly.
     */
    @SerializedName("secoundCitizenshipid")
    public int secoundCitizenshipid = 0;

    @SerializedName("postalCode")
    public String postalCode = null;

    @SerializedName("address")
    public String address = null;

    @SerializedName("motherTangue")
    public Language motherTangue = null;

    @SerializedName("motherTangueId")
    public int motherTangueId = 0;

    @SerializedName("description")
    public String description = null;

    @SerializedName("phoneNumber")
    public String phoneNumber = null;

    /**
     * A free string, with no check against a fixed set of roles here.
     */
    @SerializedName("role")
    public String role = null;

    @SerializedName("insertTime")
    public String insertTime = null;
}
