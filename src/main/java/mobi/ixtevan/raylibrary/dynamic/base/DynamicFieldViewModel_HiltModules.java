/*
 * Declares two Dagger modules that enter DynamicFieldViewModel into multibound maps keyed by its
 * class.
 */
package mobi.ixtevan.raylibrary.dynamic.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DynamicFieldViewModel_HiltModules {
  private DynamicFieldViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DynamicFieldViewModel.class)
    public static boolean provide() {
      // The value is always true; only the presence of the class key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the DynamicFieldViewModel class to the instance, exposed as a plain ViewModel, so a
     * lookup by class yields it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DynamicFieldViewModel.class)
    public abstract ViewModel binds(DynamicFieldViewModel vm);
  }
}
