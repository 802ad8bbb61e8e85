/*
 * Hosts a tabbed view of one student's features. onCreate sets the layout, applies a StrictMode
 * thread policy, wires a ViewPager to a StudentFeaturesFragmentPagerAdapter and links the
 * TabLayout to it. Any exception during this setup is caught and shown as a short toast, so the
 * activity keeps running.
 */
package com.meldelio.ui.teacher.proposal.studentFeatures;

import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldelio.R;

public class StudentFeaturesActivity extends AppCompatActivity
{
    public static int ProposalID;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_student_features);
            // Permission runs before Init, so the new thread policy is already in place when the
            // pager is set up.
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
        ViewPager viewPager = findViewById(R.id.ViewPager);
        viewPager.setAdapter(new StudentFeaturesFragmentPagerAdapter(getSupportFragmentManager(), StudentFeaturesActivity.this));
        TabLayout tabLayout = findViewById(R.id.TabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private String Subject;

    /**
     * Posts to the UI thread, so it can be called from any thread; the text is final so that the
     * Runnable can capture it.
     */
    private void ShowToast(final String Text)
    {
        StudentFeaturesActivity.this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast toast = Toast.makeText(StudentFeaturesActivity.this, Text, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * Replaces the current thread's StrictMode policy with one that permits all operations, so no
     * violation on this thread is detected or penalised.
     */
    public void Permission()
    {
        StrictMode.ThreadPolicy thisPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(thisPolicy);
    }
}
