/*
 * Decides which registration and password-reset endpoints are called, which title is shown, and
 * which id and home screen follow a successful registration.
 */
package com.meldelio.ui;

public enum RegisterType  {
    Applicant,Supervisor
}
