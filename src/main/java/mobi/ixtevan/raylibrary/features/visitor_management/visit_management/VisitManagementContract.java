/*
 * Defines the two sides of a paged, searchable visit list: the presenter holds the rows and paging
 * state, and the view shows loading, error, empty or loaded states and refreshes its adapter.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items.VisitListItem;

public class VisitManagementContract {
    public interface Presenter extends BasePresenter<View> {

        VisitListItem getListItemAtPosition(int position);

        int getListItemsCount();

        void refreshList();

        void resetPageNumber();

        void setSearching();

        void onFilterInputChanged(String userSearch);
    }

    public interface View extends BaseView<Presenter> {

        void showContentError();

        void showEmptyList();

        void setContentLoaded();

        /**
         * The first argument is the row count before the new page, the second how many rows were
         * added, including a trailing loader row.
         */
        void updateAdapterItems(int previousMaxIndexWithoutLoader, int lastUpdate);

        void showContentLoading();
    }
}
