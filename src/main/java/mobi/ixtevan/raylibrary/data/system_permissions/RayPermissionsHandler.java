package mobi.ixtevan.raylibrary.data.system_permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to its callback. Permissions already granted
 * are not asked again; when all are granted the callback hears so at once.
 */
public class RayPermissionsHandler {

    private final OnRayPermissionsCallback callback;

    public RayPermissionsHandler(OnRayPermissionsCallback callback) {
        this.callback = callback;
    }

    public void requestPermissions(Activity activity, String[] permissions, int permissionCode) {
        // Only the missing permissions are passed on, so the result arrays list those and not the
        // full request.
        requestMissing(activity, permissions, permissionCode, missing -> ActivityCompat.requestPermissions(activity, missing, permissionCode));
    }

    /**
     * The same for a fragment: the request goes through the fragment, so its onRequestPermissionsResult
     * gets the answer.
     */
    public void requestPermissions(Fragment fragment, String[] permissions, int permissionCode) {
        // A fragment that is not attached has no context. The permission check then throws, and
        // the callback gets onPermissionsError.
        requestMissing(fragment.getContext(), permissions, permissionCode, missing -> fragment.requestPermissions(missing, permissionCode));
    }

    /** Asks, through ask, for those of the permissions not granted yet; none missing counts as granted. */
    private void requestMissing(Context context, String[] permissions, int permissionCode, Consumer<String[]> ask) {
        // Any exception, whether from the check or from asking, becomes onPermissionsError with
        // the same code.
        try {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // An empty permissions array also lands here and reports granted without asking the
            // user.
            if (missing.isEmpty()) {
                callback.onPermissionsGranted(permissionCode);
            } else {
                ask.accept(missing.toArray(new String[0]));
            }
        } catch (Exception e) {
            callback.onPermissionsError(permissionCode);
        }
    }

    /**
     * The activity's onRequestPermissionsResult: no results means the request was cancelled;
     * otherwise every refused permission is listed, or the request counts as granted.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Empty results mean the request was interrupted. This is reported as cancelled, not as
        // denied.
        if (grantResults == null || grantResults.length == 0) {
            callback.onPermissionsCancelled(requestCode);
            return;
        }
        List<RayDeniedPermission> denied = new ArrayList<>();
        // Bounded by both arrays, so arrays of different lengths are never indexed past either
        // end; any unmatched entries are ignored.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(new RayDeniedPermission(permissions[i]));
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(requestCode);
        } else {
            callback.onPermissionsDenied(denied, requestCode);
        }
    }
}
