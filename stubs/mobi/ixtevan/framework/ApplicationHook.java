// Stand-in for the maker's framework library (mobi.ixtevan.framework), which no registry serves:
// the application callbacks that MockFooFramework forwards to its features.
package mobi.ixtevan.framework;

import android.app.Application;
import android.content.res.Configuration;

public interface ApplicationHook {

    void onCreate(Application app);

    void onConfigurationChanged(Application app, Configuration config);

    void onLowMemory(Application app);

    void onTrimMemory(Application app, int minimum);
}
