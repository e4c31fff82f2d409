// Stand-in for the maker's framework library (mobi.ixtevan.framework), which no registry serves:
// the view callback that MockFooFramework.onViewCreated forwards.
package mobi.ixtevan.framework;

import android.view.View;

public interface ViewHook {

    void onViewCreated(View view);
}
