/*
 * Clears the stored login credentials when the device clock, date or time zone changes, and
 * ignores boot, shutdown, reboot and any other action. Each clearing branch blanks the shared
 * Constant.accesskey. It also writes empty accesstoken, userid and usermail values into the
 * MyPREFERENCES preferences, so later readers see the same reset state in memory and on disk. The
 * Volley result and error callbacks do nothing.
 */
package com.mm.pcprojects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.volley.VolleyTasksListener;

import org.json.JSONObject;

public class AutoStart extends BroadcastReceiver implements VolleyTasksListener {
    public static final String TAG = AutoStart.class.getSimpleName();


    @Override
    public void onReceive(Context context, Intent intent) {

        // Boot, shutdown and reboot are matched only so they fall through without touching any
        // state.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN") || intent.getAction().equals("android.intent.action.REBOOT")) {

        }else if(intent.getAction().equals("android.intent.action.TIME_SET")){
            // Resetting the in-memory key as well as the stored values keeps both copies in step
            // for the rest of the process.
            Constant.accesskey="";
            SharedPreferences settings = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("accesstoken","");
            editor.putString("userid","");
            editor.putString("usermail","");
            // apply writes the edits asynchronously, so onReceive returns without waiting for the
            // disk write.
            editor.apply();

        }else if(intent.getAction().equals("android.intent.action.TIMEZONE_CHANGED")){
            Constant.accesskey="";
            SharedPreferences settings = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("accesstoken","");
            editor.putString("userid","");
            editor.putString("usermail","");
            editor.apply();

        }else if(intent.getAction().equals("android.intent.action.DATE_CHANGED")){
            Constant.accesskey="";
            SharedPreferences settings = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("accesstoken","");
            editor.putString("userid","");
            editor.putString("usermail","");
            editor.apply();

        }else if(intent.getAction().equals("TIMEZONEOFF")){

        }

    }


    @Override
    public void handleResult(String url, JSONObject response) {

    }

    @Override
    public void handleError(VolleyError error) {

    }
}
