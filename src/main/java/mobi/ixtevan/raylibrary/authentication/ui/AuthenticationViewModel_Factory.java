/*
 * Dagger factory for AuthenticationViewModel that needs a Context and a DynamicFieldRepository.
 * get() resolves both providers on every call and passes the results to newInstance, which calls
 * the constructor directly. Each call therefore makes a fresh view model. Keeping a single
 * instance is left to the code that holds the view model, not to this factory.
 */
package mobi.ixtevan.raylibrary.authentication.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider;

  public AuthenticationViewModel_Factory(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dynamicFieldRepositoryProvider = dynamicFieldRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // The providers are read in the constructor's parameter order, context first, so any
    // dependency either provider triggers is created in that order too.
    return newInstance(contextProvider.get(), dynamicFieldRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DynamicFieldRepository> dynamicFieldRepositoryProvider) {
    return new AuthenticationViewModel_Factory(contextProvider, dynamicFieldRepositoryProvider);
  }

  public static AuthenticationViewModel newInstance(Context context,
      DynamicFieldRepository dynamicFieldRepository) {
    return new AuthenticationViewModel(context, dynamicFieldRepository);
  }
}
