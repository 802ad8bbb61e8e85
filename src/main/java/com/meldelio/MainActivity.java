package com.meldelio;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main Activity for Applicant
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The REST backend. Static, as the supervisor screens use it without this activity; Retrofit
     * needs the trailing '/'.
     */
    public static String BaseURL = "http://localhost:8080/";
    /**
     * The site root that "AdvertiseImages/" and "identitycards/" are appended to.
     */
    public static String MainBaseURL = "http://localhost:8080/";

    /**
     * Static so the static AddForm and CloseAll can reach it without an activity instance.
     */
    private static List<Activity> OpenActivity = new ArrayList<Activity>();
    private AppBarConfiguration mAppBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_personal, R.id.nav_education, R.id.nav_profession, R.id.nav_language,
                R.id.nav_proposal, R.id.nav_supervisor_favorits, R.id.nav_logout)
                .setDrawerLayout(drawer)
                .build();
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // This listener replaces the one setupWithNavController installed, so it must navigate and
        // close the drawer itself.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                CloseAll();
                NavigationUI.onNavDestinationSelected(item, navController);
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    /**
     * Registers a screen opened over this one so the next CloseAll finishes it.
     */
    public static void AddForm(Activity frm)
    {
        OpenActivity.add(frm);
    }

    public static void CloseAll()
    {
        for (Activity frm : OpenActivity) {
            frm.finish();
        }
        OpenActivity.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Public with a single MenuItem parameter, the signature a menu item's android:onClick needs.
     * Clears only UserID; SupervisorID stays stored.
     */
    public void Logout(MenuItem item) {
        ClassConfigSetting setting = Tools.GetConfigSetting(this);
        setting.UserID = "";
        Tools.SetConfigSetting(this, setting);
        finish();
    }
}
