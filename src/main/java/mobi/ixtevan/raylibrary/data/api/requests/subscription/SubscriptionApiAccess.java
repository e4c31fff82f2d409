package mobi.ixtevan.raylibrary.data.api.requests.subscription;

import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;

/**
 * Base of the requests to the subscription manager (RayUrlServer.getSubscriptionUrl); they are
 * sent and answered like every ApiAccess request.
 */
public abstract class SubscriptionApiAccess extends ApiAccess {
}
