package mobi.ixtevan.raylibrary.section.chats;

import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.fragment.DardashaFragment;

/**
 * Generated base of ChatFragment: the component itself is set up by the @AndroidEntryPoint base above
 * DardashaFragment; this class only injects ChatFragment's own fields, once.
 */
public abstract class Hilt_ChatFragment extends DardashaFragment {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_ChatFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes every later call a no-op, so ChatFragment's fields are set once.
    if (!injected) {
      injected = true;
      (((ChatFragment_GeneratedInjector) generatedComponent())).injectChatFragment(UnsafeCasts.<ChatFragment>unsafeCast(this));
    }
  }
}
