/*
 * Contributes InvoiceDetailsViewModel to two Dagger maps under the same @LazyClassKey. BindsModule
 * maps its class to the view model as a ViewModel, and KeyModule maps the same class to true.
 * Changing one key without the other would leave the two maps out of step.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.StringKey;

/**
 * Holder for InvoiceDetailsViewModel's registrations: its class name in the set of Hilt ViewModel keys and the
 * ViewModel itself in the map under that name. It is never instantiated.
 */
public final class InvoiceDetailsViewModel_HiltModules {
  private InvoiceDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InvoiceDetailsViewModel.class)
    public abstract ViewModel binds(InvoiceDetailsViewModel vm);

    private BindsModule() {}
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(InvoiceDetailsViewModel.class)
    public static boolean provide() {
      // A constant: the entry matters for its class key, not its value.
      return true;
    }

    private KeyModule() {}
  }
}
