/*
 * Launches SplashActivity under Robolectric against the backend that JobTestBase starts, waits for
 * the splash to start its next screen, builds that screen from the intent and prints the visible
 * button labels it finds.
 */
package com.meldelio;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.meldelio.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the launcher activity under Robolectric against the
 * backend stand-in, waits out the splash and prints the screen that it reached.
 */
public class AppStart extends JobTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in on " + MainActivity.BaseURL);
        Activity splash = launch(SplashActivity.class, new Intent());
        Intent intent = waitFor("the splash to end", () -> Shadows.shadowOf(splash).getNextStartedActivity());
        // The target class is known only from the intent, so it is loaded by name; asSubclass
        // throws ClassCastException if that class is not an Activity.
        Activity screen = launch(SplashActivity.class.getClassLoader().loadClass(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent);
        List<String> buttons = new ArrayList<>();
        collectButtons(screen.getWindow().getDecorView(), buttons);
        System.out.println("Reached " + screen.getClass().getSimpleName() + " with the buttons " + buttons);
    }

    /**
     * Walks the tree depth first in child order; a view that is not VISIBLE is skipped with its
     * whole subtree, so hidden buttons are never listed.
     */
    private static void collectButtons(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof Button) out.add(((Button) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                collectButtons(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
