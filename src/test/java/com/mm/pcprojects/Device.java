package com.mm.pcprojects;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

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
}
