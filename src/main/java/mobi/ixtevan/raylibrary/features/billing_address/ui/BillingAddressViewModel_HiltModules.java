/*
 * Registers BillingAddressViewModel with Dagger multibindings. BindsModule puts the ViewModel,
 * bound from its own injectable type, into a ViewModel map under a lazily resolved class key.
 * KeyModule puts a true flag into a boolean map under the same class key.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.StringKey;

/**
 * Holder for BillingAddressViewModel's registrations: its class name in the set of Hilt ViewModel keys and the
 * ViewModel itself in the map under that name. It is never instantiated.
 */
public final class BillingAddressViewModel_HiltModules {
  private BillingAddressViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BillingAddressViewModel.class)
    public abstract ViewModel binds(BillingAddressViewModel vm);

    private BindsModule() {}
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BillingAddressViewModel.class)
    public static boolean provide() {
      return true;
    }

    private KeyModule() {}
  }
}
