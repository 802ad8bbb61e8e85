/*
 * Mutable holder for the two identifiers Tools loads from and saves to shared preferences.
 */
package com.meldelio;

public class ClassConfigSetting {

    public String UserID = "";
    public  String SupervisorID = "";
}
