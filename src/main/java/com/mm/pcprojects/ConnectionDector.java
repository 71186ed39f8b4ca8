/*
 * Reports whether the device has an active network, using ConnectivityManager from the context
 * given at construction.
 */
package com.mm.pcprojects;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionDector {
    Context context;

    public ConnectionDector(Context context){
        this.context = context;
    }

    public boolean isconnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            // Only the presence of an active network is checked, not whether that network is
            // actually connected.
            return connectivity.getActiveNetworkInfo() != null;
        }
        return false;
    }
}
