package com.mm.pcprojects.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mm.pcprojects.AppTestRunner;
import com.mm.pcprojects.Device;
import com.mm.pcprojects.MainActivity;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RMRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RM_NumberTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Device.installCamera();
        main = Device.logIn("worker1", "pass123");
    }

    RM_Number open() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Rm_Number1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (RM_Number) main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void formSavesTheRecordOfflineAndOpensAFreshForm() throws Exception {
        RM_Number form = open();
        Device.locate(12.97, 77.59);
        View v = form.getView();
        Device.type(v, R.id.edt_site, "North yard");
        Device.type(v, R.id.edt_loca, "Gate 2");
        Device.type(v, R.id.edt_veh, "KA01AB1234");
        Device.type(v, R.id.body_length, "2");
        Device.type(v, R.id.body_breadth, "1.5");
        Device.type(v, R.id.body_height, "0.5");
        Device.type(v, R.id.edt_load, "12.5");
        Device.type(v, R.id.edt_empty, "4");
        v.findViewById(R.id.submit).performClick();
        assertEquals("Atleast One Image are Mandatory", ShadowToast.getTextOfLatestToast());

        Device.takePhoto(main, v.findViewById(R.id.img1));
        v.findViewById(R.id.submit).performClick();
        String confirmation = Device.confirm();
        assertTrue(confirmation, confirmation.contains("North yard"));
        assertEquals("Successfully Submitted in Local DataBase", ShadowToast.getTextOfLatestToast());

        List<RMRegister> saved = new DatabaseHelper(main).getAllRMRegister();
        assertEquals(1, saved.size());
        RMRegister r = saved.get(0);
        assertEquals("North yard", r.getSitename());
        assertEquals("1.5", r.getQnty());
        assertEquals("8.5", r.getTotal_nett());
        assertEquals("12.97", r.getLat());
        assertEquals("101", r.getSr_id());
        assertTrue(new File(main.getCacheDir(), r.getImage1()).exists());
        RM_Number fresh = (RM_Number) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertNotSame(form, fresh);
        assertEquals("", text(fresh.getView(), R.id.edt_site));
    }

    @Test
    public void leavingTheFormStopsItsLocationUpdatesAndClock() {
        RM_Number form = open();
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(lm).getRequestLocationUpdateListeners().contains(form));
        TextView clock = form.getView().findViewById(R.id.edt_time);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Rm_Number2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(lm).getRequestLocationUpdateListeners().contains(form));
        clock.setText("left");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("left", clock.getText().toString());
    }

    @Test
    public void aPickedTimeShowsInTheClockPattern() {
        TextView clock = open().getView().findViewById(R.id.edt_time);
        clock.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(12, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:05 PM", clock.getText().toString());
    }
}
