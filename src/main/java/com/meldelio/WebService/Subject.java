package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a field of study with id, name and a show flag.
 */
public class Subject {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("show")
    public boolean show;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives.
     */
    @SerializedName("description")
    public Object description;
}
