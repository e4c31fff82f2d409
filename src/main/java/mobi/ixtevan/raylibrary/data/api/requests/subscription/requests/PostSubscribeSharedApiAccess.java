package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Subscribes a focal user and the users sharing a bundle with them (a group) against the
 * shared-based endpoint, with the body and reply of the slot-based request.
 */
public class PostSubscribeSharedApiAccess extends PostSubscribeSlotApiAccess {

    public Single<ApiResponse> subscribeShared(String bundle_id, String model_name, int user_id, String card_id, String google_pay_token,
                                     boolean auto_renewal, int payment_type, String group_id, ArrayList<String> users, String csc,
                                             String transactionId, String threeDsId) {
        // Only the endpoint key differs from the slot-based subscribe. Every argument is passed to
        // subscribe unchanged and in the same order, so it must match that signature.
        return subscribe("shared-based", bundle_id, model_name, user_id, card_id, google_pay_token, auto_renewal, payment_type,
                group_id, users, csc, transactionId, threeDsId);
    }
}
