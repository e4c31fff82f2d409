package mobi.ixtevan.raylibrary.data.system_permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks of runtime permissions.
 */
public class RayPermissionsUtility {

    /**
     * @return true when every given permission is granted (also for an empty list)
     */
    public static boolean checkIfPermissionsGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted. The order of the arguments does
            // not change the result.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
