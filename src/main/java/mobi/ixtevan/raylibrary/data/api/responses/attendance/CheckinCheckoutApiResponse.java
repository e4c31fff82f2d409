package mobi.ixtevan.raylibrary.data.api.responses.attendance;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/** The server accepted a check-in or check-out; mode is the one sent (1 in, 2 out). */
public class CheckinCheckoutApiResponse implements ApiResponse {

    /**
     * This is the value given to the constructor. Nothing here checks that it is 1 or 2.
     */
    private final int mode;

    public CheckinCheckoutApiResponse(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
