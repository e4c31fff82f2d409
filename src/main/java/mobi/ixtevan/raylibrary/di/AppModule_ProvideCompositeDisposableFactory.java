/*
 * Builds a CompositeDisposable through AppModule with no inputs. get() and the static
 * provideCompositeDisposable share one path, so a direct caller gets the same null check as the
 * dependency graph.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory for AppModule.provideCompositeDisposable(); each get() asks the module again and keeps nothing.
 */
public final class AppModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModule_ProvideCompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static AppModule_ProvideCompositeDisposableFactory create(AppModule module) {
    return new AppModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null, instead of passing null on to an
   * injection site.
   */
  public static CompositeDisposable provideCompositeDisposable(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
