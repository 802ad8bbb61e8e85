/*
 * Gson request body pairing StID with a language and a fluency by numeric ID.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class AddNewLanguageDto {

    @SerializedName("StID")
    public String StID;

    @SerializedName("LanguageID")
    public Long LanguageID;

    @SerializedName("FluancyID")
    public Long FluancyID;
}
