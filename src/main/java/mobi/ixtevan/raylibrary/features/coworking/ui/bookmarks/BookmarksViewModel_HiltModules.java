package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookmarksViewModel_HiltModules {
  private BookmarksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its fully qualified class name, so the view
     * model factory can find it.
     */
    @Binds
    @IntoMap
    @StringKey("mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel")
    public abstract ViewModel binds(BookmarksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set; this string must stay equal to the map key, or the
     * two will not line up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel";
    }
  }
}
