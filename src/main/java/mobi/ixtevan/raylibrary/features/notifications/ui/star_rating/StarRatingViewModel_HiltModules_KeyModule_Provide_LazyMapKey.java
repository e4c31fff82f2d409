/*
 * Gives StarRatingViewModel's fully qualified name as the string key for KeyModule's lazy map
 * entry; keepFieldType keeps the type referenced.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating;

public final class StarRatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StarRatingViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingViewModel";
}
