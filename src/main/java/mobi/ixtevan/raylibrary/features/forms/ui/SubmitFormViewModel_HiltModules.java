/*
 * Registers SubmitFormViewModel under a lazy class key in two map bindings. BindsModule maps the
 * key to the view model itself, typed as ViewModel. KeyModule maps the same key to true. The
 * private constructors prevent the holder and both modules from being instantiated.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmitFormViewModel_HiltModules {
  private SubmitFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmitFormViewModel.class)
    public abstract ViewModel binds(SubmitFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmitFormViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
