/*
 * Lists the fixed feature keys and, when the interface initialises, gathers them into
 * STATIC_FEATURE_NAMES by reflecting over the interface's own String fields.
 */
package mobi.ixtevan.raylibrary.constant;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public interface StaticFeaturesConstants {
    String ACCESS = "access";
    String ALL_REQUESTS = "all_requests";
    String COMMUNITY = "community";
    String HOME = "home";
    String MY_PROFILE = "my_profile";
    String NOTIFICATIONS = "notifications";
    String TICKETS = "tickets";

    /**
     * Java's getDeclaredFields guarantees no particular order, so this list need not follow
     * declaration order.
     */
    List<String> STATIC_FEATURE_NAMES = getAllFeatures();

    static List<String> getAllFeatures() {
        List<String> list = new ArrayList<>();
        Field[] fields = StaticFeaturesConstants.class.getDeclaredFields();
        for (Field field : fields) {
            // This type check leaves out STATIC_FEATURE_NAMES, which is a List, so the seven
            // String constants are what get collected. Any new String constant added here is
            // included automatically.
            if (field.getType() == String.class) {
                try {
                    // Interface fields are static, so get(null) reads them without an instance. If
                    // access fails, the catch only prints the trace and skips that field.
                    list.add((String) field.get(null));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
