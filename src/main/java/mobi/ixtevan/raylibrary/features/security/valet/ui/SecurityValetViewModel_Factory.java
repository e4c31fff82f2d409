/*
 * Supplies SecurityValetViewModel instances: the factory keeps three providers, and get() resolves
 * Context, SecurityValetRepository and SecurityVisitsRepository in that order before handing them
 * to newInstance, which calls the view model constructor. create() and the public constructor are
 * two equal ways to build the factory; neither resolves a dependency, so no repository is obtained
 * until get() is called.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.valet.data.SecurityValetRepository;
import mobi.ixtevan.raylibrary.features.security.visits.data.SecurityVisitsRepository;

public final class SecurityValetViewModel_Factory implements Factory<SecurityValetViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityValetRepository> repositoryProvider;

  private final Provider<SecurityVisitsRepository> securityVisitsRepositoryProvider;

  public SecurityValetViewModel_Factory(Provider<Context> contextProvider,
      Provider<SecurityValetRepository> repositoryProvider,
      Provider<SecurityVisitsRepository> securityVisitsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.securityVisitsRepositoryProvider = securityVisitsRepositoryProvider;
  }

  @Override
  public SecurityValetViewModel get() {
    // Each provider is queried on every get(); whether the same repository comes back depends on
    // how that provider is scoped, not on this factory.
    return newInstance(contextProvider.get(), repositoryProvider.get(), securityVisitsRepositoryProvider.get());
  }

  public static SecurityValetViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SecurityValetRepository> repositoryProvider,
      Provider<SecurityVisitsRepository> securityVisitsRepositoryProvider) {
    return new SecurityValetViewModel_Factory(contextProvider, repositoryProvider, securityVisitsRepositoryProvider);
  }

  public static SecurityValetViewModel newInstance(Context context,
      SecurityValetRepository repository, SecurityVisitsRepository securityVisitsRepository) {
    return new SecurityValetViewModel(context, repository, securityVisitsRepository);
  }
}
