package mobi.ixtevan.raylibrary;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets App's picasso field from a provider; SingletonC calls injectPicasso from injectApp before
 * App.onCreate uses the field.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Picasso> picassoProvider;

  public App_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<App> create(Provider<Picasso> picassoProvider) {
    return new App_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Calls provider.get() on every injection; whether that yields the same Picasso depends on the
    // provider's scope.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(App instance, Picasso picasso) {
    // Writes the field directly, so App.picasso must not be private.
    instance.picasso = picasso;
  }
}
