package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model returned by the applicant info call for a proposal id: the proposal fields plus the
 * sending student and the list of subjects.
 */
public class ProposalInfo {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("subject")
    public String subject = null;
    @SerializedName("pLink")
    public String pLink  = null;
    @SerializedName("insertTime")
    public String insertTime = null;

    /**
     * Both nested values start null and stay null when the key is absent.
     */
    @SerializedName("student")
    public Student student = null;

    @SerializedName("subjects")
    public List<Subject> subjects = null;
}
