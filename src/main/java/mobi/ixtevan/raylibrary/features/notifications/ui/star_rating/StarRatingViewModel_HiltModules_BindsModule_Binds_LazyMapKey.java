/*
 * Gives StarRatingViewModel's fully qualified name as the string key for BindsModule's lazy map
 * entry; keepFieldType keeps the class referenced.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating;

public final class StarRatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StarRatingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel";
}
