/*
 * First choice between applicant and supervisor accounts. Init loads the stored config setting
 * once. Each button closes this screen and then opens LoginActivity with "LoginType" 1 or 2 when
 * the matching stored id is empty. When an id is already saved, it goes straight to MainActivity
 * or TeacherActivity. Those ids are the ones LoginActivity and RegisterActivity save after a
 * successful sign-in or registration.
 */
package com.meldelio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelio.ClassConfigSetting;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.Tools;

public class PreLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_pre_login);
            Permission();
            Init();
        }
        catch (Exception ex)
        {
            ShowToast("Error: " + ex.getMessage());
        }
    }

    private void Init() {

        // The setting is read once, when the screen is created, and both click handlers use that
        // snapshot.
        ClassConfigSetting setting = Tools.GetConfigSetting(PreLoginActivity.this);
        final Button button_Applicant = findViewById(R.id.button_Applicant);
        button_Applicant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs before either branch, so this screen is never left under the next
                // one.
                finish();

                // An empty UserID means no applicant has signed in yet, so the login form opens.
                // Otherwise the saved session is reused without asking for credentials.
                if (setting.UserID.length() == 0) {
                    finish();
                    Intent it = new Intent(PreLoginActivity.this, LoginActivity.class);
                    it.putExtra("LoginType", 1);
                    startActivity(it);
                } else {
                    startActivity(new Intent(PreLoginActivity.this, MainActivity.class));
                }
            }
        });

        Button button_Supervisor = findViewById(R.id.button_Supervisor);
        button_Supervisor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Same choice for supervisors, based on SupervisorID and TeacherActivity.
                if (setting.SupervisorID.length() == 0) {
                    finish();
                    Intent it = new Intent(PreLoginActivity.this, LoginActivity.class);
                    it.putExtra("LoginType", 2);
                    startActivity(it);
                } else {
                    startActivity(new Intent(PreLoginActivity.this, TeacherActivity.class));
                }
            }
        });

    }

    private void ShowToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PreLoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Allows network calls on the main thread
    public void Permission() {

        // The policy applies to the calling thread and outlives this activity.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
