/*
 * Signs an applicant or a supervisor in. Init reads "LoginType" to pick the account kind and then
 * wires the buttons. Login runs after ValidateForm and posts the email and password to the kind's
 * endpoint. On success it stores the returned id in the shared config setting and replaces this
 * screen with the kind's home screen. The register and forgot-password buttons close this screen
 * and open the matching one, passing the kind as 1 or 2 under "RegisterType" or "UserType", so the
 * choice made on PreLoginActivity follows the user between these screens.
 */
package com.meldelio.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.ClassConfigSetting;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private TextInputEditText TextInputEditText_Email, TextInputEditText_Password;

    /**
     * Stays Applicant when extras are missing or hold a code other than 1 or 2.
     */
    private LoginType loginType = LoginType.Applicant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_login);
            Permission();
            Init();
        }
        catch (Exception ex)
        {
            ShowToast("Error: " + ex.getMessage());
        }
    }

    private void Init()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            int type = extras.getInt("LoginType", -1);
            // These are two separate ifs, but 1 and 2 exclude each other, so at most one
            // assignment runs.
            if (type == 1)
            {
                loginType = LoginType.Applicant;
            }
            if (type == 2)
                loginType = LoginType.Supervisor;
        }

        Button button_login = findViewById(R.id.button_login);
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ValidateForm())
                    Login();
            }
        });

        Button button_Register = findViewById(R.id.button_Register);
        button_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish removes this screen, so pressing Back on the register screen does not
                // come back to it. The kind is passed on so registration targets the same account
                // type.
                finish();
                Intent it = new Intent(LoginActivity.this, RegisterActivity.class);
                it.putExtra("RegisterType", loginType == LoginType.Applicant ? 1 : 2 );
                startActivity(it);
            }
        });

        Button button_exit = findViewById(R.id.button_exit);
        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        Button button_forget_password = findViewById(R.id.button_forget_password);
        button_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                Intent it = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                it.putExtra("UserType", loginType == LoginType.Applicant ? 1 : 2 );
                startActivity(it);
            }
        });

        TextInputEditText_Email = findViewById(R.id.TextInputEditText_Email);
        TextInputEditText_Password = findViewById(R.id.TextInputEditText_Password);

    }

    private void Login()
    {
        // The dialog cannot be cancelled and is closed only by the callbacks below.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();

        if (loginType == LoginType.Applicant) {
            BaseWebService baseWebService = new BaseWebService();

            // The email and password are sent exactly as typed, without trimming.
            Call<List<ApiResultDto>> call = baseWebService.iClassLogin.LoginApplicant_CALL(TextInputEditText_Email.getText().toString(), TextInputEditText_Password.getText().toString());
            call.enqueue(new Callback<List<ApiResultDto>>() {
                @Override
                public void onResponse(Call<List<ApiResultDto>> call, Response<List<ApiResultDto>> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The login endpoints return a list, and only its first element is read. An
                    // empty list reads as a refused login.
                    ApiResultDto obj = response.body().isEmpty() ? new ApiResultDto() : response.body().get(0);
                    pd.dismiss();
                    // Any refusal, including an empty list, shows a fixed warning rather than a
                    // message from the server.
                    if (obj.isSuccess)
                    {
                        // Loads the whole setting, changes only UserID and saves it back, so other
                        // fields such as SupervisorID keep their loaded values.
                        ClassConfigSetting classConfigSetting = Tools.GetConfigSetting(LoginActivity.this);
                        classConfigSetting.UserID = obj.id;
                        Tools.SetConfigSetting(LoginActivity.this, classConfigSetting);

                        // Applicants land on MainActivity. finish keeps the login screen out of
                        // the back stack.
                        finish();
                        Intent it = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(it);
                    }
                    else
                        Tools.ShowMessage(LoginActivity.this,"Username or Password is wrong.", "Warning");
                }

                @Override
                public void onFailure(Call<List<ApiResultDto>> call, Throwable t) {
                    Tools.ShowMessage(LoginActivity.this, t.getMessage(), "Error");
                    pd.dismiss();
                }
            });
        }else if (loginType == LoginType.Supervisor) {

            BaseWebService baseWebService = new BaseWebService();

            // Same flow as the applicant branch except for the endpoint, the stored field
            // (SupervisorID) and the home screen (TeacherActivity).
            Call<List<ApiResultDto>> call = baseWebService.iClassLogin.LoginSupervisor_CALL(TextInputEditText_Email.getText().toString(), TextInputEditText_Password.getText().toString());
            call.enqueue(new Callback<List<ApiResultDto>>() {
                @Override
                public void onResponse(Call<List<ApiResultDto>> call, Response<List<ApiResultDto>> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    ApiResultDto obj = response.body().isEmpty() ? new ApiResultDto() : response.body().get(0);
                    pd.dismiss();
                    if (obj.isSuccess)
                    {
                        ClassConfigSetting classConfigSetting = Tools.GetConfigSetting(LoginActivity.this);
                        classConfigSetting.SupervisorID = obj.id;
                        Tools.SetConfigSetting(LoginActivity.this, classConfigSetting);

                        finish();
                        Intent it = new Intent(LoginActivity.this, TeacherActivity.class);
                        startActivity(it);
                    }
                    else
                        Tools.ShowMessage(LoginActivity.this,"Username or Password is wrong.", "Warning");
                }

                @Override
                public void onFailure(Call<List<ApiResultDto>> call, Throwable t) {
                    Tools.ShowMessage(LoginActivity.this, t.getMessage(), "Error");
                    pd.dismiss();
                }
            });

        }
    }

    /**
     * Runs three checks and joins all failures into one warning. An empty email with an empty
     * password gives three lines: the missing email, the invalid format and the missing password.
     */
    private boolean ValidateForm() {
        boolean valid = true;
        String message = "";

        String email = TextInputEditText_Email.getText().toString().trim();
        if (email.length() == 0) {
            valid = false;
            message = "please insert your email";
        }

        if (!email.toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.+[a-zA-Z]+")) {
            valid = false;
            message += message.length() == 0 ? "" : "\n";
            message += "Your email is not correct.";
        }

        // The password is not trimmed, so a password made only of spaces passes the length check.
        String password = TextInputEditText_Password.getText().toString();
        if (password.length() == 0) {
            valid = false;
            message += message.length() == 0 ? "" : "\n";
            message += "please insert password";
        }

        if (valid == false) {
            Tools.ShowMessage(LoginActivity.this, message, "Warning");
        }

        return valid;
    }

    private void ShowToast(final String message)
    {
        // Posts the toast to the main thread, or shows it at once when already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Allows network calls on the main thread
    public void Permission() {

        // The relaxed policy applies to the thread that calls this method and stays in place after
        // the activity ends.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
