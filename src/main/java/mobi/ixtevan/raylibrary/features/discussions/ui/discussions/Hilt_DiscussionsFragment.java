package mobi.ixtevan.raylibrary.features.discussions.ui.discussions;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of DiscussionsFragment: the component itself is set up by the @AndroidEntryPoint base above
 * DiscussionsContract.View; this class only injects DiscussionsFragment's own fields, once.
 */
public abstract class Hilt_DiscussionsFragment extends DiscussionsContract.View {
  private boolean injected = false;

  Hilt_DiscussionsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection when inject runs again later in the fragment's life.
    if (!injected) {
      // Set before injecting, so a repeated call returns at once.
      injected = true;
      (((DiscussionsFragment_GeneratedInjector) generatedComponent())).injectDiscussionsFragment(UnsafeCasts.<DiscussionsFragment>unsafeCast(this));
    }
  }
}
