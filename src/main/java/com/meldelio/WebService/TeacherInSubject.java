package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model linking one teacher to one subject through numeric ids and the nested objects.
 */
public class TeacherInSubject {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("subjectID")
    public int subjectID;
    @SerializedName("subject")
    public Subject subject;

    @SerializedName("teacherID")
    public int teacherID;
    @SerializedName("teacher")
    public Teacher teacher;
}
