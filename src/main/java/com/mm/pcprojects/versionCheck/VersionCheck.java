/*
 * Starts a background thread that reads the installed versionName, fetches the app's store page
 * with Jsoup and takes the text of one element as the published version. When the two strings
 * differ, it switches to the UI thread to show a non-cancelable update dialog. The dialog's button
 * opens the store app, or the store web page if no app handles the market link. Any failure during
 * the check is only logged, and the user sees nothing.
 */
package com.mm.pcprojects.versionCheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.jsoup.Jsoup;

/**
 * Compares the installed versionName with the version published on the store page and offers the
 * update when they differ.
 */
public class VersionCheck {
    public static final String TAG = VersionCheck.class.getSimpleName();

    public static void onCheckVersion(final Activity activity) {
        // The fetch runs off the main thread, because Android does not allow network calls there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    // If the selector matches nothing, first() returns null and ownText throws;
                    // the catch below logs it.
                    String latestVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=it")
                            .timeout(1500)
                            .get()
                            .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)").first()
                            .ownText();
                    // Any difference between the strings counts, so an installed build newer than
                    // the store's also shows the dialog.
                    if (!versionName.equals(latestVersion)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog(activity);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "version check " + e.getMessage());
                }
            }
        }).start();
    }

    private static void showUpdateDialog(final Activity activity) {
        // The fetch can finish after the activity has closed, so no dialog is shown on a finishing
        // activity.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("A new update is available. Please download the latest version")
                .setCancelable(false)
                .setTitle("New Update Available")
                .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String packagename = activity.getPackageName();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
                        }
                    }
                })
                .show();
    }
}
