/*
 * Obtains Gson from NetworkModule with no inputs. Gson is one of the two values
 * NetworkModule_ProvideCoworkingServiceFactory consumes.
 */
package mobi.ixtevan.raylibrary.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkModule.provideGson(); each get() asks the module again and keeps nothing.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    // A null Gson from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
