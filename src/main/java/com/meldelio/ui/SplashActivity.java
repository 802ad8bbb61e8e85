/*
 * Shows the splash layout, waits about four seconds on a background thread, then checks on the UI
 * thread whether any network is connected. When one is, the splash closes and PreLoginActivity
 * starts. Otherwise a dialog that cannot be cancelled offers Exit or Try again. Try again runs the
 * same HasConnection check, so the dialog can come back any number of times until a network is
 * found or the user exits.
 */
package com.meldelio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelio.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Timer thread, created and started once in onCreate.
     */
    private Thread mSplashThread;
    /**
     * Holds the dialog most recently built, so its two button listeners dismiss that same dialog.
     */
    private AlertDialog RetryDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_splash );
        mSplashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // wait needs the monitor of the object it is called on, here the thread
                    // itself; without this block it would throw IllegalMonitorStateException. An
                    // interrupt ends the wait early, and the check still runs afterwards.
                    synchronized (this) {
                        wait( 4000 );
                    }
                } catch (InterruptedException ex) {

                }
                // HasConnection may finish this activity, start another one or show a dialog, so
                // it has to run on the UI thread, and not once the user has left the splash.
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            HasConnection();
                    }
                } );

            }
        };
        mSplashThread.start();
    }
    private void RetryConnectionDialog() {
        RetryDialog = new AlertDialog.Builder( this ).create();
        RetryDialog.setCancelable(false);
        RetryDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetryDialog.dismiss();
                finish();
            }
        });
        RetryDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try again!!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetryDialog.dismiss();
                HasConnection();
            }
        });
        RetryDialog.setTitle( "No access to internet" );
        RetryDialog.setMessage( "Please check your internet connection." );
        RetryDialog.show();
    }
    /**
     * Wi-Fi, mobile and the active network are checked in turn, and a later check can only turn
     * connected to true. For example, no Wi-Fi info but a connected mobile network gives true.
     */
    public boolean HasConnection() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo nInfo = connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
        connected = nInfo != null && nInfo.isConnected();
        nInfo = connectivityManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
        connected = nInfo != null && nInfo.isConnected() ? true : connected;
        nInfo = connectivityManager.getActiveNetworkInfo();
        connected = nInfo != null && nInfo.isConnected() ? true : connected;
        if (connected) {
            // The splash is finished before the next activity starts, so pressing back there does
            // not return to the splash.
            finish();
            Intent intent = new Intent();
            intent.setClass( SplashActivity.this, PreLoginActivity.class );
            startActivity( intent );
        } else {
            RetryConnectionDialog();

        }
        return connected;
    }
}
