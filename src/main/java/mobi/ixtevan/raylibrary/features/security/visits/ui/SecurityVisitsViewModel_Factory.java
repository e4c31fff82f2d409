/*
 * Builds SecurityVisitsViewModel instances for Dagger. get reads a Context and a
 * SecurityVisitsRepository from the two stored providers and passes them to the constructor
 * through newInstance, so every get call yields a new view model.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.visits.data.SecurityVisitsRepository;

public final class SecurityVisitsViewModel_Factory implements Factory<SecurityVisitsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityVisitsRepository> repositoryProvider;

  public SecurityVisitsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SecurityVisitsRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SecurityVisitsViewModel get() {
    // Nothing is cached here, so each call asks both providers again, context first, in
    // constructor-argument order.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  /**
   * create only stores the providers; neither provider is read until get runs.
   */
  public static SecurityVisitsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SecurityVisitsRepository> repositoryProvider) {
    return new SecurityVisitsViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Static, so code already holding both dependencies can build the view model without a factory
   * object.
   */
  public static SecurityVisitsViewModel newInstance(Context context,
      SecurityVisitsRepository repository) {
    return new SecurityVisitsViewModel(context, repository);
  }
}
