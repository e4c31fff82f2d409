package mobi.ixtevan.raylibrary.common.searchfilter.ui;

import java.util.Map;

/**
 * Receives what the user chose on SearchFilterFragment.
 */
public interface SearchFilterCallback {

    /** The filters applied, as request parameters (filter key to selected value). */
    void onSearchForParams(Map<String, String> params);

    /** No filter is applied any more. */
    void onFilterCleared();
}
