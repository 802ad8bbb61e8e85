/*
 * Gson model of a teacher's university link: its own id plus the nested University.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiTeacherInUnivercityDto {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("university")
    public University university = null;
}
