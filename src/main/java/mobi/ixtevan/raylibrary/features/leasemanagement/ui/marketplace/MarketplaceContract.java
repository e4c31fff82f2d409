/*
 * Connects the marketplace presenter to its view. The presenter takes scroll, search text, cleared
 * search and filter events. The view shows loading and error states, paged units and the available
 * search filters.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import java.util.List;
import java.util.Map;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;

/**
 * MVP contract of the marketplace: a searchable, filterable, paged list of units.
 */
public interface MarketplaceContract {

    interface Presenter extends BasePresenter<View> {

        void onScrollToBottom();

        void onSearchMarketplace(String text);

        void onSearchCleared();

        /**
         * null clears the filters.
         */
        void onSearchWithFilter(Map<String, String> params);
    }

    interface View {

        void setContentLoading();

        void setError(int errRes);

        void setLoadingComplete();

        /**
         * Each batch of units comes with hasMore, so the view learns from the same call whether
         * another page may follow.
         */
        void setUnits(List<MarketplaceUnit> units, boolean hasMore);

        void addUnites(List<MarketplaceUnit> units, boolean hasMore);

        void setupSearchFilters(Map<String, SearchFilter> filtersMap);
    }
}
