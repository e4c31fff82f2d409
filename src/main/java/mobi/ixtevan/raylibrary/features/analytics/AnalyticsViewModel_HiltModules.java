/*
 * Registers AnalyticsViewModel in two Dagger map multibindings keyed lazily by class name.
 * KeyModule contributes a true flag that marks the class as present, and BindsModule maps the same
 * key to the view model itself, exposed as a ViewModel.
 */
package mobi.ixtevan.raylibrary.features.analytics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalyticsViewModel_HiltModules {
  private AnalyticsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AnalyticsViewModel.class)
    @SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
    })
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AnalyticsViewModel.class)
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public abstract ViewModel binds(AnalyticsViewModel vm);
  }
}
