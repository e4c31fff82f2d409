/*
 * Produces the VotesService binding. Each get() takes a Retrofit from its provider and passes it,
 * with the module, to the static provideVotesService. That helper delegates to
 * NetworkModule.provideVotesService and fails rather than return null.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideVotesService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideVotesServiceFactory implements Factory<VotesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVotesServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VotesService get() {
    return provideVotesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideVotesServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVotesServiceFactory(module, retrofitProvider);
  }

  public static VotesService provideVotesService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method throws here, so injection fails at creation and not at first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideVotesService(retrofit));
  }
}
