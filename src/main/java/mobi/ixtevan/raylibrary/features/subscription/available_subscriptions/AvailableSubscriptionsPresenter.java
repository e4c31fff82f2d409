/*
 * Drives the available-subscriptions screen. On each start it checks that a user profile is
 * stored, asks the interactor for that user's categories and hands them to the view together with
 * the perks flag. The request is held in a CompositeDisposable that is cleared on stop, so a
 * stopped view gets no callbacks and the next start can subscribe again. The view must be attached
 * before onViewStarted, because every branch calls it.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetAvailableSubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Loads the bundles the user can subscribe to and whether the user has perks to show.
 */
public class AvailableSubscriptionsPresenter extends RayApiPresenter implements AvailableSubscriptionsContract.Presenter {

    private final AvailableSubscriptionsContract.Interactor interactor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AvailableSubscriptionsContract.View view;

    public AvailableSubscriptionsPresenter(AvailableSubscriptionsContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(AvailableSubscriptionsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        // Without a stored profile there is no user id to send, so the error is shown and no
        // request starts.
        if (S.prefs.getUserProfile() == null) {
            view.showErrorMessage(R.string.error_again);
            return;
        }
        view.showContentLoading();
        compositeDisposable.add(interactor.getSubscriptions(S.prefs.getUserProfile().getId())
                .subscribe(response -> {
                    GetAvailableSubscriptionsApiResponse available = (GetAvailableSubscriptionsApiResponse) response;
                    ArrayList<SubscriptionCategory> categories = available.getCategories();
                    // A null category list and an empty one are both treated as nothing to offer,
                    // and show a message rather than an empty list.
                    if (categories == null || categories.isEmpty()) {
                        view.showErrorMessage(R.string.no_subscriptions_available);
                    } else {
                        view.showContentList();
                        view.onCategoriesReceived(categories, available.hasPerks());
                    }
                }, error -> {
                    // The generic message is shown first; the base class's handler then also
                    // receives the view and the error.
                    view.showErrorMessage(R.string.error_again);
                    processApiErrorByType(view, error);
                }));
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }
}
