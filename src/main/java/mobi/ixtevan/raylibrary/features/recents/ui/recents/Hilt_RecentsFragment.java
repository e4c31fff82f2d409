package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of RecentsFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects RecentsFragment's own fields, once.
 */
public abstract class Hilt_RecentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RecentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag makes repeated inject calls a no-op, so fields already set are not replaced by
      // new instances.
      injected = true;
      (((RecentsFragment_GeneratedInjector) generatedComponent())).injectRecentsFragment(UnsafeCasts.<RecentsFragment>unsafeCast(this));
    }
  }
}
