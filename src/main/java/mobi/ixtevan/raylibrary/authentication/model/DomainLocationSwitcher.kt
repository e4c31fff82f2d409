/*
 * Parcelable pairing of a DomainLocation with a nullable returnToScreen string, written and read
 * by code that @Parcelize generates.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomainLocationSwitcher(
    val domainLocation: DomainLocation,
    val returnToScreen: String?
): Parcelable
