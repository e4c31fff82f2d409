// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), a billing service that is
// not part of this build: the client answers "not ready to pay", and a payment request ends unpaid
// (RESULT_ERROR).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /**
     * When the task ends, delivers requestCode to the activity's onActivityResult: RESULT_ERROR,
     * since the stand-in's tasks never succeed.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        // RESULT_ERROR even on success, unlike the real helper's RESULT_OK.
        task.addOnCompleteListener(activity, t -> {
            try {
                activity.createPendingResult(requestCode, new Intent(),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                        .send(activity, RESULT_ERROR, null);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        });
    }
}
