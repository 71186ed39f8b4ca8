/*
 * Robolectric tests of MainActivity after a real login through Device.logIn: the drawer header,
 * the dashboard tiles and drawer items that open the four RM forms, back navigation, change
 * password, logout online and offline, the automatic-time guard, and the permission request. shown
 * idles the main looper before reading the fragment in R.id.frame, because fragment transactions
 * are committed asynchronously and would otherwise not be visible yet. tap sends a real down and
 * up touch pair at a tile's centre, so the recycler's own touch handling, not a direct listener
 * call, opens the form.
 */
package com.mm.pcprojects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.pcprojects.fragment.Change_pwdFragment;
import com.mm.pcprojects.fragment.Dash_boardFragment;
import com.mm.pcprojects.fragment.RM_Number;
import com.mm.pcprojects.fragment.RM_Number2;
import com.mm.pcprojects.fragment.RM_Number3;
import com.mm.pcprojects.fragment.RM_Number4;
import com.mm.pcprojects.sharedPref.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Device.setUp();
    }

    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Requires the tile at that position to be laid out; findViewByPosition returns null for one
     * that is not, and reading its bounds would then fail.
     */
    static void tap(RecyclerView recycler, int position) {
        View tile = recycler.getLayoutManager().findViewByPosition(position);
        // Centre of the tile in the recycler's coordinates, for example a tile at left 0 with
        // width 540 gives x = 270.
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mainScreenShowsUserDrawerAndDashboardTilesThatOpenTheForms() throws Exception {
        MainActivity main = Device.logIn("worker1", "pass123");
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Ravi Kumar", ((TextView) nav.getHeaderView(0).findViewById(R.id.textView_user)).getText().toString());
        assertTrue(shown(main) instanceof Dash_boardFragment);
        RecyclerView recycler = main.findViewById(R.id.recycler);
        assertEquals(4, recycler.getAdapter().getItemCount());
        Class<?>[] forms = {RM_Number.class, RM_Number2.class, RM_Number3.class, RM_Number4.class};
        for (int i = 0; i < 4; i++) {
            tap(recycler, i);
            assertEquals(forms[i], shown(main).getClass());
            main.onBackPressed();
            assertTrue(shown(main) instanceof Dash_boardFragment);
            // Looked up again after back because the dashboard fragment's view may have been
            // recreated, leaving the old reference detached.
            recycler = main.findViewById(R.id.recycler);
        }
        // The same four forms must also open from the drawer menu, in the same order as the tiles.
        int[] items = {R.id.Rm_Number1, R.id.Rm_Number2, R.id.Rm_Number3, R.id.Rm_Number4};
        for (int i = 0; i < 4; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(forms[i], shown(main).getClass());
        }
    }

    @Test
    public void backReturnsToThePreviousScreenAndTwiceOnTheDashboardLeaves() throws Exception {
        MainActivity main = Device.logIn("worker1", "pass123");
        shadowOf(main).clickMenuItem(R.id.action_chng_pwd);
        assertTrue(shown(main) instanceof Change_pwdFragment);
        main.onBackPressed();
        assertTrue(shown(main) instanceof Dash_boardFragment);
        // The first back on the dashboard alone does not leave; idling lets anything it posted
        // run, and the second back finishes the activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void changePasswordChecksFieldsThenLogsOutToALoginThatStays() throws Exception {
        MainActivity main = Device.logIn("worker2", "field456");
        shadowOf(main).clickMenuItem(R.id.action_chng_pwd);
        Fragment form = shown(main);
        View v = form.getView();
        v.findViewById(R.id.lng_btn).performClick();
        // Validation runs in order, current password first and then new password, each error shown
        // on its own input layout.
        assertEquals("Enter Current Password", ((TextInputLayout) v.findViewById(R.id.input_layout_name)).getError());
        ((EditText) v.findViewById(R.id.edt_crrt_pass)).setText("field456");
        v.findViewById(R.id.lng_btn).performClick();
        assertEquals("Enter New Password", ((TextInputLayout) v.findViewById(R.id.input_layout_pass)).getError());
        ((EditText) v.findViewById(R.id.edt_pass)).setText("field456");
        v.findViewById(R.id.lng_btn).performClick();
        final MainActivity m = main;
        Device.waitFor(() -> m.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        // The new LoginActivity must stay open, which shows the logout cleared the verified id
        // that would otherwise send it straight on to MainActivity.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void logOutOnlineThroughTheServer() throws Exception {
        final MainActivity main = Device.logIn("worker1", "pass123");
        shadowOf(main).clickMenuItem(R.id.action_logout);
        Device.waitFor(() -> main.isFinishing());
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        // An empty verified id is what stops the next LoginActivity from forwarding to
        // MainActivity.
        assertEquals("", SharedPreference.getDefaults(main, "userid_verified"));
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    @Test
    public void logOutOfflineClearsLocally() throws Exception {
        MainActivity main = Device.logIn("worker1", "pass123");
        // No active network makes logout take the local path, which starts LoginActivity at once
        // without waiting for a server.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.action_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", main.getSharedPreferences("MyPREFERENCES", 0).getString("userid", null));
        assertEquals("", SharedPreference.getDefaults(main, "userid_verified"));
    }

    @Test
    public void manualTimeClearsTheSessionAndAsksForTimeSettings() throws Exception {
        Device.logIn("worker1", "pass123");
        // A second MainActivity is built so that pause and resume can be driven through its
        // controller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Turning automatic time zone off and seeding userid before the resume checks that resume
        // both clears the session and shows the Time settings dialog.
        Settings.System.putString(main.getContentResolver(), Settings.System.AUTO_TIME_ZONE, "0");
        main.getSharedPreferences("MyPREFERENCES", 0).edit().putString("userid", "101").apply();
        controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Time settings", shadowOf(dialog).getTitle());
        assertEquals("", main.getSharedPreferences("MyPREFERENCES", 0).getString("userid", null));

        main.getSharedPreferences("MyPREFERENCES", 0).edit().putString("userid", "101").apply();
        // A time-change broadcast alone, without a resume, must also clear the re-seeded session.
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", main.getSharedPreferences("MyPREFERENCES", 0).getString("userid", null));
    }

    @Test
    public void permissionsAreAskedAtStartAndTheAnswerToasts() throws Exception {
        MainActivity main = Device.logIn("worker1", "pass123");
        // Request code 23 ties the startup request to the results passed below; the toast follows
        // the grant result, here with the permission name x.
        assertEquals(23, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(23, new String[]{"x"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted ", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(23, new String[]{"x"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }
}
