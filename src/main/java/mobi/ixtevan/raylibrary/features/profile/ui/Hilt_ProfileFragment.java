package mobi.ixtevan.raylibrary.features.profile.ui;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of ProfileFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects ProfileFragment's own fields, once.
 */
public abstract class Hilt_ProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ProfileFragment() {
    super();
  }

  /**
   * Relies on BaseFragment to call inject() and to supply generatedComponent().
   */
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call made during injection does not inject again.
      injected = true;
      (((ProfileFragment_GeneratedInjector) generatedComponent())).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }
}
