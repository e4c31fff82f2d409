/*
 * Loads existing visitors a page at a time for a view. onViewAttached registers this presenter
 * with the view, onViewStarted fetches the first page, and onScrollToBottom fetches the next page
 * while the last response reported more. Each response drops the trailing loader item, appends
 * visitors whose ids the view has not excluded, and adds the loader back when more remain. It then
 * tells the view which range was inserted. The adapter reads arrayItems through the two list
 * getters, and onViewStopped disposes all pending requests.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors;

import android.util.SparseIntArray;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.common.PaginatorPresenter;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitorsApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.listing.items.ExistingVisitorDetailItem;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingLoaderItem;

public class AddExistingVisitorsPresenter extends PaginatorPresenter implements AddExistingContract.Presenter {
    private AddExistingContract.Interactor interactor;
    private AddExistingContract.View view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts at 0 so the first request asks for page 1. After that it holds the page number the
     * server returned, and the next request asks for one more.
     */
    private int pageNumber = 0;
    private boolean hasMore = true;
    private ArrayList<ExistingListItem> arrayItems = new ArrayList<>();

    public AddExistingVisitorsPresenter(AddExistingContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(AddExistingContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        getVisitors(true);
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.dispose();
    }

    @Override
    public ExistingListItem getListItemAtPosition(int position) {
        // Past the end this returns null, which the adapter treats as view type 0.
        if (position < arrayItems.size())
            return arrayItems.get(position);
        return null;
    }

    @Override
    public int getListItemsCount() {
        return arrayItems.size();
    }

    @Override
    public void onScrollToBottom() {
        if (hasMore) {
            getVisitors(false);
        }
    }

    private void getVisitors(boolean isFresh) {
        // Only the first load shows the full loading state. Later pages rely on the loader row
        // already at the end of the list.
        if (isFresh) {
            view.showContentLoading();
        }
        compositeDisposable.add(
                interactor.getVisitors(pageNumber +1)
                        .subscribe(
                                apiResponse -> processGetVisitorsResponse((GetVisitorsApiResponse) apiResponse),
                                throwable -> {
                                    // Both the generic error display and the type-specific
                                    // handling run for every failure.
                                    view.showContentError();
                                    processApiErrorByType(view, throwable);
                                }));

    }

    private void processGetVisitorsResponse(GetVisitorsApiResponse response) {
        if (response != null) {
            removeLoaderItem();
            // Measured after the loader is removed. With 20 visitors plus a loader, the loader
            // goes and initialSize is 20, so new rows start at index 20.
            int initialSize = arrayItems.size();
            this.pageNumber = response.getPageNumber();
            this.hasMore = response.hasMore();

            ArrayList<Visitor> visitors = response.getVisitors();

            // An empty page with earlier rows still present redraws the whole list, which is now
            // without its loader. With no rows at all, the view shows its empty message.
            if (visitors.isEmpty()) {
                handleEmptyList();
            } else {
                addItemsToList(visitors);

                // Every visitor on the first page may have been filtered out, leaving nothing to
                // show.
                if (arrayItems.isEmpty()) {
                    handleEmptyList();
                    return;
                }

                addLoaderItem();
                // Counts the loader when more remain. For example, 20 new visitors with hasMore
                // give 21, and a last page of 7 gives 7.
                int sizeOfNewItems = hasMore ? (visitors.size() + 1) : visitors.size();
                showAndUpdateList(initialSize, sizeOfNewItems);
            }
        } else {
            view.showContentError();
        }
    }

    private void showAndUpdateList(int maxIndexWithoutLoader, int sizeOfNewItems) {
        view.showList();
        view.showNextPageContent(maxIndexWithoutLoader, sizeOfNewItems);
    }

    private void handleEmptyList() {
        if (arrayItems == null || arrayItems.isEmpty()) {
            view.showEmptyList();
        } else {
            view.renderList();
        }
    }

    private void addItemsToList(ArrayList<Visitor> visitors) {
        SparseIntArray indexes = new SparseIntArray();
        List<Visitor> visitorsExisting = view.getSelectedVisitors();
        List<Integer> visitorsIds = view.getSelectedeVisitorsIds();
        for (Visitor visitor : visitorsExisting) {
            indexes.append(visitor.getId(), 1);
        }

        // only visitors whose ids are not already selected are listed
        for (Visitor visitor : visitors) {
            // A missing id list filters out no visitor.
            if (visitorsIds == null || !visitorsIds.contains(visitor.getId())) {
                arrayItems.add(new ExistingVisitorDetailItem(visitor));
            }
        }
    }

    private void addLoaderItem() {
        if (hasMore) {
            arrayItems.add(new ExistingLoaderItem());
        }
    }

    private void removeLoaderItem() {
        // Only a loader sitting in the last slot is removed, so a list without one is left
        // unchanged.
        if (!arrayItems.isEmpty() && arrayItems.get(arrayItems.size() - 1) instanceof ExistingLoaderItem) {
            arrayItems.remove(arrayItems.size() - 1);
        }
    }
}
