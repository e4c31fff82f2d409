/*
 * Adds FormsStatusUpdateViewModel to two Dagger multibinding maps under the same lazy class key:
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the key to a
 * Boolean.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.status_update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormsStatusUpdateViewModel_HiltModules {
  private FormsStatusUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger fills the map entry with the FormsStatusUpdateViewModel it can
     * already build.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FormsStatusUpdateViewModel.class)
    public abstract ViewModel binds(FormsStatusUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormsStatusUpdateViewModel.class)
    public static boolean provide() {
      // Always true, so each entry this module contributes holds the same value.
      return true;
    }
  }
}
