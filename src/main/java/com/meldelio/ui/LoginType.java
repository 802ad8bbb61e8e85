/*
 * Decides which login endpoint LoginActivity calls and which home screen it opens.
 */
package com.meldelio.ui;

public enum LoginType  {
    Applicant,Supervisor
}
