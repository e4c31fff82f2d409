// Stand-in for the Salto JustIN Mobile SDK (com.saltosystems.justinmobile.sdk), a device SDK that
// no public registry serves. It opens no lock: every unlock reports failure through the callbacks.
package com.saltosystems.justinmobile.sdk.ble;

import com.saltosystems.justinmobile.sdk.exceptions.JustinException;
import com.saltosystems.justinmobile.sdk.model.JustinResult;

public interface IJustinBleResultAndDiscoverCallbacks {

    void onSuccess(JustinResult result);

    void onFailure(JustinException exception);

    void onDeviceFound();
}
