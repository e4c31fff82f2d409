package mobi.ixtevan.raylibrary.data.system_permissions;

/**
 * A permission the user refused, by its manifest name (android.permission.CAMERA, ...).
 */
public class RayDeniedPermission {

    /**
     * Taken from the permissions array that came back with the request results.
     */
    private final String name;

    public RayDeniedPermission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
