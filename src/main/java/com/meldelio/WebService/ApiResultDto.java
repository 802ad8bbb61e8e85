/*
 * Reply model for calls such as the education add and delete; fields read false and empty when
 * absent.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiResultDto {

    @SerializedName("isSuccess")
    public boolean isSuccess = false;

    @SerializedName("message")
    public String message = "";

    @SerializedName("id")
    public String id = "";
}
