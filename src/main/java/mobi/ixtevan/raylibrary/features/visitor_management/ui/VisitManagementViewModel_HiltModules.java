/*
 * Registers VisitManagementViewModel in Dagger map multibindings under a lazy class key.
 * BindsModule maps that key to the injected view model, typed as ViewModel. KeyModule maps the
 * same key to true. Both modules name the same class, so their entries line up key for key.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementViewModel.
 */
public final class VisitManagementViewModel_HiltModules {
  private VisitManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VisitManagementViewModel.class)
    public abstract ViewModel binds(VisitManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitManagementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
