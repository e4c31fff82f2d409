package mobi.ixtevan.raylibrary.fragment.entity.api;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.object.Entity;

/**
 * One page of a feature's entities, with the banner entities shown above the list and, for
 * donations, the number of the user's recurring donations.
 */
public class GetEntitiesResponse {
    private List<Entity> items = new ArrayList<>();
    private List<Entity> banners = new ArrayList<>();
    private boolean hasMore;
    /**
     * Pages count from 1, as in the presenter's first request.
     */
    private int currentPage = 1;
    private int recurringDonationsCount;

    /**
     * Never null: a null list from the parsed response becomes a new empty list, which is not
     * stored.
     */
    public List<Entity> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    public List<Entity> getBanners() {
        return banners != null ? banners : new ArrayList<>();
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRecurringDonationsCount() {
        return recurringDonationsCount;
    }
}
