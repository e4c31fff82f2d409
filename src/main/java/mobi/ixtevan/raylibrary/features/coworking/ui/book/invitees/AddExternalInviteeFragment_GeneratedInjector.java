package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees;

/**
 * Hilt entry point through which the component injects the fields of AddExternalInviteeFragment.
 */
public interface AddExternalInviteeFragment_GeneratedInjector {
  /**
   * The fragment's component implements this interface; inject() casts the component to it.
   */
  void injectAddExternalInviteeFragment(AddExternalInviteeFragment addExternalInviteeFragment);
}
