/*
 * Holds one favourite supervisor entry, filled by Gson from the JSON keys country and university.
 */
package com.meldelio.ui.supervisorFavorits;

import com.google.gson.annotations.SerializedName;

public class SupervisorFavorit {

    @SerializedName("country")
    public String Country = null;

    @SerializedName("university")
    public String University = null;

}
