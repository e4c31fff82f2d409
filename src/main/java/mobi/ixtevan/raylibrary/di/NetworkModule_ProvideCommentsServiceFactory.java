/*
 * Produces a CommentsService from a Retrofit via NetworkModule. get() only resolves the Retrofit;
 * the static provideCommentsService does the module call and the null check, so both paths behave
 * alike.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.ixtevan.raylibrary.features.comments.api.CommentsService;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideCommentsService(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideCommentsServiceFactory implements Factory<CommentsService> {
  private final NetworkModule module;

  /**
   * Stored unresolved, so construction never touches Retrofit and each get() asks for it again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommentsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsService get() {
    return provideCommentsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommentsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommentsServiceFactory(module, retrofitProvider);
  }

  public static CommentsService provideCommentsService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsService(retrofit));
  }
}
