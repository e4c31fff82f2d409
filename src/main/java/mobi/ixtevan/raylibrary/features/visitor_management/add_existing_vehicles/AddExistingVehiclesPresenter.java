/*
 * Holds one list of rows that the view's adapter reads by position, and fills it from the
 * interactor a page at a time. The first page loads when the view starts, and later pages load
 * from onScrollToBottom while the server reports more. Each response strips the trailing loader,
 * appends the vehicles the view has not already selected, re-adds the loader if needed, and tells
 * the view which range changed. Stopping the view disposes every pending request, so no callback
 * reaches a stopped view.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.common.PaginatorPresenter;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVehiclesApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.listing.items.ExistingVehicleDetailItem;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingLoaderItem;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;

/**
 * Pages through the host's saved vehicles for the "add existing vehicles" list, leaving out the
 * vehicles already on the visit; a loader row ends the list while more pages remain.
 */
public class AddExistingVehiclesPresenter extends PaginatorPresenter implements AddExistingContract.Presenter {
    private final AddExistingContract.Interactor interactor;
    private AddExistingContract.View view;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * This is the last page number the server reported. It is 0 before any load, so the first
     * request asks for page 1.
     */
    private int pageNumber = 0;
    private boolean hasMore = true;
    /**
     * Rows in display order: vehicle rows, then at most one loader row at the very end.
     */
    private final ArrayList<ExistingListItem> arrayItems = new ArrayList<>();

    public AddExistingVehiclesPresenter(AddExistingContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(AddExistingContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        getVehicles(true);
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.dispose();
    }

    @Override
    public ExistingListItem getListItemAtPosition(int position) {
        // A position past the end returns null instead of throwing.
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
            getVehicles(false);
        }
    }

    private void getVehicles(boolean isFresh) {
        // Only the first load shows the full loading state; later pages rely on the loader row.
        if (isFresh) {
            view.showContentLoading();
        }
        compositeDisposable.add(
                interactor.getVehicles(pageNumber + 1)
                        .subscribe(
                                apiResponse -> processGetVehiclesResponse((GetVehiclesApiResponse) apiResponse),
                                throwable -> {
                                    // On failure the rows stay as they were, including the loader
                                    // row.
                                    view.showContentError();
                                    processApiErrorByType(view, throwable);
                                }));
    }

    private void processGetVehiclesResponse(GetVehiclesApiResponse response) {
        // A null response is treated as an error and leaves the rows untouched.
        if (response == null) {
            view.showContentError();
            return;
        }
        // The loader is dropped before initialSize is taken, so the changed range starts where the
        // loader used to be.
        removeLoaderItem();
        int initialSize = arrayItems.size();
        this.pageNumber = response.getPageNumber();
        this.hasMore = response.hasMore();

        ArrayList<Vehicle> vehicles = response.getVehicles();
        addItemsToList(vehicles);
        // If no rows remain after filtering, for example because every vehicle on the first page
        // is already selected, the empty state shows with no loader, even when more pages exist.
        if (arrayItems.isEmpty()) {
            view.showEmptyList();
            return;
        }
        // A page with no vehicles redraws the list with no loader row, because the loader was
        // removed above and is not added back.
        if (vehicles.isEmpty()) {
            view.renderList();
            return;
        }
        addLoaderItem();
        // Example: 10 vehicles plus the loader make 11 rows. Removing the loader leaves 10, so
        // initialSize is 10. Adding 5 vehicles and a new loader gives 16, so 6 rows starting at
        // index 10 are reported.
        int sizeOfNewItems = arrayItems.size() - initialSize;
        view.showList();
        view.showNextPageContent(initialSize, sizeOfNewItems);
    }

    private void addItemsToList(ArrayList<Vehicle> vehicles) {
        // A null id list keeps every vehicle.
        List<Integer> selectedIds = view.getSelectedeVehiclesIds();
        for (Vehicle vehicle : vehicles) {
            if (selectedIds == null || !selectedIds.contains(vehicle.getId())) {
                arrayItems.add(new ExistingVehicleDetailItem(vehicle));
            }
        }
    }

    private void addLoaderItem() {
        // Added only while more pages exist, so the last page ends with a vehicle row.
        if (hasMore) {
            arrayItems.add(new ExistingLoaderItem());
        }
    }

    private void removeLoaderItem() {
        // Removes only a loader in the final slot, the one place addLoaderItem puts it.
        if (!arrayItems.isEmpty() && arrayItems.get(arrayItems.size() - 1) instanceof ExistingLoaderItem) {
            arrayItems.remove(arrayItems.size() - 1);
        }
    }
}
