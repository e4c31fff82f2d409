package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

/**
 * Hilt entry point through which the component injects the fields of FloorPlanFragment.
 */
public interface FloorPlanFragment_GeneratedInjector {
  /**
   * The fragment's component implements this interface; inject() casts the component to it.
   */
  void injectFloorPlanFragment(FloorPlanFragment floorPlanFragment);
}
