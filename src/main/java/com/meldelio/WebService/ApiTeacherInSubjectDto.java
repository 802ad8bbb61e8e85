/*
 * Gson model of a teacher's subject link: its own id plus the nested Subject.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiTeacherInSubjectDto {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("subject")
    public Subject subject = null;
}
