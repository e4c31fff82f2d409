/*
 * Holds the rows of one paged list and asks the interactor for them page by page. onViewStarted,
 * and onReloadSelected through it, resets to page 1 and empties the rows. onListEndReached asks
 * for the next page only while hasMore is set and no request is running. Each answer appends its
 * subscriptions behind the rows already held, adds a trailing loader row when more pages remain,
 * and picks the view state. The view reads rows back through getListItemAtPosition and
 * getListItemsCount.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetMySubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionDetailItem;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionListItem;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Pages through one of the user's subscription lists; a loader row closes the list while more
 * pages exist.
 */
public class MySubscriptionsPresenter extends RayApiPresenter implements MySubscriptionsContract.Presenter {

    /**
     * Rows asked for per page; sent as the limit of every request.
     */
    private static final int PAGE_SIZE = 20;

    private final MySubscriptionsContract.Interactor interactor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final List<MySubscriptionListItem> items = new ArrayList<>();
    private MySubscriptionsContract.View view;
    /**
     * One-based number of the page last requested; raised by one on each list-end load.
     */
    private int page = 1;
    /**
     * Set from the last answer's isLast flag and false until a page arrives, so list-end events
     * before the first answer do nothing.
     */
    private boolean hasMore = false;
    /**
     * True from sending a request until its answer or error, which blocks a second list-end load
     * meanwhile.
     */
    private boolean loading = false;

    public MySubscriptionsPresenter(MySubscriptionsContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(MySubscriptionsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        page = 1;
        items.clear();
        view.showContentLoading();
        loadPage();
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.dispose();
    }

    @Override
    public void onReloadSelected() {
        onViewStarted();
    }

    @Override
    public MySubscriptionListItem getListItemAtPosition(int position) {
        // Out-of-range positions give null instead of throwing, e.g. position 3 of a three-row
        // list.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getListItemsCount() {
        return items.size();
    }

    @Override
    public void onListEndReached() {
        // Example: after page 1 arrives with isLast false, the first end event loads page 2, and
        // further events before its answer are ignored because loading is true.
        if (!hasMore || loading) return;
        page++;
        loadPage();
    }

    private void loadPage() {
        // With no stored profile there is no user id to send, so the error state is shown and no
        // request is made.
        if (S.prefs.getUserProfile() == null) {
            view.showContentError();
            return;
        }
        loading = true;
        compositeDisposable.add(interactor.getSubscriptions(S.prefs.getUserProfile().getId(), PAGE_SIZE, page)
                .subscribe(response -> {
                    loading = false;
                    GetMySubscriptionsApiResponse mySubscriptions = (GetMySubscriptionsApiResponse) response;
                    ArrayList<SubscriptionDetails> subscriptions = mySubscriptions.getSubscriptions();
                    // The previous page's loader row is dropped before the new rows are added, so
                    // a loader is only ever the last row.
                    removeLoaderRow();
                    if (subscriptions != null) {
                        for (SubscriptionDetails details : subscriptions) {
                            items.add(new MySubscriptionDetailItem(details));
                        }
                    }
                    // Example: page 1 with 20 rows and isLast false gives 20 detail rows plus one
                    // loader, 21 in all; page 2 removes the loader, adds its rows and adds a new
                    // loader only if it is not the last page.
                    hasMore = !mySubscriptions.isLast();
                    if (hasMore) items.add(new MySubscriptionListItem(MySubscriptionListItem.TYPE_LOADER));
                    // Items can only be empty here when the server sent no rows and said this is
                    // the last page.
                    if (items.isEmpty()) {
                        view.showEmptyList();
                    } else {
                        view.showContentList();
                        view.refreshList();
                    }
                }, error -> {
                    loading = false;
                    // The loader row goes away on error; rows already loaded stay on screen, and
                    // the error state replaces the list only when no rows are held.
                    removeLoaderRow();
                    if (items.isEmpty()) view.showContentError();
                    else view.refreshList();
                    processApiErrorByType(view, error);
                }));
    }

    /**
     * Removes the last row only if it is a loader; an empty list is left as it is.
     */
    private void removeLoaderRow() {
        if (!items.isEmpty() && items.get(items.size() - 1).getType() == MySubscriptionListItem.TYPE_LOADER) {
            items.remove(items.size() - 1);
        }
    }
}
