/*
 * Gson model linking a proposal to a teacher and a student with a status; the JSON key "status"
 * fills the capitalised Status field.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiTeacherInProposalDto {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("proposal")
    public Proposal proposal = null;

    @SerializedName("teacher")
    public Teacher teacher = null;

    @SerializedName("status")
    public String Status = null;

    @SerializedName("student")
    public Student student = null;
}
