package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the send proposal call, pairing a proposal and applicant id with the id array CList.
 */
public class SendProposalParameter {
    @SerializedName("proposalId")
    public int proposalId = 0;
    @SerializedName("applicantId")
    public String applicantId = null;
    @SerializedName("CList")
    public Long[] CList=null;

}
