// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha, no longer served): the two module
// classes the checked-in App_HiltComponents names. No annotation processor runs here, and the
// checked-in Dagger component calls nothing in them.
package androidx.hilt.lifecycle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    @InstallIn(ActivityComponent.class)
    public abstract static class ActivityModule {
    }

    @Module
    @InstallIn(FragmentComponent.class)
    public abstract static class FragmentModule {
    }
}
