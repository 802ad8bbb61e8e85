/*
 * Creates an applicant or a supervisor account. Init wires the buttons and reads "RegisterType" (1
 * or 2) to set the kind and the title. The register button runs ValidateForm and then Register,
 * which sends an ApiRegisterDto to the kind's endpoint. A success that carries a non-empty id
 * stores that id in the config setting and opens the kind's home screen directly. A success
 * without an id sends the user to LoginActivity instead. ShowFormLogin passes the kind back as
 * "LoginType", so it stays the same across these screens.
 */
package com.meldelio.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.ClassConfigSetting;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiRegisterDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    private TextInputEditText TextInputEditText_FirstName, TextInputEditText_Surname, TextInputEditText_Email, TextInputEditText_Password, TextInputEditText_ConfirmPassword;

    /**
     * Stays Applicant when extras are missing or hold a code other than 1 or 2. In that case the
     * layout's own title is kept.
     */
    private RegisterType registerType = RegisterType.Applicant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_register);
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
        Button button_register = findViewById(R.id.button_register);
        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ValidateForm())
                    Register();
            }
        });

        Button button_Login = findViewById(R.id.button_Login);
        button_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFormLogin();
            }
        });

        Button button_PrivacyPolicy = findViewById(R.id.button_PrivacyPolicy);
        // ACTION_VIEW hands the address to whichever installed app handles it, typically a
        // browser, while this screen stays open underneath.
        button_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/Home/Privacy"));
                startActivity(browserIntent);
            }
        });

        Button button_exit = findViewById(R.id.button_exit);
        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextInputEditText_FirstName = findViewById(R.id.TextInputEditText_FirstName);
        TextInputEditText_Surname = findViewById(R.id.TextInputEditText_Surname);
        TextInputEditText_Email = findViewById(R.id.TextInputEditText_Email);
        TextInputEditText_Password = findViewById(R.id.TextInputEditText_Password);
        TextInputEditText_ConfirmPassword = findViewById(R.id.TextInputEditText_ConfirmPassword);

        TextView TextView_Title = findViewById(R.id.TextView_Title);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            int type = extras.getInt("RegisterType", -1);
            if (type == 1)
            {
                registerType = RegisterType.Applicant;
                TextView_Title.setText("Register Applicant Account");

            }
            else if (type == 2)
            {
                registerType = RegisterType.Supervisor;
                TextView_Title.setText("Register Supervisor Account");
            }
        }
    }

    /**
     * Closes this screen before opening login, so pressing Back from login does not return here.
     * The kind is mapped to 1 or 2.
     */
    private void ShowFormLogin() {
        finish();
        Intent it = new Intent(RegisterActivity.this, LoginActivity.class);
        it.putExtra("LoginType", registerType == RegisterType.Applicant ? 1 : 2 );
        startActivity(it);
    }

    private void Register()
    {
        // The dialog cannot be cancelled and is closed only in onResponse or onFailure.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();

        // The DTO carries the email, password and confirmation exactly as typed, without trimming.
        ApiRegisterDto registerDto = new ApiRegisterDto();
        registerDto.Email = TextInputEditText_Email.getText().toString();
        registerDto.Password = TextInputEditText_Password.getText().toString();
        registerDto.ConfirmPassword = TextInputEditText_ConfirmPassword.getText().toString();

        if (registerType == RegisterType.Applicant) {
            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call = baseWebService.iClassLogin.RegisterApplicant_CALL(registerDto);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    ApiResultDto obj = response.body();
                    // A null body, from a non-2xx status or an empty body, is handled by onFailure
                    // so the error dialog and the dismissal stay in one place.
                    if (obj == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    pd.dismiss();
                    if (obj.isSuccess)
                    {
                        // A success with a non-null, non-empty id signs the user in at once. A
                        // null or empty id sends the user to the login screen to sign in there.
                        if (obj.id != null && !obj.id.isEmpty())
                        {
                            // Loads the setting, changes only UserID and saves it back, keeping
                            // the other loaded fields such as SupervisorID.
                            ClassConfigSetting classConfigSetting = Tools.GetConfigSetting(RegisterActivity.this);
                            classConfigSetting.UserID = obj.id;
                            Tools.SetConfigSetting(RegisterActivity.this, classConfigSetting);

                            finish();
                            Intent it = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(it);
                        }
                        else
                            ShowFormLogin();
                    }
                    else
                        Tools.ShowMessage(RegisterActivity.this,obj.message, "Error");
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    Tools.ShowMessage(RegisterActivity.this, t.getMessage(), "Error");
                    pd.dismiss();
                }
            });
        }else if (registerType == RegisterType.Supervisor) {

            // Same flow as the applicant branch except for the endpoint, the stored field
            // (SupervisorID) and the home screen (TeacherActivity).
            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call = baseWebService.iClassLogin.RegisterSupervisor_CALL(registerDto);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    ApiResultDto obj = response.body();
                    if (obj == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    pd.dismiss();
                    if (obj.isSuccess)
                    {
                        if (obj.id != null && !obj.id.isEmpty())
                        {
                            ClassConfigSetting classConfigSetting = Tools.GetConfigSetting(RegisterActivity.this);
                            classConfigSetting.SupervisorID = obj.id;
                            Tools.SetConfigSetting(RegisterActivity.this, classConfigSetting);

                            finish();
                            Intent it = new Intent(RegisterActivity.this, TeacherActivity.class);
                            startActivity(it);
                        }
                        else
                            ShowFormLogin();
                    }
                    else
                        Tools.ShowMessage(RegisterActivity.this,obj.message, "Error");
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    Tools.ShowMessage(RegisterActivity.this, t.getMessage(), "Error");
                    pd.dismiss();
                }
            });

        }
    }

    /**
     * Runs five checks and reports every failure together. For a password "abc" and an empty
     * confirmation, the warning reads "please insert confirm password" followed by "Password is
     * not the same as password confirmation".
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

        // Neither password field is trimmed, so spaces count toward the length and toward the
        // comparison below.
        String password = TextInputEditText_Password.getText().toString();
        if (password.length() == 0) {
            valid = false;
            message += message.length() == 0 ? "" : "\n";
            message += "please insert password";
        }

        String confirmPassword = TextInputEditText_ConfirmPassword.getText().toString();
        if (confirmPassword.length() == 0) {
            valid = false;
            message += message.length() == 0 ? "" : "\n";
            message += "please insert confirm password";
        }

        // equals is exact and case-sensitive: "abc" and "abc " differ, as do "Abc" and "abc".
        if (!confirmPassword.equals(password)) {
            valid = false;
            message += message.length() == 0 ? "" : "\n";
            message += "Password is not the same as password confirmation";
        }

        if (valid == false) {
            Tools.ShowMessage(RegisterActivity.this, message, "Warning");
        }

        return valid;
    }

    private void ShowToast(final String message)
    {
        // Shows the toast at once on the main thread, or posts it there from any other thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Allows network calls on the main thread
    public void Permission() {

        // The policy applies to the calling thread and stays after this activity finishes.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

}
