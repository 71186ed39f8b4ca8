/*
 * Fills and submits three of the forms through Device.saveRecord and reads the stored row back
 * through DatabaseHelper. Each of these tests checks the typed values, that no uploaded field is
 * null, and which fragment the frame shows after the save. Two more tests check that a submit
 * without a photo is refused and check the measurable form's live arithmetic. Each test logs in
 * afresh in setUp with a camera installed.
 */
package com.mm.pcprojects.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mm.pcprojects.AppTestRunner;
import com.mm.pcprojects.Device;
import com.mm.pcprojects.MainActivity;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RM2Register;
import com.mm.pcprojects.response.RM3Register;
import com.mm.pcprojects.response.RM4Register;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The RM-Countable, Attendance and General Information forms' saves, and the rules of the forms.
 */
@RunWith(AppTestRunner.class)
public class FormsTest {
    MainActivity main;
    DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Device.installCamera();
        main = Device.logIn("worker1", "pass123");
        db = new DatabaseHelper(main);
    }

    /**
     * Every value read back from the table is set: the uploaders' StringBody throws on null. (The
     * RM2 x and y sizes are not read back; the uploaders send "0" for them.)
     */
    static void assertNoNulls(Object record) throws Exception {
        // getMethods lists public methods, inherited ones included; getClass drops out because it
        // does not return String.
        for (Method getter : record.getClass().getMethods()) {
            // A getter such as getFs_z is checked, while any name ending in _x or _y is skipped by
            // the regex; the getter's name is the failure message, so a failing run names the null
            // value.
            if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.getReturnType() == String.class
                    && !getter.getName().matches(".*_[xy]")) {
                assertNotNull(getter.getName(), getter.invoke(record));
            }
        }
    }

    View form() {
        // A drawer selection commits its fragment through the main looper, so the frame holds the
        // new form only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    @Test
    public void countableSavesEveryValue() throws Exception {
        // The pairs after the site are field ids and texts; saveRecord types them, attaches one
        // photo to img1 and sets the location to 12.97, 77.59.
        Device.saveRecord(main, R.id.Rm_Number2, "Brick yard", R.id.edt_fz, "40", R.id.edt_bz, "2", R.id.edt_nz, "38", R.id.edt_veh, "KA01");
        RM2Register r = db.getAllRM2Register().get(0);
        assertNoNulls(r);
        assertEquals("Brick yard", r.getSitename());
        assertEquals("40", r.getFs_z());
        assertEquals("38", r.getNet_z());
        assertEquals("RM-Countable", r.getLocid());
        // 101 is not typed into the form; the same value appears in edt_loca of the attendance
        // listings in ListsTest.
        assertEquals("101", r.getSr_id());
        // The latitude is stored as the text of the value Device.locate gave before the site was
        // typed.
        assertEquals("12.97", r.getLat());
        // image1 holds a file name that is resolved against the cache directory, and image2 stays
        // empty because only one photo was taken.
        assertTrue(new File(main.getCacheDir(), r.getImage1()).exists());
        assertEquals("", r.getImage2());
        // One save leaves rmnumber2 at "2" in MyPREFERENCES, and afterwards the frame shows the
        // same form again rather than a list.
        assertEquals("2", main.getSharedPreferences("MyPREFERENCES", 0).getString("rmnumber2", null));
        assertEquals(RM_Number2.class, main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
    }

    @Test
    public void attendanceSavesEveryValue() throws Exception {
        Device.saveRecord(main, R.id.Rm_Number3, "All present", R.id.edt_category, "Labour");
        RM3Register r = db.getAllRM3Register().get(0);
        assertNoNulls(r);
        // saveRecord types the site into edt_site, and this form stores that text as its data
        // value.
        assertEquals("All present", r.getData());
        assertEquals("Labour", r.getCategory_val());
        assertEquals("Attendance", r.getLocid());
        assertEquals("2", main.getSharedPreferences("MyPREFERENCES", 0).getString("rmnumber3", null));
        assertEquals(RM_Number3.class, main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
    }

    @Test
    public void generalInformationSavesEveryValue() throws Exception {
        Device.saveRecord(main, R.id.Rm_Number4, "Main gate", R.id.edt_reference, "REF-7", R.id.edt_remarks, "Fence broken");
        RM4Register r = db.getAllRM4Register().get(0);
        assertNoNulls(r);
        assertEquals("Main gate", r.getSite());
        assertEquals("REF-7", r.getReference());
        assertEquals("General Information", r.getLocid());
        assertEquals(RM_Number4.class, main.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
    }

    @Test
    public void aSubmitWithoutPhotoIsRefused() {
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Rm_Number4, 0);
        // No photo was taken, so the submit must stop at the toast and store nothing.
        form().findViewById(R.id.submit).performClick();
        assertEquals("Atleast One Image are Mandatory", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getAllRM4Register().size());
    }

    @Test
    public void measurableVolumesSumIntoQuantityAndLoadLessEmptyIsNett() {
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Rm_Number1, 0);
        View v = form();
        // Body 2 x 5 x 1 = 10.0, reeper 1 x 2 x 1 = 2 and less 3 x 1 x 1 = 3.0; the quantity is
        // body plus reeper minus less, 10 + 2 - 3 = 9.0.
        Device.type(v, R.id.body_length, "2");
        Device.type(v, R.id.body_breadth, "5");
        Device.type(v, R.id.body_height, "1");
        Device.type(v, R.id.reeper_length, "1");
        Device.type(v, R.id.reeper_breadth, "2");
        Device.type(v, R.id.reeper_height, "1");
        Device.type(v, R.id.less_length, "3");
        Device.type(v, R.id.less_breadth, "1");
        Device.type(v, R.id.less_height, "1");
        // Each result shows as the text of a double, hence "10.0" rather than "10".
        assertEquals("10.0", ((TextView) v.findViewById(R.id.body_volume)).getText().toString());
        assertEquals("3.0", ((TextView) v.findViewById(R.id.less_volume)).getText().toString());
        assertEquals("9.0", ((TextView) v.findViewById(R.id.edt_quan)).getText().toString());
        Device.type(v, R.id.edt_load, "12.5");
        // An empty weight of "-" is not a number, so nett equals the load, 12.5; typing 4 then
        // gives 12.5 - 4 = 8.5.
        Device.type(v, R.id.edt_empty, "-");
        assertEquals("12.5", ((TextView) v.findViewById(R.id.edt_neet)).getText().toString());
        Device.type(v, R.id.edt_empty, "4");
        assertEquals("8.5", ((TextView) v.findViewById(R.id.edt_neet)).getText().toString());
    }
}
