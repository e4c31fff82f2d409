package mobi.ixtevan.raylibrary.fragment.entity.ui;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of EntityFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects EntityFragment's own fields, once.
 */
public abstract class Hilt_EntityFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_EntityFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before the call, so a second inject on the same instance does nothing.
    if (!injected) {
      injected = true;
      (((EntityFragment_GeneratedInjector) generatedComponent())).injectEntityFragment(UnsafeCasts.<EntityFragment>unsafeCast(this));
    }
  }
}
