/*
 * Registers InvoicesViewModel in two Dagger map multibindings, both keyed by
 * @LazyClassKey(InvoicesViewModel.class). BindsModule puts the view model into a ViewModel map,
 * and KeyModule puts true into a boolean map. The two keys must stay identical for the entries to
 * line up.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.StringKey;

/**
 * Holder for InvoicesViewModel's registrations: its class name in the set of Hilt ViewModel keys and the
 * ViewModel itself in the map under that name. It is never instantiated.
 */
public final class InvoicesViewModel_HiltModules {
  private InvoicesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
    public abstract ViewModel binds(InvoicesViewModel vm);

    private BindsModule() {}
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
    public static boolean provide() {
      // The value is always true, so the key is what this entry contributes.
      return true;
    }

    private KeyModule() {}
  }
}
