/*
 * Groups Android manifest permissions into named sets that are requested together, and maps a
 * single permission string back to its set.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.Manifest

sealed class Permission(
    vararg val permissions: String
) {
  object Location : Permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
  object Bte : Permission(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
  object Salto : Permission(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
  object Storage : Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
  companion object {
    /**
     * Each listed permission maps to one group. Salto's permissions all belong to other groups, so
     * Salto is never returned, and any other string throws IllegalArgumentException.
     */
    fun from(permission: String): Permission {
      return when (permission) {
        Manifest.permission.ACCESS_FINE_LOCATION -> Location
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> Storage
        Manifest.permission.READ_EXTERNAL_STORAGE -> Storage
        Manifest.permission.ACCESS_COARSE_LOCATION -> Location
        Manifest.permission.BLUETOOTH_CONNECT -> Bte
        Manifest.permission.BLUETOOTH_SCAN -> Bte
        else -> throw IllegalArgumentException("Unknown permission: $permission")
      }
    }
  }

}
