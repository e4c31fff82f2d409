/*
 * Keeps the user's active domain location and the per-role location lists in shared preferences,
 * and answers questions about them. The per-role list is the source for the "all locations",
 * per-role and roles-per-location helpers, and most of these can take an already loaded list
 * instead of reading preferences again. Switching location stores the new choice, passes its id to
 * ChangeDomainLocationUseCase and can relaunch the app through LauncherActivity.
 * findClosestLocation picks the location nearest to a device position.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Parcelable
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.ChangeDomainLocationUseCase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationSheetItem

/**
 * Equality comes from the data class and covers all four fields, so the distinct and map-key code
 * below only merges entries that match on id, name and coordinates. Coordinates are kept as
 * strings.
 */
@Parcelize
data class DomainLocation(
    override val id: Int?,
    override val name: String,
    override val latitude: String?,
    override val longitude: String?
) : Parcelable, LocationSheetItem

const val SHARED_PREFS_KEY_DOMAIN_LOCATION = "shared_prefs_key_domain_location"
const val SHARED_PREFS_KEY_DOMAIN_LOCATIONS_PER_ROLE = "shared_prefs_key_domain_locations_per_role"

/**
 * Returns null when no active location is stored or when the stored value cannot be parsed.
 */
fun getStoredDomainLocationId(): Int? = getActiveDomainLocation()?.id

// All distinct locations over every role, with "Global" placed first
fun getDomainLocationList(locationsPerRole: List<DomainLocationsPerRole>? = null): List<DomainLocation> {
    val rolePerms = locationsPerRole
        ?: getDomainLocationsPerRole()
    // sortedByDescending on a Boolean puts true first, and the sort is stable, so "Global" moves
    // to the front while the other entries keep their order.
    return rolePerms.flatMap { it.locations }
        .distinct()
        .sortedByDescending { it.name == "Global" }
}

/**
 * Returns null if no entry has the admin role, and an empty list if that role has no locations.
 */
fun getAdminLocations(locationsPerRole: List<DomainLocationsPerRole>? = null): List<DomainLocation>? {
    return (locationsPerRole ?: getDomainLocationsPerRole()).find { it.role == UserRole.ADMIN.value }?.locations
}

fun getTenantLocations(locationsPerRole: List<DomainLocationsPerRole>? = null): List<DomainLocation>? {
    return (locationsPerRole ?: getDomainLocationsPerRole()).find { it.role == UserRole.TENANT.value }?.locations
}

fun getSecurityLocations(locationsPerRole: List<DomainLocationsPerRole>? = null): List<DomainLocation>? {
    return (locationsPerRole ?: getDomainLocationsPerRole()).find { it.role == UserRole.SECURITY.value }?.locations
}

fun getLimitedTenantLocations(locationsPerRole: List<DomainLocationsPerRole>? = null): List<DomainLocation>? {
    return (locationsPerRole ?: getDomainLocationsPerRole()).find { it.role == UserRole.LIMITED_TENANT.value }?.locations
}

/**
 * Each location maps to the set of roles that list it. For example, ADMIN with [A, B] and TENANT
 * with [B] gives A → {ADMIN} and B → {ADMIN, TENANT}. Because the roles are kept in a set, a
 * repeated role is stored only once.
 */
fun getRolesPerLocation(): HashMap<DomainLocation, MutableSet<String>> {
    val rolesPerLocation = HashMap<DomainLocation, MutableSet<String>>()
    getDomainLocationsPerRole().forEach { perRole ->
        perRole.locations.forEach { location ->
            rolesPerLocation.getOrPut(location) { mutableSetOf() }.add(perRole.role)
        }
    }
    return rolesPerLocation
}

/**
 * Each branch reads preferences again, and any role string outside the four known values returns
 * null.
 */
fun getRoleDomainLocations(role: String): List<DomainLocation>? {
    return when (role) {
        UserRole.ADMIN.value -> getAdminLocations()
        UserRole.TENANT.value -> getTenantLocations()
        UserRole.SECURITY.value -> getSecurityLocations()
        UserRole.LIMITED_TENANT.value -> getLimitedTenantLocations()
        else -> null
    }
}

/**
 * If the stored text is malformed, JsonSyntaxException is caught and null is returned instead of
 * throwing.
 */
fun getActiveDomainLocation(): DomainLocation? {
    return SharedPreferencesHelper.getString(SHARED_PREFS_KEY_DOMAIN_LOCATION, null)
        ?.let {
            try {
                Gson().fromJson(it, DomainLocation::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
}

/**
 * Stores the new location first, then passes its id as a string to the shared use case.
 */
fun updateActiveDomainLocation(domainLocation: DomainLocation?) {
    SharedPreferencesHelper.putParcelableOrNull(SHARED_PREFS_KEY_DOMAIN_LOCATION, domainLocation)
    ChangeDomainLocationUseCase().changeDomainLocation(domainLocation?.id.toString())
}

fun updateDomainLocationsPerRole(domainLocationsPerRole: List<DomainLocationsPerRole>) {
    SharedPreferencesHelper.putParcelable(
        SHARED_PREFS_KEY_DOMAIN_LOCATIONS_PER_ROLE,
        domainLocationsPerRole
    )
}

/**
 * Both a missing key and a parse failure give an empty list, so callers never receive null.
 */
fun getDomainLocationsPerRole(): List<DomainLocationsPerRole> {
    return SharedPreferencesHelper.getString(SHARED_PREFS_KEY_DOMAIN_LOCATIONS_PER_ROLE, null)
        ?.let {
            try {
                // An anonymous TypeToken subclass preserves the generic List element type for
                // Gson.
                Gson().fromJson<List<DomainLocationsPerRole>>(it, object : TypeToken<List<DomainLocationsPerRole>>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } ?: emptyList()
}

/**
 * CLEAR_TASK together with NEW_TASK removes the current task and starts LauncherActivity as its
 * new root. The switch target and optional return value travel in the "arg_location_switch" extra.
 */
fun relaunchWithLocationSwitch(activity: Activity, domainLocation: DomainLocation, returnToParent: String? = null) {
    val intent =
        Intent(activity, LauncherActivity::class.java).apply {
            putExtra("arg_location_switch", DomainLocationSwitcher(domainLocation, returnToParent))
        }
    activity.startActivity(
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

// Helper using Android's built-in distance calculator which returns a float of meters
private fun distanceBetween(currentLatDouble: Double, currentLngDouble: Double, venueLatDouble: Double, venueLngDouble: Double): Float {
    // A one-element array is enough, and Location.distanceBetween writes the distance in meters to
    // index 0.
    val result = FloatArray(1)
    Location.distanceBetween(
        currentLatDouble,
        currentLngDouble,
        venueLatDouble,
        venueLngDouble,
        result
    )
    return result[0]
}

fun findClosestLocation(currentLocation: Location, locations: List<DomainLocation>): DomainLocation? {
    // Entries with a blank or null coordinate are dropped. If nothing remains, or the input is
    // empty, minByOrNull returns null.
    return locations
        .filter { !it.latitude.isNullOrBlank() && !it.longitude.isNullOrBlank() }
        .minByOrNull { venueDomainLocation ->
            distanceBetween(
                currentLocation.latitude,
                currentLocation.longitude,
                venueDomainLocation.latitude?.toDoubleOrNull() ?: Double.MAX_VALUE,
                venueDomainLocation.longitude?.toDoubleOrNull() ?: Double.MAX_VALUE
            )
        }
}
