/*
 * Registers CompaniesViewModel in two Dagger map multibindings keyed lazily by class name.
 * KeyModule contributes a true flag that marks the class as present, and BindsModule maps the same
 * key to the view model itself, exposed as a ViewModel.
 */
package mobi.ixtevan.raylibrary.features.companies.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompaniesViewModel_HiltModules {
  private CompaniesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CompaniesViewModel.class)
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
    @LazyClassKey(CompaniesViewModel.class)
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public abstract ViewModel binds(CompaniesViewModel vm);
  }
}
