package mobi.ixtevan.raylibrary.features.followership.ui;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of FollowershipFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects FollowershipFragment's own fields, once.
 */
public abstract class Hilt_FollowershipFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_FollowershipFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection when inject runs again later in the fragment's life.
    if (!injected) {
      // Set before injecting, so a repeated call returns at once.
      injected = true;
      (((FollowershipFragment_GeneratedInjector) generatedComponent())).injectFollowershipFragment(UnsafeCasts.<FollowershipFragment>unsafeCast(this));
    }
  }
}
