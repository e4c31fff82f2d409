/*
 * Creates a ModerationService by fetching Retrofit from its provider in get() and passing it to
 * NetworkModule. The static provideModerationService holds the module call and the null check.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideModerationService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideModerationServiceFactory implements Factory<ModerationService> {
  private final NetworkModule module;

  /**
   * Holds the source of Retrofit, resolved at each get() rather than once.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideModerationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModerationService get() {
    return provideModerationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideModerationServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideModerationServiceFactory(module, retrofitProvider);
  }

  public static ModerationService provideModerationService(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideModerationService(retrofit));
  }
}
