/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean> that always produces true. Because there
 * is nothing to configure, create() hands back a single shared instance held in a nested class.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating;

import dagger.internal.Factory;

public final class StarRatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StarRatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StarRatingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first access to INSTANCE, so the shared factory is created once, lazily.
   */
  private static final class InstanceHolder {
    static final StarRatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StarRatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
