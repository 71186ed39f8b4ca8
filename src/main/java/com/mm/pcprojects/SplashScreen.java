/*
 * On every resume, checks whether automatic time zone and automatic time both read "1" in the
 * system settings, and if so opens LoginActivity and finishes itself. Otherwise it shows a dialog
 * that back and outside taps cannot dismiss, whose button opens the date settings. Coming back
 * from the settings runs onResume again, so the check repeats until both are on.
 */
package com.mm.pcprojects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: goes on to the login screen only while automatic time and time zone are on,
 * otherwise stays and offers the date settings.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        String isAutoTimeZoneEnable = Settings.System.getString(getContentResolver(), Settings.System.AUTO_TIME_ZONE);
        String isAutoTimeEnable = Settings.System.getString(getContentResolver(), Settings.System.AUTO_TIME);
        // A setting with no stored value reads as null, which fails this check.
        if ("1".equals(isAutoTimeZoneEnable) && "1".equals(isAutoTimeEnable)) {
            startActivity(new Intent(SplashScreen.this, LoginActivity.class));
            finish();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(SplashScreen.this);
            alert.setTitle("Time settings");
            alert.setCancelable(false);
            alert.setMessage("Please turn on automatic date and time and automatic time zone.");
            alert.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                    dialog.cancel();
                }
            });
            alert.show();
        }
    }
}
