/*
 * Adds StarRatingViewModel to Hilt's view model maps through two class-keyed Dagger contributions.
 * BindsModule binds the class to the view model, exposed as ViewModel, and KeyModule binds the
 * same class to the constant true.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StarRatingViewModel_HiltModules {
  /**
   * Private constructor, since only the nested modules are used.
   */
  private StarRatingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StarRatingViewModel.class)
    public abstract ViewModel binds(StarRatingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StarRatingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
