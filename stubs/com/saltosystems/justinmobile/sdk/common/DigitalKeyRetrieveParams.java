// Stand-in for the Salto JustIN Mobile SDK (com.saltosystems.justinmobile.sdk), a device SDK that
// no public registry serves. It opens no lock: every unlock reports failure through the callbacks.
package com.saltosystems.justinmobile.sdk.common;

public class DigitalKeyRetrieveParams {
}
