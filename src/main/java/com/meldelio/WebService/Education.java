/*
 * Gson model of one education entry. The student, university, field of study, grade and country
 * each appear as an int ID and as a nested object. The ints default to 0 and are always
 * serialized, while unset objects are left out. Dates, the average and the timestamps stay plain
 * strings.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class Education {

    /**
     * baseId and id are separate JSON keys, and both read 0 when absent.
     */
    @SerializedName("baseId")
    public int baseId;

    @SerializedName("id")
    public int id = 0;

    @SerializedName("studentID")
    public String studentID;

    @SerializedName("student")
    public Student student;

    @SerializedName("universityID")
    public int universityID;

    @SerializedName("university")
    public University university;

    @SerializedName("fieldOfStudyID")
    public int fieldOfStudyID;

    @SerializedName("fieldOfStudy")
    public FieldOfStudy fieldOfStudy;

    @SerializedName("gradeOfStudyID")
    public int gradeOfStudyID = 0;

    @SerializedName("gradeOfStudy")
    public GradeOfStudy gradeOfStudy;

    @SerializedName("countryID")
    public int countryID = 0;

    @SerializedName("country")
    public Country country;

    @SerializedName("fromDate")
    public String fromDate;

    @SerializedName("toDate")
    public String toDate;

    /**
     * Kept as a string, so a value such as "3.5" is neither parsed nor checked here.
     */
    @SerializedName("average")
    public String average;

    @SerializedName("insertTime")
    public String insertTime = null;

    @SerializedName("updateTime")
    public String updateTime = null;

    @SerializedName("isRemoved")
    public boolean isRemoved = false;

    @SerializedName("removeTime")
    public String removeTime = null;
}
