/*
 * Builds BlockUsersRepository objects for Dagger from a Context and a BlockUsersService, each
 * supplied by a provider.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BlockUsersRepository_Factory implements Factory<BlockUsersRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BlockUsersService> serviceProvider;

  public BlockUsersRepository_Factory(Provider<Context> contextProvider,
      Provider<BlockUsersService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  // Resolves both dependencies from their providers on every call and constructs a fresh
  // repository. Instances are shared across calls only if the providers themselves are scoped.
  @Override
  public BlockUsersRepository get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static BlockUsersRepository_Factory create(Provider<Context> contextProvider,
      Provider<BlockUsersService> serviceProvider) {
    return new BlockUsersRepository_Factory(contextProvider, serviceProvider);
  }

  // Static so a component can build the repository directly from values it already holds, skipping
  // the providers.
  public static BlockUsersRepository newInstance(Context context, BlockUsersService service) {
    return new BlockUsersRepository(context, service);
  }
}
