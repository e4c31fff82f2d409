/*
 * Declares nullable read-write slots for the auth token, legacy token, user and app settings, plus
 * clear to reset them all; the implementation below stores each slot as JSON.
 */
package com.belreren.mobile.multiplatform.shared.data.source.local.encrypted

import com.belreren.mobile.multiplatform.features.authentication.data.model.LegacyToken
import com.belreren.mobile.multiplatform.features.authentication.data.model.Settings
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser

interface EncryptedStorage {
    var token: Token?
    var legacyToken: LegacyToken?
    var rayUser: RayUser?
    var settings: Settings?
    fun clear()

}
