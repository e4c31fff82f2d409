/*
 * Yields a Picasso instance from AppModule, built from a Context and an OkHttpClient pulled from
 * their providers on each get(). The OkHttpClient is the type
 * NetworkModule_ProvideHttpClientFactory produces. The static providePicasso carries the module
 * call and the null check.
 */
package mobi.ixtevan.raylibrary.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for AppModule.providePicasso(); each get() asks the module again and keeps nothing.
 */
public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvidePicassoFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Picasso get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the HTTP
    // client provider; either one failing stops the module from being called.
    return providePicasso(module, contextProvider.get(), httpClientProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvidePicassoFactory(module, contextProvider, httpClientProvider);
  }

  public static Picasso providePicasso(AppModule instance, Context context, OkHttpClient httpClient) {
    // A null Picasso from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, httpClient));
  }
}
