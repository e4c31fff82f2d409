package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Generated base of MyRecentsFragment: the component itself is set up by the @AndroidEntryPoint base above
 * BaseFragment; this class only injects MyRecentsFragment's own fields, once.
 */
public abstract class Hilt_MyRecentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MyRecentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes repeated inject calls a no-op, so fields already set are not replaced by new
    // instances.
    if (!injected) {
      injected = true;
      (((MyRecentsFragment_GeneratedInjector) generatedComponent())).injectMyRecentsFragment(UnsafeCasts.<MyRecentsFragment>unsafeCast(this));
    }
  }
}
