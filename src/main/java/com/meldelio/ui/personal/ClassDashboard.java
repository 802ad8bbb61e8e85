/*
 * Holds one title and value pair that the personal dashboard list shows as a row.
 */
package com.meldelio.ui.personal;

public class ClassDashboard {

    public String Title;
    public String Value;

    public ClassDashboard() {

    }


    public ClassDashboard(String title, String value) {
        Title = title;
        Value = value;
    }
}
