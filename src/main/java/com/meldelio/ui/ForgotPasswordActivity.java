/*
 * Lets a user ask the server to reset the password of an applicant or a supervisor account by
 * email. Init wires the buttons and reads the "UserType" extra to choose the account kind and the
 * title. The send button runs ValidateForm and, only when that passes, SendMeEmail, which posts
 * the email to the matching endpoint and shows the server's message. On success, and on the login
 * button, ShowFormLogin closes this screen and opens LoginActivity with the same kind.
 * registerType is the one piece of state these methods share.
 */
package com.meldelio.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    private TextInputEditText TextInputEditText_Email;

    /**
     * Stays Applicant when the intent has no extras or carries a "UserType" other than 1 or 2, so
     * the applicant endpoint is used and the layout's own title is kept.
     */
    private RegisterType registerType = RegisterType.Applicant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception while inflating or wiring the views is shown as a short toast instead of
        // ending the activity, which stays open with whatever was set up before the failure.
        try
        {
            setContentView(R.layout.activity_forget_password);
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
        Button button_send_me_email = findViewById(R.id.button_send_me_email);
        button_send_me_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ValidateForm shows its own warning dialog when it fails, so bad input starts
                // neither a request nor a progress dialog.
                if (ValidateForm())
                    SendMeEmail();
            }
        });

        Button button_Login = findViewById(R.id.button_Login);
        button_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFormLogin();
            }
        });

        Button button_exit = findViewById(R.id.button_exit);
        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextInputEditText_Email = findViewById(R.id.TextInputEditText_Email);

        TextView TextView_Title = findViewById(R.id.TextView_Title);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // getInt returns the default -1 when the key is absent, and -1 matches neither branch.
            int type = extras.getInt("UserType", -1);
            if (type == 1)
            {
                registerType = RegisterType.Applicant;
                TextView_Title.setText("Forgot Password Applicant Account");

            }
            else if (type == 2)
            {
                registerType = RegisterType.Supervisor;
                TextView_Title.setText("Forgot Password Supervisor Account");
            }
        }
    }

    /**
     * Maps the kind back to 1 for Applicant or 2 for Supervisor, the codes LoginActivity reads
     * under "LoginType". Because finish runs first, pressing Back on the login screen does not
     * return here.
     */
    private void ShowFormLogin() {
        finish();
        Intent it = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
        it.putExtra("LoginType", registerType == RegisterType.Applicant ? 1 : 2 );
        startActivity(it);
    }

    private void SendMeEmail()
    {
        // The dialog cannot be cancelled by the user. It is closed only in onResponse or
        // onFailure, so every outcome of the request must reach one of them.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();
        String email = TextInputEditText_Email.getText().toString();

        if (registerType == RegisterType.Applicant) {
            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call = baseWebService.iClassLogin.ForgetPasswordApplicant_CALL(email);
            // enqueue runs the request off the main thread. On Android, Retrofit delivers these
            // callbacks on the main thread, which is why dialogs and navigation are done directly
            // inside them.
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    ApiResultDto obj = response.body();
                    // Retrofit gives a null body for a non-2xx status or an empty body. Passing it
                    // to onFailure as an HttpException keeps the error dialog and the dismissal in
                    // one place.
                    if (obj == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    pd.dismiss();
                    // A success message is followed by a return to login. A refusal shows the
                    // server's message and leaves the user here to try again.
                    if (obj.isSuccess)
                    {
                        Tools.ShowMessage(ForgotPasswordActivity.this,obj.message, "Success !!");
                        ShowFormLogin();
                    }
                    else
                        Tools.ShowMessage(ForgotPasswordActivity.this,obj.message, "Error");
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    Tools.ShowMessage(ForgotPasswordActivity.this, t.getMessage(), "Error");
                    pd.dismiss();
                }
            });
        }else if (registerType == RegisterType.Supervisor) {

            // Same flow as the applicant branch, differing only in the endpoint that is called.
            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call = baseWebService.iClassLogin.ForgetPasswordSupervisor_CALL(email);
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
                        Tools.ShowMessage(ForgotPasswordActivity.this,obj.message, "Success !!");
                        ShowFormLogin();
                    }
                    else
                        Tools.ShowMessage(ForgotPasswordActivity.this,obj.message, "Error");
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    Tools.ShowMessage(ForgotPasswordActivity.this, t.getMessage(), "Error");
                    pd.dismiss();
                }
            });

        }
    }

    /**
     * Gathers every failing rule into one newline-separated warning. An empty email fails both
     * checks and shows "please insert your email" followed by "Your email is not correct."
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
            // Adds a newline only when earlier text exists, so the warning never starts with a
            // blank line.
            message += message.length() == 0 ? "" : "\n";
            message += "Your email is not correct.";
        }

        if (valid == false) {
            Tools.ShowMessage(ForgotPasswordActivity.this, message, "Warning");
        }

        return valid;
    }

    private void ShowToast(final String message)
    {
        // runOnUiThread runs the toast at once when called on the main thread, as it is from
        // onCreate, and posts it there from any other thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ForgotPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Allows network calls on the main thread
    public void Permission() {

        // permitAll lifts every thread-policy check, not only the network one. setThreadPolicy
        // applies it to the calling thread, here the main thread, and it stays on that thread
        // after this activity is gone.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
