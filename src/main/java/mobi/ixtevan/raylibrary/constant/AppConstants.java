package mobi.ixtevan.raylibrary.constant;

/**
 * Build-wide switches.
 */
public class AppConstants {

    /**
     * A testing build talks to the test servers (RayUrlServer) and may keep a server URL chosen on
     * the login screen.
     */
    public static final boolean TESTING_VERSION = false;
}
