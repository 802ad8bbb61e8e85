/*
 * Static helpers: an alert dialog with a single Ok button, a file-name lookup for a Uri, and the
 * loading and saving of the two ClassConfigSetting identifiers. The load and save both use the
 * private "meldelio.com" shared preferences file and the same keys, so a save followed by a load
 * returns what was saved. Both swallow every exception.
 */
package com.meldelio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

public class Tools {

    /**
     * msg is the message body; a null listener on Ok only dismisses the dialog.
     */
    public static void ShowMessage(Context context, String msg, String title)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setTitle(title);
        builder.setPositiveButton("Ok", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static String getFileName(Context context, Uri uri) {
        // A content URI gets its name from its provider; any other URI goes straight to the path
        // split below.
        if (uri.getScheme() != null && uri.getScheme().equals("content")){
            final Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // The DATA column holds a file path when the provider offers one, and
                    // DISPLAY_NAME is the fallback.
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if(index == -1)
                        index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                    String fileName = cursor.getString(index);

                    // Taken as a plain path, so '#', '?' or ':' in a name stay part of it.
                    if(fileName != null)
                        uri = new Uri.Builder().path(fileName).build();
                    else
                        return null;
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        // A content query that returns no row leaves uri unchanged, so its own path is split here.
        // For example "/storage/Download/report.pdf" gives "report.pdf", and a path with no '/' is
        // returned whole.
        String fileName = uri.getPath();
        int cut = fileName.lastIndexOf('/');
        if (cut != -1) {
            fileName = fileName.substring(cut + 1);
        }
        return fileName;
    }
    public static ClassConfigSetting GetConfigSetting(Context context)
    {
        ClassConfigSetting settingConfig = new ClassConfigSetting();
        try {
            SharedPreferences sh = context.getSharedPreferences("meldelio.com", Context.MODE_PRIVATE);

            // Missing keys read as empty strings.
            settingConfig.UserID = sh.getString("UserID", "");
            settingConfig.SupervisorID = sh.getString("SupervisorID", "");

        } catch (Exception ex) {
        }
        // After an exception the caller still gets an object, with whatever fields were read and
        // empty strings for the rest.
        return  settingConfig;

    }

    public static void SetConfigSetting(Context context, ClassConfigSetting cfg)
    {
        try {
            SharedPreferences mPrefs = context.getSharedPreferences("meldelio.com", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putString("UserID", cfg.UserID);
            mEditor.putString("SupervisorID", cfg.SupervisorID);
            // commit writes before returning, so a GetConfigSetting right after sees the new
            // values.
            mEditor.commit();
        } catch (Exception ex) {
        }
    }

}
