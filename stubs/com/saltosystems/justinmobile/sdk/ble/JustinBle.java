// Stand-in for the Salto JustIN Mobile SDK (com.saltosystems.justinmobile.sdk), a device SDK that
// no public registry serves. It opens no lock: every unlock reports failure through the callbacks.
package com.saltosystems.justinmobile.sdk.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.saltosystems.justinmobile.sdk.common.UnlockingParams;
import com.saltosystems.justinmobile.sdk.exceptions.JustinException;

public final class JustinBle {

    /** Error code the stand-in reports: no lock can be reached. */
    public static final int ERROR_SDK_NOT_AVAILABLE = -1;

    private static JustinBle instance;

    private JustinBle() {
    }

    public static synchronized JustinBle getInstance(Context context) {
        if (instance == null) {
            instance = new JustinBle();
        }
        return instance;
    }

    /** Finds no device; onFailure is called on the main thread. */
    public void startUnlocking(IJustinBleDigitalKeyRetriever keyRetriever,
                               IJustinBleResultAndDiscoverCallbacks callbacks,
                               UnlockingParams params) throws JustinException {
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onFailure(
                new JustinException(ERROR_SDK_NOT_AVAILABLE, "No Salto lock found: the JustIN SDK is not part of this build")));
    }
}
