/*
 * Drives a paged, searchable entity list for the attached view. Starting loads page one, scrolling
 * to the bottom asks for the next page while the server reports more, and a changed search
 * restarts from page one. All requests share one CompositeDisposable, so each new load cancels the
 * one before it and stopping the view cancels everything. The success and error callbacks update
 * pageNumber, hasMore and lastSearchedQuery on the main thread. onViewAttached must run before any
 * other call, since every load reads the view.
 */
package mobi.ixtevan.raylibrary.fragment.entity.ui;

import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;
import mobi.ixtevan.raylibrary.fragment.entity.api.GetEntitiesResponse;

/**
 * Pages in the entities of the view's feature, filtered by the search text. The first page also
 * brings the banners, and for donations the count shown on the recurring donations tab.
 */
public class EntityPresenterImpl implements EntityContract.Presenter {

    private static final String TYPE_DONATIONS = "donations";

    private final EntitiesService service;
    private final CompositeDisposable disposable;
    private EntityContract.View view;

    /**
     * The last page that loaded successfully; the next scroll asks for pageNumber + 1.
     */
    private int pageNumber = 1;
    private boolean hasMore = false;
    private boolean loading = false;
    /**
     * searchQuery is the text typed most recently. lastSearchedQuery is the query of the last
     * successful load, so repeating the same text does not reload.
     */
    private String searchQuery = "";
    private String lastSearchedQuery = "";

    @Inject
    public EntityPresenterImpl(EntitiesService service, CompositeDisposable disposable) {
        this.service = service;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(EntityContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        loadFirstPage();
    }

    @Override
    public void onViewStopped() {
        // Cleared requests never call back, so loading is reset here; otherwise scrolling would
        // stay blocked after the view starts again.
        disposable.clear();
        loading = false;
    }

    @Override
    public void onScrollToBottom() {
        // Prevents a second request while one is in flight and any request past the last page. For
        // example, after page 2 succeeds with hasMore true, this asks for page 3.
        if (hasMore && !loading) {
            loadPage(pageNumber + 1);
        }
    }

    @Override
    public void onSearchEntities(String searchString) {
        searchQuery = searchString;
        // Reloads when the text differs from the last loaded query, or while a load is running,
        // since that load may be for older text.
        if (loading || !searchString.equals(lastSearchedQuery)) {
            loadFirstPage();
        }
    }

    @Override
    public void onSearchCleared() {
        searchQuery = "";
        // Clearing reloads the unfiltered list only if the shown list was filtered or a load was
        // in flight.
        if (loading || !TextUtils.isEmpty(lastSearchedQuery)) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        view.setContentLoading();
        loadPage(1);
    }

    private void loadPage(final int page) {
        // A new first page replaces any page still loading.
        disposable.clear();
        // Set before subscribing so that scroll and search calls see the request as in flight.
        loading = true;
        // Captured now, so the callback records and reports the text this request used even if the
        // user types more in the meantime.
        final String query = searchQuery;
        disposable.add(service.getEntities(view.getFeatureType(), page, TextUtils.isEmpty(query) ? null : query, DomainManager.getActiveDomainId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetEntitiesResponse>() {
                    @Override
                    public void onSuccess(GetEntitiesResponse response) {
                        loading = false;
                        // Recorded only on success, so a failed search still differs from
                        // lastSearchedQuery and the next identical search retries it.
                        lastSearchedQuery = query;
                        hasMore = response.getHasMore();
                        pageNumber = page;
                        if (page == 1) {
                            if (response.getItems().isEmpty()) {
                                // The message on an empty first page depends on whether a search
                                // filter was applied.
                                view.showErrorMsg(TextUtils.isEmpty(query) ? R.string.no_items_available : R.string.no_results_found);
                            } else {
                                view.setLoadingComplete();
                            }
                            // Set even when empty, so an earlier query's results are replaced.
                            view.setEntityProfiles(response.getItems(), hasMore);
                            view.setBanners(response.getBanners());
                            // getFeature may be null, so the name check is guarded; only the
                            // donations feature gets the recurring-donations tab count.
                            if (view.getFeature() != null && TYPE_DONATIONS.equals(view.getFeature().getName())) {
                                view.setUpperTabLayout(R.string.recurring_donations, response.getRecurringDonationsCount());
                            }
                        } else {
                            view.addEntityProfiles(response.getItems(), hasMore);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (page == 1) {
                            view.showErrorMsg(R.string.error_again);
                        } else {
                            // The loader row goes away; the list keeps what it has.
                            hasMore = false;
                            // An empty append with false tells the view that no more pages follow.
                            view.addEntityProfiles(new java.util.ArrayList<>(), false);
                        }
                    }
                }));
    }
}
