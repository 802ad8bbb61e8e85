/*
 * Gson model of a language: numeric id and name.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Language {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("name")
    public String name = null;
}
