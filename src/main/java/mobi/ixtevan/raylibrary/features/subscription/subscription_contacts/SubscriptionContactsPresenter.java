/*
 * Drives a contacts screen: when the view starts it fetches the signed-in user's focal groups,
 * chooses one, strips locked users from that group's user list and shows it, with a text filter
 * over the shown list. The group is chosen in this order: the remembered group id, then the only
 * group if there is just one, else the view shows a selector and calls back with the pick. Every
 * step reports to the view, so it must be attached before it starts.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.ListIterator;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubscriptionContactsApiResponse;
import mobi.ixtevan.raylibrary.utils.S;

public class SubscriptionContactsPresenter extends RayApiPresenter implements
        SubscriptionContactsContract.Presenter {

    private SubscriptionContactsContract.Interactor interactor;
    private SubscriptionContactsContract.View view;
    private String selectedFocalGroupId;
    /**
     * Starts empty so filtering before any group loads shows nothing. It is later replaced by the
     * chosen group's user list, and locked users are removed from that list in place.
     */
    private ArrayList<SubscriptionUser> arraySelectedFocalGroupUsers = new ArrayList<>();

    /**
     * Stays null when no locked users were passed, and removal is then skipped.
     */
    private ArrayList<SubscriptionUser> arrayLockedUsers;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public SubscriptionContactsPresenter(SubscriptionContactsContract.Interactor interactor,
                                         ArrayList<SubscriptionUser> arrayLockedUsers,
                                         String selectedFocalGroupId) {
        this.interactor = interactor;
        this.selectedFocalGroupId = selectedFocalGroupId;

        if (arrayLockedUsers != null) {
            // Copied so that later changes to the caller's list do not change which users are
            // hidden.
            this.arrayLockedUsers = new ArrayList<>(arrayLockedUsers.size());
            this.arrayLockedUsers.addAll(arrayLockedUsers);
        }
    }

    @Override
    public void onViewAttached(SubscriptionContactsContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        fetchFocalGroups();
    }

    @Override
    public void onViewStopped() {
        // Clearing cancels pending requests but keeps the composite usable, so a restart after a
        // stop fetches again.
        compositeDisposable.clear();
    }

    @Override
    public String getSelectedFocalGroupId() {
        return selectedFocalGroupId;
    }

    @Override
    public void onFilterInputChanged(String filterText) {
        // Filters a copy, so clearing the text brings back the full group list. Matching is a
        // case-insensitive substring test on the name: "an" keeps "Ann" and "Dana" and drops
        // "Bob".
        ArrayList<SubscriptionUser> filterArrayUsers = new ArrayList<>(arraySelectedFocalGroupUsers);

        if (!filterText.isEmpty()) {
            ListIterator<SubscriptionUser> iterator = filterArrayUsers.listIterator();
            while (iterator.hasNext()) {
                final SubscriptionUser user = iterator.next();
                if (!user.getName().toLowerCase().contains(filterText.toLowerCase())) {
                    iterator.remove();
                }
            }
        }

        view.updateUserList(filterArrayUsers);
    }

    @Override
    public void onFocalGroupSelected(SubscriptionFocalGroup focalGroup) {
        setupSelectedFocalGroup(focalGroup);
    }

    private void fetchFocalGroups() {
        if (S.prefs.getUserProfile() == null) {
            view.showContentError();
            return;
        }

        int userId = S.prefs.getUserProfile().getId();

        // With no profile, the error state is shown and nothing is requested.
        view.showContentLoading();
        compositeDisposable.add(interactor.getContacts(userId)
                .subscribe(response -> {
                    handleReceivedFocalGroups(((GetSubscriptionContactsApiResponse) response).getFocalGroups());
                }, error -> {
                    view.showContentError();
                    // Shows the error state first, then hands the error to the base presenter's
                    // handling.
                    processApiErrorByType(view, error);
                }));
    }

    private void handleReceivedFocalGroups(ArrayList<SubscriptionFocalGroup> arrayFocalGroups) {
        if (arrayFocalGroups == null || arrayFocalGroups.isEmpty()) {
            view.showContentError();
            return;
        }

        arraySelectedFocalGroupUsers.clear();

        // On a match, pullFocalGroup has already set up the group, so it is set up a second time
        // here; that pass finds no locked users left and just refreshes the view.
        SubscriptionFocalGroup selectedFocalGroup = pullFocalGroup(selectedFocalGroupId, arrayFocalGroups);

        if (selectedFocalGroup != null) {
            setupSelectedFocalGroup(selectedFocalGroup);
        } else if (arrayFocalGroups.size() == 1) {
            setupSelectedFocalGroup(arrayFocalGroups.get(0));
        } else if (arrayFocalGroups.size() > 1) {
            view.showGroupSelector(arrayFocalGroups);
        }
    }

    private SubscriptionFocalGroup pullFocalGroup(String focalGroupId, ArrayList<SubscriptionFocalGroup> arrayFocalGroups) {
        // A null or empty id means no group was remembered.
        if (focalGroupId == null || focalGroupId.isEmpty()) {
            return null;
        }

        for (int i = 0; i < arrayFocalGroups.size(); i++) {
            SubscriptionFocalGroup focalGroup = arrayFocalGroups.get(i);
            if (focalGroup.getGroupId().equals(focalGroupId)) {
                setupSelectedFocalGroup(focalGroup);
                return focalGroup;
            }
        }

        return null;
    }

    private void setupSelectedFocalGroup(SubscriptionFocalGroup selectedFocalGroup) {
        // Remembering the id lets a restart's refetch reselect the same group.
        this.selectedFocalGroupId = selectedFocalGroup.getGroupId();
        arraySelectedFocalGroupUsers = selectedFocalGroup.getUsers();

        removeLockedUsers();

        view.showContent();
        view.updateUserList(arraySelectedFocalGroupUsers);
    }

    private void removeLockedUsers() {
        if (arraySelectedFocalGroupUsers != null && arrayLockedUsers != null) {
            // Users are matched through SubscriptionUser's equals, so a locked user is removed
            // only if equals treats it as the same user.
            arraySelectedFocalGroupUsers.removeAll(arrayLockedUsers);
        }
    }

}
