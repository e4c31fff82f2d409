/*
 * Groups two Dagger modules under the AuthenticationViewModel class key. BindsModule adds the view
 * model to a map of ViewModel bindings, and KeyModule adds true to a map of booleans under the
 * same key. The private constructors prevent instantiation, so only the static and abstract
 * declarations are used.
 */
package mobi.ixtevan.raylibrary.authentication.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class to organize the Hilt bindings for the ViewModel component.
 */
public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthenticationViewModel.class)
    public abstract ViewModel binds(AuthenticationViewModel inputViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthenticationViewModel.class)
    public static boolean provide() {
      // The value is a constant; the class key entry it creates is what carries the information.
      return true;
    }
  }
}
