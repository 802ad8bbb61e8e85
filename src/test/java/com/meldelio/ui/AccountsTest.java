/*
 * Drives account flows for both roles through the real screens: PreLoginActivity's role button
 * opens LoginActivity, whose buttons lead to RegisterActivity or ForgotPasswordActivity, and a
 * successful login or register starts the role's home. Each step goes through next, which fails
 * unless the expected activity class was started, and the ids stored in the config setting are
 * checked before and after logout. The last test points calls at a backend that answers HTTP 500,
 * then at one that answers an empty list.
 */
package com.meldelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meldelio.JobTestBase;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.Tools;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Accounts of both roles, from the role choice as a user goes. */
public class AccountsTest extends JobTestBase {

    /**
     * The role button decides the LoginType extra of the login screen: the tests below expect 1
     * for Applicant and 2 for Supervisor.
     */
    private LoginActivity loginScreen(int roleButton) {
        PreLoginActivity preLogin = launch(PreLoginActivity.class, new Intent());
        click(preLogin, roleButton);
        return next(preLogin, LoginActivity.class);
    }

    /**
     * Fills all five fields and submits; the confirmation is separate so that a mismatch can be
     * tried. Typing replaces earlier text, so the same screen can be filled again.
     */
    private static void fillRegister(RegisterActivity register, String email, String password, String confirm) {
        type(register, R.id.TextInputEditText_FirstName, "Ann");
        type(register, R.id.TextInputEditText_Surname, "Lee");
        type(register, R.id.TextInputEditText_Email, email);
        type(register, R.id.TextInputEditText_Password, password);
        type(register, R.id.TextInputEditText_ConfirmPassword, confirm);
        click(register, R.id.button_register);
    }

    /**
     * Returns the home only if the login started exactly that class; a warning or error dialog
     * instead makes next time out after 15 seconds.
     */
    private static <A extends Activity> A login(LoginActivity login, String email, String password, Class<A> home) {
        type(login, R.id.TextInputEditText_Email, email);
        type(login, R.id.TextInputEditText_Password, password);
        click(login, R.id.button_login);
        return next(login, home);
    }

    /**
     * The drawer's logout item must leave the home screen finishing.
     */
    private static void logout(Activity home) {
        drawerTo(home, R.id.nav_logout);
        assertTrue(home.isFinishing());
    }

    /**
     * The title checks that the register screen took over the role chosen for the login screen.
     */
    private static RegisterActivity registerScreen(LoginActivity login, String title) {
        click(login, R.id.button_Register);
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals(title, text(register, R.id.TextView_Title));
        return register;
    }

    @Test
    public void applicantRegistersLogsOutAndLogsInAgain() {
        RegisterActivity register = registerScreen(loginScreen(R.id.button_Applicant), "Register Applicant Account");
        fillRegister(register, "ann@mail.Uni-1.edu", "secret", "other");
        // A mismatched confirmation gives a warning and no next screen; the second fill on the
        // same screen then succeeds.
        assertTrue(dialogMessage("Warning").contains("Password is not the same as password confirmation"));
        fillRegister(register, "ann@mail.Uni-1.edu", "secret", "secret");
        MainActivity main = next(register, MainActivity.class);
        String id = Tools.GetConfigSetting(main).UserID;
        assertFalse(id.isEmpty());

        logout(main);
        assertEquals("", Tools.GetConfigSetting(main).UserID);
        LoginActivity login = loginScreen(R.id.button_Applicant);
        assertEquals(1, login.getIntent().getIntExtra("LoginType", -1));

        // With both fields empty, one warning lists both the missing email and its bad format.
        click(login, R.id.button_login);
        String warning = dialogMessage("Warning");
        assertTrue(warning.contains("please insert your email"));
        assertTrue(warning.contains("Your email is not correct."));
        type(login, R.id.TextInputEditText_Email, "ann@mail.Uni-1.edu");
        type(login, R.id.TextInputEditText_Password, "wrong");
        click(login, R.id.button_login);
        assertEquals("Username or Password is wrong.", dialogMessage("Warning"));

        // Getting the same UserID back shows the login found the account made by the register
        // step.
        main = login(login, "ann@mail.Uni-1.edu", "secret", MainActivity.class);
        assertEquals(id, Tools.GetConfigSetting(main).UserID);
    }

