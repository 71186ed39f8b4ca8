/*
 * Checks that saved form records are uploaded to the test server. setUp logs in and saves one
 * record in each of the four forms, so every test starts with four waiting rows. Each test then
 * either starts an upload in one way (the menu's sync, the scheduled alarm, a connectivity
 * broadcast) or breaks one precondition (access key, server, network, app version) and checks
 * whether the rows were deleted. What reached the server is read back by fetching its per-form
 * list for the current access key.
 */
package com.mm.pcprojects;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.mm.pcprojects.sharedPref.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SyncTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Device.installCamera();
        main = Device.logIn("worker1", "pass123");
        // Each call opens the form from the drawer, sets the location to 12.97, 77.59, attaches
        // one photo and confirms, which leaves one row in that form's table.
        Device.saveRecord(main, R.id.Rm_Number1, "Measured site");
        Device.saveRecord(main, R.id.Rm_Number2, "Counted site");
        Device.saveRecord(main, R.id.Rm_Number3, "Present all");
        // Only the fourth record gets a value typed into edt_time;
        // assertServerHasTheRecordsOwnValues checks that this "manual" reaches the server as
        // ManualTime and not as MobileTime.
        Device.saveRecord(main, R.id.Rm_Number4, "General site", R.id.edt_time, "manual");
    }

    int saved() {
        return Device.saved(main);
    }

    /**
     * What the stand-in server lists for the logged-in user's key in one form.
     */
    static String serverList(int form) throws Exception {
        // Reads the key from the same default preferences the app writes, so a key replaced by a
        // test, as in rowsStayWhenTheServerRefuses, is also the one queried.
        String key = SharedPreference.getDefaults(RuntimeEnvironment.getApplication(), "accessKey");
        try (InputStream in = new URL("http://api.example/timeapp/jsonapi/RM" + form + "registeration?accesskey=" + key).openStream()) {
            // The \A delimiter makes the whole body a single token, so next() returns the complete
            // response text.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * The RM2 post carries the record's own location id, and the RM4 post its own mobile time.
     */
    static void assertServerHasTheRecordsOwnValues() throws Exception {
        // RM-Countable is the location id the countable form stores on its rows, as FormsTest also
        // checks.
        assertTrue(serverList(2).contains("\"LocationId\":\"RM-Countable\""));
        assertTrue(serverList(4).contains("\"ManualTime\":\"manual\""));
        assertFalse(serverList(4).contains("\"MobileTime\":\"manual\""));
    }

    @Test
    public void menuSyncUploadsEveryTableWithPhotosAndDeletesTheRows() throws Exception {
        // These are setUp's four saves, one per table.
        assertEquals(4, saved());
        // sync waits until all four tables are empty, so the server lists below are read only
        // after the app deleted every uploaded row.
        Device.sync(main);
        assertTrue(serverList(1).contains("Measured site"));
        assertTrue(serverList(2).contains("Counted site"));
        assertTrue(serverList(3).contains("Present all"));
        assertTrue(serverList(4).contains("General site"));
        // The first form's record was saved with a photo; a path under /stubimages/ in its listed
        // entry shows that the image went up with the row.
        assertTrue(serverList(1).contains("/stubimages/"));
        assertServerHasTheRecordsOwnValues();
    }

    @Test
    public void rowsStayWhenTheServerRefuses() throws Exception {
        // The server does not accept this access key, so every post is answered but none of them
        // deletes its row.
        SharedPreference.setDefaults(main, "accessKey", "expired");
        shadowOf(main).clickMenuItem(R.id.tv_syn);
        // Each of the four posts has been answered.
        Device.waitFor(() -> ShadowLog.getLogs().stream().filter(l -> "View Check Data".equals(l.msg)).count() == 4);
        assertEquals(4, saved());
    }

    @Test
    public void aStorePageThatCannotBeReadIsToldAndKeepsTheRows() throws Exception {
        // stopServer runs the server script's stop, so the app's requests fail as they would with
        // no server reachable.
        Device.stopServer();
        try {
            shadowOf(main).clickMenuItem(R.id.tv_syn);
            Device.waitFor(() -> "Syncing with server failed".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(4, saved());
        } finally {
            // startServer first tries port 80 and only runs the start script when nothing answers,
            // so later tests in the run find the server up again.
            AppTestRunner.startServer();
        }
    }

    @Test
    public void noNetworkOffersSettings() {
        // ConnectivityManager reports no connection through a null active network.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.tv_syn);
        // The dialog is read without waiting, so it must appear while the click is handled on the
        // main thread, before any request.
        assertEquals("Internet settings", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(4, saved());
    }

    @Test
    public void aNewPublishedVersionOffersTheUpdateInsteadOfUploading() throws Exception {
        // Lowers the installed versionName to 0.9 so that the version the app finds published is
        // newer.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "0.9";
        shadowOf(main).clickMenuItem(R.id.tv_syn);
        // The version check answers asynchronously, so the test waits for a dialog to appear.
        Device.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New Update Available", shadowOf(dialog).getTitle());
        assertEquals(4, saved());
        // The positive button leads to the store page, and the started intent's data must name
        // this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("details?id=com.mm.pcprojects"));
    }

    @Test
    public void theAlarmMainActivitySchedulesUploads() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // MainActivity scheduled this alarm while starting. Its interval is checked, and then its
        // PendingIntent is fired directly instead of waiting fifteen minutes.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.interval);
        alarm.operation.send();
        // The upload runs off the main thread, so the test waits until all four tables are empty.
        Device.waitFor(() -> saved() == 0);
        assertServerHasTheRecordsOwnValues();
    }

    @Test
    public void aConnectivityChangeUploadsThroughTheRegisteredReceiver() throws Exception {
        // The broadcast reaches the receiver MainActivity registered for this action, and the test
        // passes only if that receiver uploads all four tables.
        main.sendBroadcast(new Intent(MainActivity.CONNECTIVITY_ACTION));
        Device.waitFor(() -> saved() == 0);
        assertTrue(serverList(3).contains("Present all"));
        assertServerHasTheRecordsOwnValues();
    }
}
