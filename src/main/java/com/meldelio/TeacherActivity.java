/*
 * Hosts the teacher screens: a toolbar and a side drawer whose menu drives a navigation graph,
 * with five menu destinations treated as top level. Callers register fragments in a static list
 * through AddForm. Each drawer selection first calls CloseAll, which sends one back press per
 * registered fragment to that fragment's activity and empties the list. Only then does it navigate
 * to the chosen destination and close the drawer. Logout clears the stored SupervisorID through
 * Tools, keeps UserID, and finishes the activity.
 */
package com.meldelio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main Activity for Teacher
 */
public class TeacherActivity extends AppCompatActivity {

    /**
     * Static, so every TeacherActivity instance shares it and it outlives any one of them; it
     * keeps its fragment references until CloseAll clears them.
     */
    private static List<Fragment> OpenActivity = new ArrayList<Fragment>();
    private AppBarConfiguration mAppBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_dashboard, R.id.nav_interest, R.id.nav_university, R.id.nav_proposal,R.id.nav_logout)
                .setDrawerLayout(drawer)
                .build();
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_teacher);
        // A recreated activity keeps the screen that its saved state restored.
        if (savedInstanceState == null)
            navController.navigateUp();
        ((NavHostController) navController).enableOnBackPressed(true);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Replaces the item listener that setupWithNavController installed just above; the
        // destination listener that highlights the current item stays in place.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Registered fragments get their back presses before the new destination is shown.
                CloseAll();
                NavigationUI.onNavDestinationSelected(item, navController);
                drawer.closeDrawer(GravityCompat.START);
                // Returning true marks the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * Registers a fragment so the next CloseAll, and only that one, sends one back press to its
     * activity.
     */
    public static void AddForm(Fragment frm)
    {
        OpenActivity.add(frm);
    }

    public static void CloseAll()
    {
        for(Fragment frm : OpenActivity) {
            try {
                // Several fragments registered in one activity give that activity several back
                // presses, for example two fragments give two. A fragment with no activity throws
                // here, is skipped, and the loop goes on.
                frm.getActivity().onBackPressed();
            } catch (Exception ex)
            {}
        }
        // Emptying the list means a fragment gets at most one back press unless it is registered
        // again.
        OpenActivity.clear();
    }

    private void ShowToast(String msg)
    {this.runOnUiThread(new Runnable() {
        public void run()
        {
            Toast.makeText(TeacherActivity.this, msg,Toast.LENGTH_SHORT).show();
        }
    });
    }

    private void clearBackStack() {
        final FragmentManager manager = getSupportFragmentManager();
        // popBackStackImmediate pops synchronously, so the count drops on each pass and the loop
        // ends once the fragment manager's stack is empty.
        while (manager.getBackStackEntryCount() != 0) {
            manager.popBackStackImmediate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_teacher);
        // Falls back to the superclass when NavigationUI reports it handled nothing.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    private void Logout()
    {
        ClassConfigSetting setting = Tools.GetConfigSetting(this);
        // Only the supervisor identifier is cleared; UserID stays stored.
        setting.SupervisorID = "";
        Tools.SetConfigSetting(this, setting);
        // SetConfigSetting has already committed by this point, so the cleared value is saved
        // before the activity closes.
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public with a MenuItem parameter, the form a menu item's android:onClick attribute calls by
     * reflection.
     */
    public void Logout(MenuItem item) {
        Logout();
    }
}