    @Test
    public void supervisorRegistersLogsOutAndLogsInAgain() throws Exception {
        // An applicant with the same password is registered first, so the rejected login below
        // shows that the supervisor login accepts only supervisor accounts.
        register(false, "applicant@uni.com", "secret");
        RegisterActivity register = registerScreen(loginScreen(R.id.button_Supervisor), "Register Supervisor Account");
        fillRegister(register, "sue@uni.com", "secret", "secret");
        TeacherActivity teacher = next(register, TeacherActivity.class);
        String id = Tools.GetConfigSetting(teacher).SupervisorID;
        assertFalse(id.isEmpty());

        logout(teacher);
        assertEquals("", Tools.GetConfigSetting(teacher).SupervisorID);
        LoginActivity login = loginScreen(R.id.button_Supervisor);
        assertEquals(2, login.getIntent().getIntExtra("LoginType", -1));

        type(login, R.id.TextInputEditText_Email, "applicant@uni.com");
        type(login, R.id.TextInputEditText_Password, "secret");
        click(login, R.id.button_login);
        assertEquals("Username or Password is wrong.", dialogMessage("Warning"));

        teacher = login(login, "sue@uni.com", "secret", TeacherActivity.class);
        assertEquals(id, Tools.GetConfigSetting(teacher).SupervisorID);
    }

    /**
     * Registers the known address in the given role, then checks both answers: an unknown address
     * gives an Error dialog naming it, and a known one gives Success !! and returns to the login
     * screen with that role's LoginType.
     */
    private void resetPassword(int roleButton, String title, boolean supervisor) throws Exception {
        register(supervisor, "known@cs.uni2.org", "secret");
        LoginActivity login = loginScreen(roleButton);
        click(login, R.id.button_forget_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertEquals(title, text(forgot, R.id.TextView_Title));

        type(forgot, R.id.TextInputEditText_Email, "nobody@uni.com");
        click(forgot, R.id.button_send_me_email);
        assertTrue(dialogMessage("Error").contains("nobody@uni.com"));

        type(forgot, R.id.TextInputEditText_Email, "known@cs.uni2.org");
        click(forgot, R.id.button_send_me_email);
        assertTrue(dialogMessage("Success !!").contains("known@cs.uni2.org"));
        assertEquals(supervisor ? 2 : 1, next(forgot, LoginActivity.class).getIntent().getIntExtra("LoginType", -1));
    }

    @Test
    public void applicantResetsPassword() throws Exception {
        resetPassword(R.id.button_Applicant, "Forgot Password Applicant Account", false);
    }

    @Test
    public void supervisorResetsPassword() throws Exception {
        resetPassword(R.id.button_Supervisor, "Forgot Password Supervisor Account", true);
    }

    @Test
    public void accountScreensShowWhatTheServerAnswersWithAnErrorOrNoAccount() throws Exception {
        // Every call now gets HTTP 500 with no body, and each screen must show that status line as
        // the Error message.
        backendFails();
        for (String role : List.of("Applicant", "Supervisor")) {
            int button = role.equals("Applicant") ? R.id.button_Applicant : R.id.button_Supervisor;
            LoginActivity login = loginScreen(button);
            type(login, R.id.TextInputEditText_Email, "ann@uni.com");
            type(login, R.id.TextInputEditText_Password, "secret");
            click(login, R.id.button_login);
            assertEquals(HTTP_500, dialogMessage("Error"));

            RegisterActivity register = registerScreen(login, "Register " + role + " Account");
            fillRegister(register, "ann@uni.com", "secret", "secret");
            assertEquals(HTTP_500, dialogMessage("Error"));
            assertFalse(register.isFinishing());

            // A fresh login screen is opened from the role choice, since the earlier one started
            // the register screen above.
            login = loginScreen(button);
            click(login, R.id.button_forget_password);
            ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
            type(forgot, R.id.TextInputEditText_Email, "ann@uni.com");
            click(forgot, R.id.button_send_me_email);
            assertEquals(HTTP_500, dialogMessage("Error"));
        }

        // A 200 answer with an empty JSON array is shown as wrong credentials, not as an error.
        otherBackend(200, "[]", new CountDownLatch(0));
        LoginActivity login = loginScreen(R.id.button_Applicant);
        type(login, R.id.TextInputEditText_Email, "ann@uni.com");
        type(login, R.id.TextInputEditText_Password, "secret");
        click(login, R.id.button_login);
        assertEquals("Username or Password is wrong.", dialogMessage("Warning"));
    }
}
