package mobi.ixtevan.raylibrary;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes App's injected field (the Picasso instance); the component calls the static setter from
 * injectApp before App.onCreate goes on.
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
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(App instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
