/*
 * Grant checks against a fragment's context. A Permission counts as granted only when every one of
 * its strings is granted, so an empty group counts as granted.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Permission.isGranted(fragment: Fragment): Boolean {
    return permissions.all { permission -> hasPermission(fragment, permission) }
}

@JvmName("isPermissionGranted")
fun isGranted(permission: Permission, fragment: Fragment) = permission.isGranted(fragment)

fun hasPermission(fragment: Fragment, permission: String) =
    ContextCompat.checkSelfPermission(
        fragment.requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED
