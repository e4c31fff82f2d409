package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * State shared by the lease member screens. Each presenter gets its own instance (see the
 * component), so the added-member events go through one stream that all instances share.
 */
public class LeaseManagementViewModel {

    /**
     * Static, so onMemberAdded on any instance reaches subscribers of all instances. It replays
     * nothing: members added before a subscription are missed.
     */
    private static final PublishSubject<LeaseMember> ADDED_MEMBERS = PublishSubject.create();

    private final List<LeaseMember> members = new ArrayList<>();

    public LeaseManagementViewModel() {
    }

    public void setMembers(List<LeaseMember> leaseMembers) {
        members.clear();
        if (leaseMembers != null) {
            members.addAll(leaseMembers);
        }
    }

    /**
     * Returns the live list, not a copy, so setMembers and removeMember change what callers hold.
     */
    public List<LeaseMember> getMembers() {
        return members;
    }

    /**
     * Matches by equality on every field, so a member changed in any field is not removed.
     */
    public void removeMember(LeaseMember member) {
        members.remove(member);
    }

    public void onMemberAdded(LeaseMember member) {
        ADDED_MEMBERS.onNext(member);
    }

    public Observable<LeaseMember> getAddedMembers() {
        return ADDED_MEMBERS;
    }
}
