package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of one language a student knows, with fluency and language given both as nested
 * objects and as numeric ids, plus record bookkeeping.
 */
public class StudentInLanguage {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("student")
    public Student student =null;

    @SerializedName("studentID")
    public int studentID= 0;
    @SerializedName("fluency")
    public Fluency fluency  = null;

    /**
     * The JSON key must be spelled fluancyID exactly, or this field stays 0.
     */
    @SerializedName("fluancyID")
    public int fluancyID  = 0;
    @SerializedName("language")
    public Language language  = null;

    @SerializedName("languageID")
    public int languageID =0;

    @SerializedName("baseId")
    public int baseId = 0;
    /**
     * These times are Date fields, so Gson parses them with its date format and an unparseable
     * string fails the whole response.
     */
    @SerializedName("insertTime")

    public Date insertTime = null;
    @SerializedName("updateTime")
    public Date updateTime = null;
    /**
     * Boxed Boolean starting false; an explicit JSON null sets it to null.
     */
    @SerializedName("isRemoved")
    public Boolean isRemoved = false;
    @SerializedName("removeTime")
    public Date removeTime = null;
}
