/*
 * Reply wrapper for GetEducationDto_CALL, holding the list under "educations".
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Educations {

    @SerializedName("educations")
    public ArrayList<Education> educations;
}
