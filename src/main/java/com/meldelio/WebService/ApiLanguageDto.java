/*
 * Gson model of one language entry, nesting its Fluency and Language objects beside a numeric id.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiLanguageDto {

    @SerializedName("id")
    public int id = 0;

    @SerializedName("fluency")
    public Fluency fluency = null;

    @SerializedName("language")
    public Language language = null;

}
