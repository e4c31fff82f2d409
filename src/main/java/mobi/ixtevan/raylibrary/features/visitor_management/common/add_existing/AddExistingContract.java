/*
 * Bundles the view, presenter and interactor interfaces for a screen that lists existing vehicles
 * or visitors so the user can pick from them. The interactor returns page-numbered Single
 * responses for each kind of record. The presenter exposes the resulting list by item count and
 * position. The view reports what the user has selected, both as objects and as integer ids, and
 * switches between loading, error, empty and list states. It can also show a range of newly added
 * items.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing;

import io.reactivex.Single;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;

public class AddExistingContract {
    public interface View extends BaseView<Presenter> {
        List<Vehicle> getSelectedVehicles();

        List<Visitor> getSelectedVisitors();

        void showContentError();

        void showEmptyList();

        void showContentLoading();

        void showList();

        void renderList();

        void showNextPageContent(int startingPosition, int itemsCount);

        List<Integer> getSelectedeVehiclesIds();

        List<Integer> getSelectedeVisitorsIds();
    }

    public interface Presenter extends BasePresenter<View> {

        int getListItemsCount();

        ExistingListItem getListItemAtPosition(int position);
    }

    public interface Interactor {
        Single<ApiResponse> getVehicles(int page);

        Single<ApiResponse> getVisitors(int page);
    }

}
