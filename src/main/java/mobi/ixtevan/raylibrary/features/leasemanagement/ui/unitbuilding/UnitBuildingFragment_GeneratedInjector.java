package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

/**
 * The component implements this to inject UnitBuildingFragment.
 */
public interface UnitBuildingFragment_GeneratedInjector {
  /**
   * Called once per fragment instance; the injected flag in the Hilt base guards it.
   */
  void injectUnitBuildingFragment(UnitBuildingFragment unitBuildingFragment);
}
