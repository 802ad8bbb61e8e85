/*
 * Gson model of a submitted proposal: id, subject text, file link and insert time as a string.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Proposal {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("subject")
    public String subject = null;
    @SerializedName("pLink")
    public String pLink = null ;
    @SerializedName("insertTime")
    public String insertTime = null;
}
