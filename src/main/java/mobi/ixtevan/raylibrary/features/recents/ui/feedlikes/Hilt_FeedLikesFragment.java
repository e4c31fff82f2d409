package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

import dagger.hilt.internal.UnsafeCasts;


/**
 * Generated base of FeedLikesFragment: the component itself is set up by the @AndroidEntryPoint base above
 * FeedLikesContract.View; this class only injects FeedLikesFragment's own fields, once.
 */
public abstract class Hilt_FeedLikesFragment extends FeedLikesContract.View {
  private boolean injected = false;

  Hilt_FeedLikesFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes repeated inject calls a no-op, so fields already set are not replaced by new
    // instances.
    if (!injected) {
      injected = true;
      (((FeedLikesFragment_GeneratedInjector) generatedComponent())).injectFeedLikesFragment(UnsafeCasts.<FeedLikesFragment>unsafeCast(this));
    }
  }
}
