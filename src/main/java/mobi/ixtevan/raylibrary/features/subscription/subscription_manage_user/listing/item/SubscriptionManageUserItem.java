package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

/**
 * One row of the manage users list: a slot of the subscription with the user it is assigned to
 * (none for an open slot) and the benefits consumed on it. Passed between screens as Serializable.
 */
public class SubscriptionManageUserItem implements Serializable {

    /**
     * Null for an open slot. SubscriptionUser and SubscriptionBenefit must also be Serializable,
     * or writing this item fails.
     */
    private final SubscriptionUser user;
    private final ArrayList<SubscriptionBenefit> benefits;
    private final String slotId;
    private final boolean notAssigned;

    public SubscriptionManageUserItem(SubscriptionUser user, ArrayList<SubscriptionBenefit> benefits,
                                      String slotId, boolean notAssigned) {
        this.user = user;
        this.benefits = benefits;
        this.slotId = slotId;
        this.notAssigned = notAssigned;
    }

    public SubscriptionUser getUser() {
        return user;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean isNotAssigned() {
        return notAssigned;
    }
}
