/*
 * Checks where the app goes at start-up, with activities launched in a test environment. The
 * splash hands over to the role choice and closes itself. Each role button leads to LoginActivity
 * when no id is stored, and straight to that role's home screen when one is. The login type
 * travels as the "LoginType" extra, read with -1 as the default so that a missing extra fails the
 * check.
 */
package com.meldelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldelio.JobTestBase;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.ui.personal.PersonalFragment;
import com.meldelio.ui.teacher.dashboard.DashboardFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, connectivity check, role choice. */
public class StartTest extends JobTestBase {

    @Test
    public void splashLeadsToRoleChoiceWhichAsksForLoginWithNoStoredId() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        PreLoginActivity preLogin = next(splash, PreLoginActivity.class);
        assertTrue(splash.isFinishing());

        click(preLogin, R.id.button_Applicant);
        LoginActivity login = next(preLogin, LoginActivity.class);
        assertEquals(1, login.getIntent().getIntExtra("LoginType", -1));

        // A fresh role screen, so next() reports only what the supervisor button started.
        preLogin = launch(PreLoginActivity.class, new Intent());
        click(preLogin, R.id.button_Supervisor);
        login = next(preLogin, LoginActivity.class);
        assertEquals(2, login.getIntent().getIntExtra("LoginType", -1));
    }

    @Test
    public void leavingTheSplashBeforeItEndsOpensNothing() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        splash.onBackPressed();
        // After back, 4500 ms are run through; in that time no activity may be started and no
        // dialog shown.
        settle(4500);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedIdsOpenEachRolesHomeDirectly() {
        // Both roles hold a stored id at once; each button skips login and opens its own role's
        // home screen.
        loggedIn(false, "applicant-1");
        loggedIn(true, "supervisor-1");
        PreLoginActivity preLogin = launch(PreLoginActivity.class, new Intent());
        click(preLogin, R.id.button_Applicant);
        MainActivity main = next(preLogin, MainActivity.class);
        shown(main, R.id.nav_host_fragment_content_main, PersonalFragment.class);

        preLogin = launch(PreLoginActivity.class, new Intent());
        click(preLogin, R.id.button_Supervisor);
        TeacherActivity teacher = next(preLogin, TeacherActivity.class);
        shown(teacher, R.id.nav_host_fragment_content_teacher, DashboardFragment.class);
    }
}
