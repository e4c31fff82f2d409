package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating;

/**
 * Hilt entry point through which the component injects the fields of StarRatingBottomSheet.
 */
public interface StarRatingBottomSheet_GeneratedInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectStarRatingBottomSheet(StarRatingBottomSheet starRatingBottomSheet);
}
