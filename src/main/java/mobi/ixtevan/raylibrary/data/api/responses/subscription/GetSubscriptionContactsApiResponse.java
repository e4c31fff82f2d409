/*
 * Wraps the SubscriptionFocalGroup entries that a subscription can be shared with. The list is
 * kept as passed, with no null check, and getFocalGroups returns that same reference.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The groups of contacts a subscription can be shared with.
 */
public class GetSubscriptionContactsApiResponse implements ApiResponse {

    private final ArrayList<SubscriptionFocalGroup> focalGroups;

    public GetSubscriptionContactsApiResponse(ArrayList<SubscriptionFocalGroup> focalGroups) {
        this.focalGroups = focalGroups;
    }

    public ArrayList<SubscriptionFocalGroup> getFocalGroups() {
        return focalGroups;
    }
}
