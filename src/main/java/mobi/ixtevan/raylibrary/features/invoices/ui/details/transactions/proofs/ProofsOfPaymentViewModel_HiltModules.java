/*
 * Wires ProofsOfPaymentViewModel into Dagger map multibindings. BindsModule adds the view model as
 * a ViewModel, and KeyModule adds the boolean true. Both use
 * @LazyClassKey(ProofsOfPaymentViewModel.class), so a view model registered in one map always has
 * a matching key in the other.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.StringKey;

/**
 * Holder for ProofsOfPaymentViewModel's registrations: its class name in the set of Hilt ViewModel keys and the
 * ViewModel itself in the map under that name. It is never instantiated.
 */
public final class ProofsOfPaymentViewModel_HiltModules {
  private ProofsOfPaymentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The parameter type tells Dagger which existing binding to place in the map, so no
     * construction code is written here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProofsOfPaymentViewModel.class)
    public abstract ViewModel binds(ProofsOfPaymentViewModel vm);

    private BindsModule() {}
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProofsOfPaymentViewModel.class)
    public static boolean provide() {
      // Always true; only the class key varies between such modules.
      return true;
    }

    private KeyModule() {}
  }
}
