/*
 * Gson body linking a proposal to a subject; unset primitive IDs are sent as 0.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class AddNewProposalInSubjectDto {

    @SerializedName("ProposalID")
    public long ProposalID;

    @SerializedName("SubjectID")
    public long SubjectID;
}
