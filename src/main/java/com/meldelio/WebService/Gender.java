/*
 * Gender lookup entry; id reads 0 and name null when absent from the JSON.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Gender {

    @SerializedName("id")
    public int id = 0;

    @SerializedName("name")
    public String name = null;
}
