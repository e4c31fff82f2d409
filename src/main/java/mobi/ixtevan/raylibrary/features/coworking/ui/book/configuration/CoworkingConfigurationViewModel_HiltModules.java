/*
 * Adds CoworkingConfigurationViewModel to two class-keyed Dagger maps: KeyModule contributes a
 * boolean marker, and BindsModule maps the same key to the view model as a ViewModel.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoworkingConfigurationViewModel_HiltModules {
  private CoworkingConfigurationViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CoworkingConfigurationViewModel.class)
    public static boolean provide() {
      // A constant true marker, where the map entry's presence is what matters.
      return true;
    }

    private KeyModule() {}
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CoworkingConfigurationViewModel.class)
    public abstract ViewModel binds(CoworkingConfigurationViewModel vm);

    private BindsModule() {}
  }
}
