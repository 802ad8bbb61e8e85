/*
 * Gson model of a proposal's status toward one teacher, returned as a list by the proposal status
 * call.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ProposalStatus {
    @SerializedName("id")
    public long ID = 0;
    /**
     * These keys start with a capital letter, and Gson matches names by exact case, so lowercase
     * JSON keys would leave these fields at their defaults.
     */
    @SerializedName("Proposal")
    public com.meldelio.WebService.Proposal Proposal = null;

    @SerializedName("ProposalID")
    public long ProposalID = 0;
    @SerializedName("Teacher")
    public Teacher Teacher = null;


    /**
     * The teacher key is a string, matching the string id in Teacher.
     */
    @SerializedName("TeachID")
    public String  TeachID=null;

    @SerializedName("Subject")
    public Subject Subject = null;
    @SerializedName("Status")
    public String Status = null;
    @SerializedName("StatusTime")
    public String StatusTime = null;
}
