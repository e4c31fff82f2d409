/*
 * Hands one fixed Salto key string to the Justin BLE SDK through its digital key retriever
 * interface.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import com.saltosystems.justinmobile.sdk.ble.IJustinBleDigitalKeyRetriever
import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.saltosystems.justinmobile.sdk.model.DigitalKey

/**
 * Supplies the given Salto key as a [DigitalKey].
 */
class SaltoKeyRetriever internal constructor(private val saltoKey: String) : IJustinBleDigitalKeyRetriever {
    /**
     * The request params are never read, so each call builds a new DigitalKey from the same
     * string.
     */
    override fun retrieve(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey = DigitalKey(saltoKey)
}
