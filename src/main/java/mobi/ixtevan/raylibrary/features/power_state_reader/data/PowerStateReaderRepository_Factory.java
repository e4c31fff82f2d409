/*
 * Dagger factory for PowerStateReaderRepository: it keeps providers for the two constructor
 * arguments and builds a repository from them on request. It passes only constructor arguments;
 * PowerStateReaderRepository_MembersInjector sets the service field separately.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerStateReaderRepository_Factory implements Factory<PowerStateReaderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PowerStateReaderDataSource> powerStateReaderDataSourceProvider;

  public PowerStateReaderRepository_Factory(Provider<Context> contextProvider,
      Provider<PowerStateReaderDataSource> powerStateReaderDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.powerStateReaderDataSourceProvider = powerStateReaderDataSourceProvider;
  }

  @Override
  public PowerStateReaderRepository get() {
    // Both providers are asked anew on each call, and a new repository is returned each time; this
    // class caches nothing.
    return newInstance(contextProvider.get(), powerStateReaderDataSourceProvider.get());
  }

  public static PowerStateReaderRepository_Factory create(Provider<Context> contextProvider,
      Provider<PowerStateReaderDataSource> powerStateReaderDataSourceProvider) {
    return new PowerStateReaderRepository_Factory(contextProvider, powerStateReaderDataSourceProvider);
  }

  // Builds the repository straight from the given arguments, for callers that already hold them
  // and need no provider.
  public static PowerStateReaderRepository newInstance(final Context context,
      final PowerStateReaderDataSource powerStateReaderDataSource) {
    return new PowerStateReaderRepository(context, powerStateReaderDataSource);
  }
}
