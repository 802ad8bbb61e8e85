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

/** A1-A3, A23 and S1-S3, S17: accounts, from the role choice as a user goes. */
public class AccountsTest extends JobTestBase {

    private LoginActivity loginScreen(int roleButton) {
        PreLoginActivity preLogin = launch(PreLoginActivity.class, new Intent());
        click(preLogin, roleButton);
        return next(preLogin, LoginActivity.class);
    }

    private static void fillRegister(RegisterActivity register, String email, String password, String confirm) {
        type(register, R.id.TextInputEditText_FirstName, "Ann");
        type(register, R.id.TextInputEditText_Surname, "Lee");
        type(register, R.id.TextInputEditText_Email, email);
        type(register, R.id.TextInputEditText_Password, password);
        type(register, R.id.TextInputEditText_ConfirmPassword, confirm);
        click(register, R.id.button_register);
    }

    private static <A extends Activity> A login(LoginActivity login, String email, String password, Class<A> home) {
        type(login, R.id.TextInputEditText_Email, email);
        type(login, R.id.TextInputEditText_Password, password);
        click(login, R.id.button_login);
        return next(login, home);
    }

    private static void logout(Activity home) {
        drawerTo(home, R.id.nav_logout);
        assertTrue(home.isFinishing());
    }

    @Test
    public void applicantRegisters() {
        LoginActivity login = loginScreen(R.id.button_Applicant);
        click(login, R.id.button_Register);
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("Register Applicant Account", text(register, R.id.TextView_Title));

        fillRegister(register, "ann@uni.com", "secret", "other");
        assertTrue(dialogMessage("Warning").contains("Password is not the same as password confirmation"));

        fillRegister(register, "ann@uni.com", "secret", "secret");
        MainActivity main = next(register, MainActivity.class);
        assertFalse(Tools.GetConfigSetting(main).UserID.isEmpty());
    }

    @Test
    public void applicantLogsInAndOut() throws Exception {
        String id = register(false, "bob@uni.com", "secret");
        LoginActivity login = loginScreen(R.id.button_Applicant);

        click(login, R.id.button_login);
        String warning = dialogMessage("Warning");
        assertTrue(warning.contains("please insert your email"));
        assertTrue(warning.contains("Your email is not correct."));

        type(login, R.id.TextInputEditText_Email, "bob@uni.com");
        type(login, R.id.TextInputEditText_Password, "wrong");
        click(login, R.id.button_login);
        assertEquals("Username or Password is wrong.", dialogMessage("Warning"));

        MainActivity main = login(login, "bob@uni.com", "secret", MainActivity.class);
        assertEquals(id, Tools.GetConfigSetting(main).UserID);

        logout(main);
        assertEquals("", Tools.GetConfigSetting(main).UserID);
        assertEquals(1, loginScreen(R.id.button_Applicant).getIntent().getIntExtra("LoginType", -1));
    }

    @Test
    public void supervisorRegisters() {
        LoginActivity login = loginScreen(R.id.button_Supervisor);
        click(login, R.id.button_Register);
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("Register Supervisor Account", text(register, R.id.TextView_Title));

        fillRegister(register, "sam@uni.com", "secret", "secret");
        TeacherActivity teacher = next(register, TeacherActivity.class);
        assertFalse(Tools.GetConfigSetting(teacher).SupervisorID.isEmpty());
    }

    @Test
    public void supervisorLogsInAndOut() throws Exception {
        String id = register(true, "sue@uni.com", "secret");
        register(false, "applicant@uni.com", "secret");
        LoginActivity login = loginScreen(R.id.button_Supervisor);

        type(login, R.id.TextInputEditText_Email, "applicant@uni.com");
        type(login, R.id.TextInputEditText_Password, "secret");
        click(login, R.id.button_login);
        assertEquals("Username or Password is wrong.", dialogMessage("Warning"));

        TeacherActivity teacher = login(login, "sue@uni.com", "secret", TeacherActivity.class);
        assertEquals(id, Tools.GetConfigSetting(teacher).SupervisorID);

        logout(teacher);
        assertEquals("", Tools.GetConfigSetting(teacher).SupervisorID);
        assertEquals(2, loginScreen(R.id.button_Supervisor).getIntent().getIntExtra("LoginType", -1));
    }

    private void resetPassword(int roleButton, String title, boolean supervisor) throws Exception {
        register(supervisor, "known@uni.com", "secret");
        LoginActivity login = loginScreen(roleButton);
        click(login, R.id.button_forget_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertEquals(title, text(forgot, R.id.TextView_Title));

        type(forgot, R.id.TextInputEditText_Email, "nobody@uni.com");
        click(forgot, R.id.button_send_me_email);
        assertTrue(dialogMessage("Error").contains("nobody@uni.com"));

        type(forgot, R.id.TextInputEditText_Email, "known@uni.com");
        click(forgot, R.id.button_send_me_email);
        assertTrue(dialogMessage("Success !!").contains("known@uni.com"));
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
}
