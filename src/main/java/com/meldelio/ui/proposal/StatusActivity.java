/*
 * Shows a proposal's status under a title taken from the Subject extra. Three tabs come from
 * StatusFragmentPagerAdapter, wired to a ViewPager. The proposal id is kept in a public static
 * field so other classes can read it without the intent. After setup the activity registers itself
 * through MainActivity.AddForm.
 */
package com.meldelio.ui.proposal;

import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldelio.MainActivity;
import com.meldelio.R;

public class StatusActivity extends AppCompatActivity {
    /**
     * Static, so it keeps the id of the last status screen opened and still holds that value when
     * a later intent has no extras.
     */
    public static int ProposalID = 0;
    private String Subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_status);
            Permission();

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Read with getInt, while SendProposalActivity reads the same key with getLong.
                ProposalID = extras.getInt("ProposalID");
                Subject = extras.getString("Subject");
            }

            TextView TextView_Title = findViewById(R.id.TextView_Title);
            TextView_Title.setText(Subject);

            Init();

            MainActivity.AddForm(this);
        } catch (Exception ex) {
            ShowToast("Error: " + ex.getMessage());
        }
    }

    private void Init() {
        ViewPager viewPager = findViewById(R.id.ViewPager);
        StatusFragmentPagerAdapter adapter = new StatusFragmentPagerAdapter(getSupportFragmentManager(), StatusActivity.this);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.TabLayout);
        // Creates one tab per adapter page and labels each tab from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void ShowToast(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(StatusActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Permission() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
