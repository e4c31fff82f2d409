package mobi.ixtevan.raylibrary.data.system_permissions;

import java.util.List;

/**
 * Outcome of a runtime permission request made through RayPermissionsHandler, with the request
 * code it was made with.
 */
public interface OnRayPermissionsCallback {

    void onPermissionsGranted(int permissionCode);

    /**
     * deniedPermissions is never empty here; when every permission is granted,
     * onPermissionsGranted is called instead.
     */
    void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int permissionCode);

    /** The request was interrupted before the user answered (no results came back). */
    void onPermissionsCancelled(int permissionCode);

    /**
     * Called when checking or asking for the permissions threw an exception.
     */
    void onPermissionsError(int permissionCode);
}
