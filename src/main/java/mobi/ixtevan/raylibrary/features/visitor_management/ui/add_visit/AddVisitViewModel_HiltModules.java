/*
 * Registers AddVisitViewModel in Dagger map multibindings under a lazy class key. BindsModule maps
 * the key to the injected view model as a ViewModel, and KeyModule maps the same key to true,
 * keeping the two maps aligned.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel.
 */
public final class AddVisitViewModel_HiltModules {
  private AddVisitViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddVisitViewModel.class)
    public abstract ViewModel binds(AddVisitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddVisitViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
