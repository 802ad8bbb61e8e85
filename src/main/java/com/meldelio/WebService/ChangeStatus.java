/*
 * Gson body setting the status string of the record identified by tinpid.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ChangeStatus {

    @SerializedName("tinpid")
    public long tinpid;

    @SerializedName("status")
    public String status;
}
