/*
 * Gson model of one advertisement: picture link, target link, title, owner and file, with an int
 * id.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Advertise {

    @SerializedName("id")
    public int id;

    @SerializedName("picLink")
    public String picLink = "";

    @SerializedName("link")
    public String link = "";

    @SerializedName("title")
    public String title = "";

    @SerializedName("owner")
    public String owner = "";

    @SerializedName("file")
    public String file = "";


    /**
     * Being the only constructor, it stops Gson from running field initializers, so keys absent
     * from the JSON come out null, not "".
     */
    public Advertise( String picLink )
    {
        this.picLink = picLink;
    }
}
