/*
 * Gson model linking one subject to one proposal, carrying both the numeric keys and the nested
 * objects they refer to.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ProposalInSubject {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("subjectID")
    public int subjectID;
    @SerializedName("subject")
    public Subject subject;

    @SerializedName("proposalID")
    public int proposalID;
    @SerializedName("proposal")
    public Proposal proposal;
}
