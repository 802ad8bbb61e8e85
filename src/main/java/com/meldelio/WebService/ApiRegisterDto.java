/*
 * Gson body for registration holding Email, Password and ConfirmPassword under capitalised keys;
 * unset fields are left out.
 */
package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

public class ApiRegisterDto {

    @SerializedName("Email")
    public String Email = null;


    @SerializedName("Password")
    public String Password = null;


    @SerializedName("ConfirmPassword")
    public String ConfirmPassword = null;
}
