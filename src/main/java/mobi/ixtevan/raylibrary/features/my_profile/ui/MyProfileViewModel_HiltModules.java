/*
 * Adds MyProfileViewModel to two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule puts the injected MyProfileViewModel, typed as ViewModel, into a map of view models.
 * KeyModule puts a boolean under the same key into a separate map.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProfileViewModel_HiltModules {
  private MyProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyProfileViewModel.class)
    public abstract ViewModel binds(MyProfileViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyProfileViewModel.class)
    public static boolean provide() {
      // The value never varies, so every entry this module adds to the boolean map is true.
      return true;
    }
  }
}
