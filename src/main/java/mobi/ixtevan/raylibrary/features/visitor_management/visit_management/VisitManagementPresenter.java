/*
 * Backs a paged list of visits, current or history depending on isHistory. arrayItems holds the
 * rows the view reads by position, and a trailing VisitLoaderItem marks that more pages exist.
 * Paged requests go through getVisitsApi or getVisitsHistoryApi, which keep apiInProgress true
 * while running. Their replies pass through processVisitData, which takes pageNumber and hasMore
 * from the server, drops and re-adds the loader row and tells the view which range changed.
 * onScrollToBottom asks for the next page, and refreshList restarts at page one, replacing the
 * rows when the reply arrives.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.common.PaginatorPresenter;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitsApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items.VisitDetailItem;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items.VisitListItem;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items.VisitLoaderItem;
import mobi.ixtevan.raylibrary.utils.S;

public class VisitManagementPresenter extends PaginatorPresenter implements VisitManagementContract.Presenter {

    /**
     * Set to -1 when S.prefs.getUserProfile() returns null; onViewStarted then shows the error
     * state instead of loading.
     */
    private final int userId;
    private final boolean isHistory;
    private VisitManagementContract.View view;
    private final VisitManagementRepository visitRepo;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ArrayList<VisitListItem> arrayItems = new ArrayList<>();
    /**
     * Last visit list from the onViewStarted request; a null reply leaves the previous list in
     * place.
     */
    List<Visit> visits;
    /**
     * True from subscribe until success or error of a paged request; while true, onScrollToBottom
     * asks for no further page.
     */
    private boolean apiInProgress = false;
    private boolean hasMore = true;
    private int pageNumber = 1;
    private String userSearch = "";
    /**
     * Set by refreshList so the old rows stay visible until the first page arrives, then cleared
     * in processVisitData.
     */
    private Boolean shouldClear = false;

    public VisitManagementPresenter(boolean isHistory, VisitManagementRepository visitRepo) {
        this.isHistory = isHistory;
        this.visitRepo = visitRepo;
        if (S.prefs.getUserProfile() != null) {
            this.userId = S.prefs.getUserProfile().getId();
        } else {
            this.userId = -1;
        }
    }

    @Override
    public void setSearching() {
        // Empties the rows and the search text but leaves pageNumber, which only resetPageNumber
        // or refreshList set back to 1.
        arrayItems.clear();
        userSearch = "";
    }

    @Override
    public void resetPageNumber() {
        this.pageNumber = 1;
    }

    @Override
    public void onViewAttached(VisitManagementContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        if (userId < 0) {
            view.showContentError();
        } else {
            if (isHistory) {
                // This start request ignores userSearch and changes neither apiInProgress,
                // pageNumber nor hasMore; its visits are appended without a loader row.
                compositeDisposable.add(visitRepo.getHistoryVisitsApi("", pageNumber).subscribe(response -> {
                    processGetVisitsAPIResponse((GetVisitsApiResponse) response);
                    if (visits != null && !visits.isEmpty()) {
                        addItemsToList(visits);
                        view.setContentLoaded();
                    } else {
                        // apiInProgress reflects a paged request started elsewhere, so an empty
                        // reply shows loading while one runs and the empty list otherwise.
                        if (apiInProgress) {
                            view.showContentLoading();
                        } else {
                            view.showEmptyList();
                        }
                    }
                }, e -> {
                    view.showContentError();
                }));
            } else {
                compositeDisposable.add(visitRepo.getVisitsApi("", pageNumber).subscribe(response -> {
                    processGetVisitsAPIResponse((GetVisitsApiResponse) response);
                    if (visits != null && !visits.isEmpty()) {
                        addItemsToList(visits);
                        view.setContentLoaded();
                    } else {
                        if (apiInProgress) {
                            view.showContentLoading();
                        } else {
                            view.showEmptyList();
                        }
                    }
                }, e -> {
                    view.showContentError();
                }));
            }
        }
    }

    private void processGetVisitsAPIResponse(GetVisitsApiResponse response) {
        if (response != null && response.getVisits() != null) {
            visits = response.getVisits();
        }
    }

    private void addItemsToList(List<Visit> visits) {
        for (Visit visit : visits) {
            arrayItems.add(new VisitDetailItem(visit));
        }
    }

    @Override
    public VisitListItem getListItemAtPosition(int position) {
        // Positions at or past the end return null.
        return position < arrayItems.size() ? arrayItems.get(position) : null;
    }

    @Override
    public int getListItemsCount() {
        return arrayItems.size();
    }

    @Override
    public void refreshList() {
        // The rows are not cleared yet; processVisitData clears them when the first page arrives.
        shouldClear = true;
        pageNumber = 1;
        fetchVisits();
    }

    @Override
    public void onFilterInputChanged(String userSearch) {
        // The new search text is sent with the current pageNumber and the reply is appended;
        // nothing is cleared here.
        this.userSearch = userSearch;
        if (isHistory) {
            getVisitsHistoryApi();
        } else {
            getVisitsApi();
        }
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
        // Disposing stops doOnSuccess and doOnError from running, so the flag is reset here or
        // later scroll events would stay blocked.
        apiInProgress = false;
    }

    @Override
    public void onScrollToBottom() {
        // Example: on page 2 with hasMore true and no request running, page 3 is requested; while
        // it runs, further scroll events are ignored.
        if (hasMore && !apiInProgress) {
            pageNumber += 1;
            if (isHistory) {
                getVisitsHistoryApi();
            } else {
                getVisitsApi();
            }
        }
    }

    private void fetchVisits() {
        if (isHistory) {
            getVisitsHistoryApi();
        } else {
            getVisitsApi();
        }

    }

    private void getVisitsApi() {
        // Captured so the error handler can tell whether pageNumber has moved on since this
        // request was made.
        final int requestedPage = pageNumber;
        compositeDisposable.add(visitRepo.getVisitsApi(userSearch, pageNumber)
                .doOnSubscribe(disposable -> apiInProgress = true)
                .doOnSuccess(response -> apiInProgress = false)
                .doOnError(e -> apiInProgress = false)
                .subscribe(response -> processVisitData((GetVisitsApiResponse) response), e -> {
                    // Errors are reported only while the list is still empty. A failed later page
                    // leaves the loaded items in place and is requested again on the next scroll.
                    if (arrayItems.isEmpty()) {
                        view.showContentError();
                        processApiErrorByType(view, e);
                    } else if (pageNumber == requestedPage && requestedPage > 1) {
                        pageNumber = requestedPage - 1;
                    }
                }));
    }

    private void getVisitsHistoryApi() {
        final int requestedPage = pageNumber;
        compositeDisposable.add(visitRepo.getHistoryVisitsApi(userSearch, pageNumber)
                .doOnSubscribe(disposable -> apiInProgress = true)
                .doOnSuccess(response -> apiInProgress = false)
                .doOnError(e -> apiInProgress = false)
                .subscribe(response -> processVisitData((GetVisitsApiResponse) response), e -> {
                    // Same rule as getVisitsApi. Example: page 3 fails while rows are shown and
                    // pageNumber is still 3, so it goes back to 2 and the next scroll asks for 3
                    // again.
                    if (arrayItems.isEmpty()) {
                        view.showContentError();
                        processApiErrorByType(view, e);
                    } else if (pageNumber == requestedPage && requestedPage > 1) {
                        pageNumber = requestedPage - 1;
                    }
                }));
    }

    private void handleEmptyList() {
        if (arrayItems == null || arrayItems.isEmpty()) {
            view.showEmptyList();
        } else {
            view.setContentLoaded();
        }
    }

    private void processVisitData(GetVisitsApiResponse response) {
        if (response != null) {
            // The old loader row is dropped first so new visits follow the last real row.
            removeLoaderItem();
            if (response.getVisits().isEmpty()) {
                view.showEmptyList();
            }
            List<Visit> responseData = response.getVisits();
            // The server's page number and hasMore replace the local values.
            pageNumber = response.getPageNumber();
            hasMore = response.hasMore();
            if (shouldClear) {
                arrayItems.clear();
                shouldClear = false;
            }
            // An empty page returns here without re-adding a loader row; handleEmptyList shows the
            // loaded state if earlier rows remain.
            if (responseData.isEmpty()) {
                handleEmptyList();
                return;
            }
            // Row count before this page, taken after the loader row was removed; it is the index
            // where the new rows start.
            int previousMaxIndexWithoutLoader = getListItemsCount();
            addItemsToList(responseData);
            if (arrayItems.isEmpty()) {
                handleEmptyList();
            } else {
                addLoaderItem();
                // Example: 20 rows before, 10 new visits and hasMore true give 31 rows with the
                // loader, and the view gets updateAdapterItems(20, 11); with hasMore false it gets
                // (20, 10).
                int lastUpdate = hasMore ? responseData.size() + 1 : responseData.size();
                showAndUpdateList(previousMaxIndexWithoutLoader, lastUpdate);
            }
        } else {
            view.showContentError();
        }
    }

    private void showAndUpdateList(int previousMaxIndexWithoutLoader, int lastUpdate) {
        view.setContentLoaded();
        view.updateAdapterItems(previousMaxIndexWithoutLoader, lastUpdate);
    }

    private void addLoaderItem() {
        if (hasMore) {
            arrayItems.add(new VisitLoaderItem() {
            });
        }
    }

    private void removeLoaderItem() {
        if (!arrayItems.isEmpty()) {
            // Only a trailing VisitLoaderItem is removed; a list ending in a visit is left alone.
            if (arrayItems.get(arrayItems.size() - 1) instanceof VisitLoaderItem) {
                arrayItems.remove(arrayItems.size() - 1);
            }
        }
    }

}
