package mobi.ixtevan.raylibrary.customviews.leasemember;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * Told by a LeaseMemberView when its remove icon is tapped.
 */
public interface LeaseMemberCallback {
    /**
     * Gets the member the row was last bound to through setMember.
     */
    void deleteMember(LeaseMember member);
}
