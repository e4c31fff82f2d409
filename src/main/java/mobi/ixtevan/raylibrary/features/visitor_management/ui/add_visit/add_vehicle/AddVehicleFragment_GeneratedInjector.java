package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle;

/**
 * Hilt entry point through which the component injects the fields of AddVehicleFragment.
 */
public interface AddVehicleFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from inject in its Hilt base.
   */
  void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment);
}
