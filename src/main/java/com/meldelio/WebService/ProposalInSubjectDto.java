/*
 * Gson model for one entry of the proposal-in-subject list, pairing a proposal with a subject
 * under a long id.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ProposalInSubjectDto {
    @SerializedName("id")
    public long ID;
    @SerializedName("proposal")
    public Proposal Proposal;
    @SerializedName("subject")
    public Subject Subject;
}
