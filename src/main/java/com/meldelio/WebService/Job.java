/*
 * Holds one job entry as Gson maps it from JSON, each field bound to the key in its SerializedName
 * annotation; besides the job details it carries the owning student, its own id and fields for
 * insert, update and removal.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Job {
     @SerializedName("id")
      public int id = 0;
    @SerializedName("studentID")
    public int studentID = 0;

    @SerializedName("student")
    public Student student;


    @SerializedName("baseId")
    public int baseId;
    /**
     * Times are kept as raw strings, so Gson does no date parsing here.
     */
    @SerializedName("insertTime")
    public String insertTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("isRemoved")
    public boolean isRemoved;
    @SerializedName("removeTime")
    public String removeTime;


    @SerializedName("fromDate")
    public String fromDate;
    @SerializedName("toDate")
    public String toDate;
    @SerializedName("jobTitle")
    public String jobTitle;
    @SerializedName("employer")
    public String employer;
    @SerializedName("institute")
    public String institute;
}
