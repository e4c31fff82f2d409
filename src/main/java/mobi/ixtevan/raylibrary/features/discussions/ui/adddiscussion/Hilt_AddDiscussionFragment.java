package mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of AddDiscussionFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects AddDiscussionFragment's own fields, once.
 */
public abstract class Hilt_AddDiscussionFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AddDiscussionFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection when inject runs again later in the fragment's life.
    if (!injected) {
      // Set before injecting, so a repeated call returns at once even if this one is still
      // running.
      injected = true;
      (((AddDiscussionFragment_GeneratedInjector) generatedComponent())).injectAddDiscussionFragment(UnsafeCasts.<AddDiscussionFragment>unsafeCast(this));
    }
  }
}
