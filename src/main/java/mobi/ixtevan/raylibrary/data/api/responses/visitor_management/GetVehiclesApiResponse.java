package mobi.ixtevan.raylibrary.data.api.responses.visitor_management;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of the vehicles the user registered before, which page it is and whether more pages follow.
 */
public class GetVehiclesApiResponse implements ApiResponse {

    private final ArrayList<Vehicle> vehicles;
    /**
     * Taken from "current_page", which is 0 when the reply omits it.
     */
    private final int pageNumber;
    private final boolean hasMore;

    /**
     * The argument order is items, page, hasMore, unlike the feed and submissions pages.
     */
    public GetVehiclesApiResponse(ArrayList<Vehicle> vehicles, int pageNumber, boolean hasMore) {
        this.vehicles = vehicles;
        this.pageNumber = pageNumber;
        this.hasMore = hasMore;
    }

    public ArrayList<Vehicle> getVehicles() {
        return vehicles;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
