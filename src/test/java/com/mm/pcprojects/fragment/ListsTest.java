/*
 * Drives each form's lists from the drawer. offlineList saves two records and opens the offline
 * list from the form's list button. onlineList saves one record, syncs it to the test server and
 * switches from the now empty offline list to the online one. Both end in openFirstRow, which taps
 * the first row and starts the listing screen from the intent that tap sent, and each per-form
 * test compares the fields shown there with what was typed. The last test counts Volley's
 * dispatcher threads before an online list opens, while it loads, and after leaving it.
 */
package com.mm.pcprojects.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.mm.pcprojects.AppTestRunner;
import com.mm.pcprojects.Device;
import com.mm.pcprojects.MainActivity;
import com.mm.pcprojects.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four forms' offline lists (saved on the device, newest first) and online lists (what the
 * server holds after a sync), each row opening its listing screen.
 */
@RunWith(AppTestRunner.class)
public class ListsTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Device.installCamera();
        main = Device.logIn("worker1", "pass123");
    }

    Fragment shown() {
        // The idle comes first so that any pending fragment transaction or layout pass has run
        // before the frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the listing screen of the list's first row.
     */
    Activity openFirstRow(Class<?> listing) {
        RecyclerView rows = shown().getView().findViewById(R.id.recyclerView1);
        // findViewByPosition returns a row only if it has been laid out; the idle in shown() gives
        // the RecyclerView that layout pass.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.viewbutton).performClick();
        // The tap only records the intent; it must name the expected listing class before that
        // class is built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(listing.getName(), intent.getComponent().getClassName());
        // The listing is built from the recorded intent, so it reads the same extras the app
        // passed.
        Activity screen = Robolectric.buildActivity(listing.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // saveRecord takes exactly one photo, into img1, so the listing shows the first image view
        // and hides the second.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img2).getVisibility());
        return screen;
    }

    /**
     * Saves two records in a form, then opens its offline list from the form's list button.
     */
    Activity offlineList(int drawerItem, Class<?> offline, Class<?> listing, Object... fields) throws Exception {
        // The two saves come in this order, and the check on row 0 below proves that the list puts
        // the later one first.
        Device.saveRecord(main, drawerItem, "Older site", fields);
        Device.saveRecord(main, drawerItem, "Newer site", fields);
        shown().getView().findViewById(R.id.ib_listview).performClick();
        assertEquals(offline, shown().getClass());
        RecyclerView rows = shown().getView().findViewById(R.id.recyclerView1);
        assertEquals(2, rows.getAdapter().getItemCount());
        Activity screen = openFirstRow(listing);
        assertEquals("Newer site", text(screen, R.id.edt_site));
        return screen;
    }

    /**
     * Saves a record, syncs it, and opens the online list from the emptied offline list.
     */
    Activity onlineList(int drawerItem, Class<?> online, Class<?> listing, Object... fields) throws Exception {
        Device.saveRecord(main, drawerItem, "Synced site", fields);
        // sync returns once all four tables are empty, so the offline list must then show its
        // no-data view.
        Device.sync(main);
        shown().getView().findViewById(R.id.ib_listview).performClick();
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.tv_noData).getVisibility());
        shown().getView().findViewById(R.id.tv_online).performClick();
        assertEquals(online, shown().getClass());
        final RecyclerView rows = shown().getView().findViewById(R.id.recyclerView1);
        // The online list fills from a network answer, so the test waits until the adapter exists
        // and holds one row.
        Device.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // A further idle lets the RecyclerView lay out the row that just arrived before
        // openFirstRow looks for it.
        shown();
        Activity screen = openFirstRow(listing);
        assertEquals("Synced site", text(screen, R.id.edt_site));
        return screen;
    }

    @Test
    public void measurableOfflineList() throws Exception {
        // With only body sizes typed, the expected quantity is their product, 2 x 3 x 4 = 24.0.
        Activity screen = offlineList(R.id.Rm_Number1, RM_Number1HomeOffline.class, RM_Number1ListingOffline.class,
                R.id.edt_loca, "Gate 2", R.id.edt_lplace, "Quarry", R.id.edt_unloadplace, "Yard B", R.id.body_length, "2",
                R.id.body_breadth, "3", R.id.body_height, "4");
        assertEquals("Gate 2", text(screen, R.id.edt_loca));
        assertEquals("24.0", text(screen, R.id.edt_quan));
        assertEquals("Quarry", text(screen, R.id.edt_lplace));
        assertEquals("Yard B", text(screen, R.id.edt_unloadplace));
    }

    @Test
    public void measurableOnlineList() throws Exception {
        // These are the same sizes as the offline case, so quantity and body volume both read 24.0
        // after the round trip through the server.
        Activity screen = onlineList(R.id.Rm_Number1, RM_Number1Home.class, RM_Number1Listing.class,
                R.id.edt_loca, "Gate 2", R.id.edt_lplace, "Quarry", R.id.body_length, "2", R.id.body_breadth, "3", R.id.body_height, "4");
        assertEquals("Gate 2", text(screen, R.id.edt_loca));
        assertEquals("24.0", text(screen, R.id.edt_quan));
        assertEquals("Quarry", text(screen, R.id.edt_lplace));
        assertEquals("24.0", text(screen, R.id.body_volume));
    }

    @Test
    public void countableOfflineList() throws Exception {
        Activity screen = offlineList(R.id.Rm_Number2, RM_Number2HomeOffline.class, RM_Number2ListingOffline.class,
                R.id.edt_fz, "40", R.id.edt_bz, "2", R.id.edt_nz, "38");
        assertEquals("38", text(screen, R.id.edt_nz));
    }

    @Test
    public void countableOnlineList() throws Exception {
        Activity screen = onlineList(R.id.Rm_Number2, RM_Number2Home.class, RM_Number2Listing.class,
                R.id.edt_fz, "40", R.id.edt_bz, "2", R.id.edt_nz, "38");
        assertEquals("2", text(screen, R.id.edt_bz));
    }

    @Test
    public void attendanceOfflineList() throws Exception {
        Activity screen = offlineList(R.id.Rm_Number3, RM_Number3HomeOffline.class, RM_Number3ListingOffline.class,
                R.id.edt_category, "Labour");
        assertEquals("Labour", text(screen, R.id.edt_category));
        // 101 is the sr_id that FormsTest finds on saved countable rows, and this listing shows it
        // in edt_loca.
        assertEquals("101", text(screen, R.id.edt_loca));
    }

    @Test
    public void attendanceOnlineListShowsSupervisorAndCategoryInTheirPlaces() throws Exception {
        Activity screen = onlineList(R.id.Rm_Number3, RM_Number3Home.class, RM_Number3Listing.class,
                R.id.edt_category, "Labour");
        // The online listing must place the same values in the same fields as the offline one.
        assertEquals("101", text(screen, R.id.edt_loca));
        assertEquals("Labour", text(screen, R.id.edt_category));
    }

    @Test
    public void generalInformationOfflineList() throws Exception {
        Activity screen = offlineList(R.id.Rm_Number4, RM_Number4HomeOffline.class, RM_Number4ListingOffline.class,
                R.id.edt_reference, "REF-7", R.id.edt_remarks, "Fence broken");
        assertEquals("REF-7", text(screen, R.id.edt_reference));
        assertEquals("Fence broken", text(screen, R.id.edt_remarks));
    }

    @Test
    public void generalInformationOnlineList() throws Exception {
        Activity screen = onlineList(R.id.Rm_Number4, RM_Number4Home.class, RM_Number4Listing.class,
                R.id.edt_reference, "REF-7", R.id.edt_remarks, "Fence broken");
        assertEquals("REF-7", text(screen, R.id.edt_reference));
    }

    static Set<Thread> dispatchers() {
        // Thread.getAllStackTraces lists only live threads, so a dispatcher that has ended no
        // longer counts.
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Volley runs each request queue on these two thread types: one cache dispatcher plus
            // its network dispatchers.
            if (t instanceof NetworkDispatcher || t instanceof CacheDispatcher) {
                threads.add(t);
            }
        }
        return threads;
    }

    @Test
    public void leavingAnOnlineListEndsItsRequestThreads() throws Exception {
        // The snapshot is taken before any online list opens, so threads of queues started earlier
        // in the run are part of the baseline.
        final Set<Thread> before = dispatchers();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Rm_Number2, 0);
        shown().getView().findViewById(R.id.ib_listview).performClick();
        shown().getView().findViewById(R.id.tv_online).performClick();
        final RecyclerView rows = shown().getView().findViewById(R.id.recyclerView1);
        Device.waitFor(() -> rows.getAdapter() != null);
        // Opening the online list must have started dispatcher threads that were not running
        // before.
        assertTrue(dispatchers().size() > before.size());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Rm_Number1, 0);
        // The drawer selection above replaces the online list with another form, and this idle
        // lets that transaction run.
        shown();
        // The wait passes once every dispatcher still alive was already running before, that is,
        // once all threads started for the online list have stopped.
        Device.waitFor(() -> before.containsAll(dispatchers()));
    }
}
