/*
 * Gson wrapper for a list of teacher-proposal links under the key "teacherInProposalDtos".
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiTeacherInProposalDtos {

    @SerializedName("teacherInProposalDtos")
    public List<ApiTeacherInProposalDto> teacherInProposalDtos = null;

    /**
     * Gson runs this no-arg constructor, so a reply without the key yields an empty list rather
     * than null.
     */
    public ApiTeacherInProposalDtos()
    {
        teacherInProposalDtos = new ArrayList<>();
    }
}
