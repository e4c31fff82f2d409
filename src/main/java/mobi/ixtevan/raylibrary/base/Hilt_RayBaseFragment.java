package mobi.ixtevan.raylibrary.base;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects RayBaseFragment through its own entry point; the component comes from Hilt_BaseFragment.
 */
public abstract class Hilt_RayBaseFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RayBaseFragment() {
    super();
  }

  /**
   * Replaces Hilt_BaseFragment.inject, so a RayBaseFragment is injected through this entry point
   * only.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RayBaseFragment_GeneratedInjector) this.generatedComponent()).injectRayBaseFragment(UnsafeCasts.<RayBaseFragment>unsafeCast(this));
    }
  }
}
