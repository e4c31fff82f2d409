/*
 * Declares the injection method that fills an AddInviteeFromMembersFragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees;

public interface AddInviteeFromMembersFragment_GeneratedInjector {
  void injectAddInviteeFromMembersFragment(AddInviteeFromMembersFragment addInviteeFromMembersFragment);
}
