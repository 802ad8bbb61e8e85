/*
 * Gson maps JSON "id" and "name" here; absent keys keep 0 and null.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class University {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("name")
    public String name = null;
}
