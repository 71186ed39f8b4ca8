package com.mm.pcprojects;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;

import com.mm.pcprojects.databaseHelper.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sets the device the way a phone in the field comes: automatic time and time zone on, GPS on.
 */
public class Device {

    public static void setUp() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putString(resolver, Settings.System.AUTO_TIME, "1");
        Settings.System.putString(resolver, Settings.System.AUTO_TIME_ZONE, "1");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Lets the main looper run what the network threads post to it until the condition holds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Runs the app's server stand-in's stop, so that requests fail as with no server.
     */
    public static void stopServer() throws Exception {
        new ProcessBuilder("bash", "stubs/start-server.sh", "stop").inheritIO().start().waitFor();
    }

    /**
     * Logs in through LoginActivity against the stand-in server and opens the main screen it starts.
     */
    public static MainActivity logIn(String user, String pass) throws Exception {
        final LoginActivity login = LoginTest.typeAndLogin(user, pass);
        waitFor(() -> LoginTest.nextActivity(login) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A camera app on the device: it answers the app's capture intent with a picture written where
     * the intent asks.
     */
    public static void installCamera() throws Exception {
        // FileProvider keeps its roots in a static map, which would still point at the previous
        // test's files directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Taps a photo slot of a form and lets the camera write a small picture for it.
     */
    public static void takePhoto(Activity activity, View slot) throws Exception {
        slot.performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream stream = activity.getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the menu's sync, which runs off the main thread, and waits until the four tables are
     * empty.
     */
    public static void sync(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.tv_syn);
        waitFor(() -> saved(main) == 0);
    }

    /**
     * How many records wait in the four tables.
     */
    public static int saved(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        return db.getAllRMRegister().size() + db.getAllRM2Register().size()
                + db.getAllRM3Register().size() + db.getAllRM4Register().size();
    }

    /**
     * Gives the device's location through the location manager.
     */
    public static void locate(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses Add on the form's confirmation popup.
     */
    public static String confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String text = ((TextView) popup.findViewById(R.id.txt_title)).getText().toString();
        popup.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Opens a form from the drawer, types the site, takes a photo, submits and confirms.
     */
    public static void saveRecord(MainActivity main, int drawerItem, String site, Object... idsAndTexts) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View form = main.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        locate(12.97, 77.59);
        type(form, R.id.edt_site, site);
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(form, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
        takePhoto(main, form.findViewById(R.id.img1));
        form.findViewById(R.id.submit).performClick();
        confirm();
    }
}
