package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of DiscussionTopicsFragment: the component itself is set up by the @AndroidEntryPoint base above
 * DiscussionTopicsContract.View; this class only injects DiscussionTopicsFragment's own fields, once.
 */
public abstract class Hilt_DiscussionTopicsFragment extends DiscussionTopicsContract.View {
  private boolean injected = false;

  Hilt_DiscussionTopicsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Guards against a second injection when inject runs again later in the fragment's life.
    if (!injected) {
      // Set before injecting, so a repeated call returns at once.
      injected = true;
      (((DiscussionTopicsFragment_GeneratedInjector) generatedComponent())).injectDiscussionTopicsFragment(UnsafeCasts.<DiscussionTopicsFragment>unsafeCast(this));
    }
  }
}
