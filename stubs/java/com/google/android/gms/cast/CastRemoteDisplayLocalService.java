// Stand-in for play-services-cast's CastRemoteDisplayLocalService, which no registry serves:
// only the two members that StopDisplayListener calls.
package com.google.android.gms.cast;

import android.util.Log;

public class CastRemoteDisplayLocalService {
    private Object display;

    void zzdo(String message) {
        Log.d("CastRemoteDisplay", message);
    }

    static void zza(CastRemoteDisplayLocalService service, Object display) {
        service.display = display;
    }
}
