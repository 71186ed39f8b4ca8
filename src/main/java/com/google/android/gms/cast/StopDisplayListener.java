/*
 * Reports how stopping a remote display ended. On task completion it passes a success or failure
 * message to the service's zzdo, then in both cases calls CastRemoteDisplayLocalService.zza with
 * the service and null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StopDisplayListener implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    StopDisplayListener(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.service = castRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.service.zzdo("remote display stopped");
        } else {
            this.service.zzdo("Unable to stop the remote display, result unsuccessful");
        }
        CastRemoteDisplayLocalService.zza(this.service, null);
    }
}
