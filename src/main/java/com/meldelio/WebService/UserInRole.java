package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a role entry: integer id and name.
 */
public class UserInRole {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("name")
    public String name = null;
}
