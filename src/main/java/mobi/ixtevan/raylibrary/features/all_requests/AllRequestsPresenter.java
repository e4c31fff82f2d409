/*
 * State lives in four fields: currentPage counts the pages loaded, hasMore and isLoading gate
 * further requests, and hasItems decides whether a failure or an empty reply shows the error or
 * empty screen or is ignored. onViewStarted resets all of them before the first request, and every
 * request goes through loadNextPage.
 */
package mobi.ixtevan.raylibrary.features.all_requests;

import io.reactivex.disposables.CompositeDisposable;
import mobi.ixtevan.raylibrary.data.api.responses.all_requests.GetAllSubmissionsApiResponse;

/**
 * Pages through the submissions: the first page when the view starts (with the loading state),
 * the next one when the list is scrolled to the bottom while more remain. A page request is not
 * repeated while one is running.
 */
public class AllRequestsPresenter implements AllRequestsContract.Presenter {

    private final int perPage;
    private final AllRequestsContract.Interactor interactor;
    private AllRequestsContract.View view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int currentPage = 0;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private boolean hasItems = false;

    public AllRequestsPresenter(int perPage, AllRequestsContract.Interactor interactor) {
        this.perPage = perPage;
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(AllRequestsContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        compositeDisposable.clear();
        currentPage = 0;
        hasMore = true;
        hasItems = false;
        // Clearing the disposables cancels a running request whose callback would have reset
        // isLoading, so the flag is reset here.
        isLoading = false;
        view.showContentLoading();
        loadNextPage();
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    @Override
    public void onListScrolledToBottom() {
        if (hasMore && !isLoading) {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        isLoading = true;
        compositeDisposable.add(interactor.getSubmissions(perPage, currentPage + 1)
                .subscribe(apiResponse -> {
                    isLoading = false;
                    processResponse((GetAllSubmissionsApiResponse) apiResponse);
                }, throwable -> {
                    isLoading = false;
                    // Once items are shown, a failed later page leaves the list as it is;
                    // currentPage and hasMore are unchanged, so the next scroll to the bottom asks
                    // for the same page again.
                    if (!hasItems) view.showContentError();
                }));
    }

    private void processResponse(GetAllSubmissionsApiResponse response) {
        if (response == null) {
            if (!hasItems) view.showContentError();
            return;
        }
        // Read before currentPage is updated; on the first reply currentPage is still 0.
        boolean firstPage = currentPage == 0;
        // Prefers the page number the server reports; if it reports 0, the count just advances, so
        // after the first request currentPage becomes 1.
        currentPage = response.getCurrentPage() > 0 ? response.getCurrentPage() : currentPage + 1;
        hasMore = response.hasMore();
        if (response.getSubmissions() != null && !response.getSubmissions().isEmpty()) {
            hasItems = true;
        }
        // hasItems stays true until the next start, so an empty later page still reaches
        // onSubmissionsReceived with its hasMore flag.
        if (!hasItems) {
            view.showEmptyList();
            return;
        }
        view.showContentList();
        view.onSubmissionsReceived(response.getSubmissions(), hasMore);
        if (firstPage) view.onScrollToTop();
    }
}
