package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of RecentsSearchFragment: the component itself is set up by the @AndroidEntryPoint base above
 * RecentsSearchContract.View; this class only injects RecentsSearchFragment's own fields, once.
 */
public abstract class Hilt_RecentsSearchFragment extends RecentsSearchContract.View {
  private boolean injected = false;

  Hilt_RecentsSearchFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag is set before the injection call, so an inject() reached while injection is still
    // running does nothing.
    if (!injected) {
      injected = true;
      (((RecentsSearchFragment_GeneratedInjector) generatedComponent())).injectRecentsSearchFragment(UnsafeCasts.<RecentsSearchFragment>unsafeCast(this));
    }
  }
}
