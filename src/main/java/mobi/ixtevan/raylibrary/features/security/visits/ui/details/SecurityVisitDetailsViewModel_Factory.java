/*
 * Builds SecurityVisitDetailsViewModel instances for Dagger from three providers: a Context, a
 * SecurityVisitsRepository and a SecurityValetRepository. get reads all three and passes them to
 * newInstance, which calls the constructor, so each get returns a fresh view model.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.valet.data.SecurityValetRepository;
import mobi.ixtevan.raylibrary.features.security.visits.data.SecurityVisitsRepository;

public final class SecurityVisitDetailsViewModel_Factory implements Factory<SecurityVisitDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityVisitsRepository> repositoryProvider;

  private final Provider<SecurityValetRepository> valetRepositoryProvider;

  public SecurityVisitDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SecurityVisitsRepository> repositoryProvider,
      Provider<SecurityValetRepository> valetRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.valetRepositoryProvider = valetRepositoryProvider;
  }

  @Override
  public SecurityVisitDetailsViewModel get() {
    // Arguments follow the constructor's order: context, visits repository, then valet repository.
    // Nothing is cached, so each call queries all three providers.
    return newInstance(contextProvider.get(), repositoryProvider.get(), valetRepositoryProvider.get());
  }

  /**
   * create only wraps the providers; none of them is read until get is called.
   */
  public static SecurityVisitDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SecurityVisitsRepository> repositoryProvider,
      Provider<SecurityValetRepository> valetRepositoryProvider) {
    return new SecurityVisitDetailsViewModel_Factory(contextProvider, repositoryProvider, valetRepositoryProvider);
  }

  /**
   * Static entry point for building the view model directly from dependencies already resolved.
   */
  public static SecurityVisitDetailsViewModel newInstance(Context context,
      SecurityVisitsRepository repository, SecurityValetRepository valetRepository) {
    return new SecurityVisitDetailsViewModel(context, repository, valetRepository);
  }
}
