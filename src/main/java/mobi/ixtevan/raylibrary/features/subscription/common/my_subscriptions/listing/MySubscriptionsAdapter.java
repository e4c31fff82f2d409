/*
 * Feeds a RecyclerView of the user's subscriptions from the presenter, which owns the list. Item
 * count, each item and its type all come from presenter calls on every query. Type 1 items inflate
 * a loader row; every other type inflates a subscription card. Only type 0 is bound, through
 * helpers that set the titles, the cycle end date, the state badge and an invalid-payment warning.
 * The isArchived flag, fixed at construction, switches the date label to the expired form and
 * hides the state badge. Tapping a card passes its SubscriptionDetails to the listener.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsContract;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionDetailItem;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items.MySubscriptionListItem;
import mobi.ixtevan.raylibrary.utils.StatusUtils;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

public class MySubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private MySubscriptionsContract.Presenter presenter;
    private OnCallbackListener listener;
    /**
     * Set once in the constructor; for every row it changes the date label and hides the state
     * badge.
     */
    private boolean isArchived;

    public MySubscriptionsAdapter(Context context, MySubscriptionsContract.Presenter presenter,
                                  boolean isArchived, OnCallbackListener listener){
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
        this.isArchived = isArchived;
        inflater =  LayoutInflater.from(context);
    }

    /*
    * recupero l'item in posizione
    * */
    private MySubscriptionListItem getItemAt(int position){
        return presenter.getListItemAtPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        MySubscriptionListItem item = getItemAt(position);
        // A null item maps to type 0, so it gets a subscription card, which onBindViewHolder then
        // hides.
        if(item != null) return item.getType();
        return 0;
    }

    /*
    * istanzio uno tra i due tipi di viewholder
    * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 = loader item
        if(viewType == 1){
            View viewItem = inflater.inflate(R.layout.item_loader, parent, false);
            return new LoadingViewHolder(viewItem);
        }
        // Any view type other than 1 falls through to the subscription layout.
        View userItem = inflater.inflate(R.layout.item_my_subscription, parent, false);
        return new SubscriptionViewHolder(userItem);
    }

    /*
    * popolo l'item
    * */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 0 = subscription detail item
        if(holder.getItemViewType() == 0){
            SubscriptionViewHolder mySubscriptionVH = (SubscriptionViewHolder) holder;
            // The cast expects every type 0 item to be a MySubscriptionDetailItem.
            MySubscriptionDetailItem item = (MySubscriptionDetailItem) getItemAt(position);
            if(item == null) {
                mySubscriptionVH.vMySubscription.setVisibility(View.GONE);
                return;
            }
            SubscriptionDetails subscriptionDetails = item.getDetails();
            if(subscriptionDetails == null){
                mySubscriptionVH.vMySubscription.setVisibility(View.GONE);
                return;
            }
            // Visibility is reset here because a recycled holder may have been hidden by an
            // earlier bind whose item or details were null.
            mySubscriptionVH.vMySubscription.setVisibility(View.VISIBLE);
            fillTitles(mySubscriptionVH, subscriptionDetails.getBundleTitle(), subscriptionDetails.getCategory(),
                       subscriptionDetails.getModelTitle());
            boolean isRenewable = subscriptionDetails.isAutoRenewable();
            fillDateField(mySubscriptionVH, subscriptionDetails.getNextBillingDateTimestamp(),isRenewable);
            fillSubscriptionState(mySubscriptionVH, subscriptionDetails.getSubscriptionState(),isRenewable);
            warnPaymentMethod(mySubscriptionVH, subscriptionDetails.isInvalidPaymentMethod());
            // The lambda captures this row's details and is replaced on each bind, so a recycled
            // holder reports the subscription it now shows.
            mySubscriptionVH.vMySubscription.setOnClickListener(view -> {if(listener != null) listener.onSubscriptionSelected(subscriptionDetails);});
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getListItemsCount();
    }

    /**
     * setta i titoli di ciascuna sottoscrizione
     * **/
    private void fillTitles(SubscriptionViewHolder myPolicyViewHolder, String bundleTitle,
                            SubscriptionCategory category, String subscriptionTitle){
        // Each of the three titles is hidden when null, so missing data leaves no empty line; the
        // category line also hides when the category exists but its name is null.
        if(bundleTitle != null) {
            myPolicyViewHolder.tvBundleTitle.setVisibility(View.VISIBLE);
            myPolicyViewHolder.tvBundleTitle.setText(bundleTitle);
        }
        else myPolicyViewHolder.tvBundleTitle.setVisibility(View.GONE);

        if(category != null) {
            String categoryTitle = category.getName();
            if (categoryTitle != null) {
                myPolicyViewHolder.tvCategoryTitle.setVisibility(View.VISIBLE);
                myPolicyViewHolder.tvCategoryTitle.setText(categoryTitle);
            } else myPolicyViewHolder.tvCategoryTitle.setVisibility(View.GONE);
        }
        else myPolicyViewHolder.tvCategoryTitle.setVisibility(View.GONE);

        if(subscriptionTitle != null) {
            myPolicyViewHolder.tvModelTitle.setVisibility(View.VISIBLE);
            myPolicyViewHolder.tvModelTitle.setText(subscriptionTitle);
        }
        else myPolicyViewHolder.tvModelTitle.setVisibility(View.GONE);
    }

    /**
     * indico in caso di metodo di pagamento che non è più valido
     * **/
    private void warnPaymentMethod(SubscriptionViewHolder subscriptionViewHolder, boolean isInvalidMethod){
        if(isInvalidMethod) subscriptionViewHolder.tvInvalid.setVisibility(View.VISIBLE);
        else subscriptionViewHolder.tvInvalid.setVisibility(View.GONE);
    }

    /*
     * fill date field to display cycle end with appropriate label
     */
    private void fillDateField(SubscriptionViewHolder mySubscriptionVH, long endDateTimestamp,boolean isRenewable){
        // A timestamp of 0 hides both the label and the date.
        if(endDateTimestamp != 0) {
            mySubscriptionVH.tvEndCycle.setVisibility(View.VISIBLE);
            mySubscriptionVH.tvEndCycleDate.setVisibility(View.VISIBLE);
            String endCycleLabel;
            // Archived is checked before renewability, so an archived renewable subscription still
            // gets the expired_on label in the danger color.
            if (isArchived){
                endCycleLabel = getString(R.string.expired_on) + ":";
                mySubscriptionVH.tvEndCycleDate.setTextColor(
                        StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
            }
            else if(isRenewable) {
                endCycleLabel = getString(R.string.renews_on) + ":";
                mySubscriptionVH.tvEndCycleDate.setTextColor(
                        ContextCompat.getColor(context, R.color.color_4a4a4a));
            }
            else {
                endCycleLabel = getString(R.string.expires_on) + ":";
                mySubscriptionVH.tvEndCycleDate.setTextColor(
                        StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
            }
            mySubscriptionVH.tvEndCycle.setText(endCycleLabel);

            // StringDateConverter formats the millisecond timestamp; the colon belongs to the
            // label, not to the date.
            String endDate = StringDateConverter.getDateFromMillis(endDateTimestamp);
            mySubscriptionVH.tvEndCycleDate.setText(endDate);

        }
        else {
            mySubscriptionVH.tvEndCycle.setVisibility(View.GONE);
            mySubscriptionVH.tvEndCycleDate.setVisibility(View.GONE);
        }
    }

    /**
     * indica lo stato della sottoscrizione
     * **/
    private void fillSubscriptionState(SubscriptionViewHolder mySubscriptionVH, SubscriptionDetails.SubscriptionState subscriptionState,boolean isRenewable) {
        // Archived rows hide the badge and do not read the state.
        if(isArchived) mySubscriptionVH.tvState.setVisibility(View.GONE);
        else {
            mySubscriptionVH.tvState.setVisibility(View.VISIBLE);
            // Each case sets both text and color; a state not listed here leaves the badge with
            // whatever text and color the holder had before.
            switch (subscriptionState) {
                case POSTED:
                    mySubscriptionVH.tvState.setText(R.string.pending_payment);
                    mySubscriptionVH.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING));
                    break;
                case SUBSCRIBED:
                    // SUBSCRIBED reads subscribed when auto-renewing and active otherwise, both in
                    // the success color.
                    if(isRenewable) mySubscriptionVH.tvState.setText(R.string.subscribed);
                    else mySubscriptionVH.tvState.setText(R.string.active);
                    mySubscriptionVH.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.SUCCESS));
                    break;
                case UNSUBSCRIBED:
                    mySubscriptionVH.tvState.setText(R.string.unsubscribed);
                    mySubscriptionVH.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                    break;
                case FAILED:
                    mySubscriptionVH.tvState.setText(R.string.failed);
                    mySubscriptionVH.tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                    break;
            }
        }
    }

    /**
     * Resolves strings through the context passed to the constructor.
     */
    private String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Callbacks
     */
    public interface OnCallbackListener {
        void onSubscriptionSelected(SubscriptionDetails subscriptionDetails);
    }

    /**
     * ViewHolder per il rendering degli item di tipo DETAIL
     **/
    static class SubscriptionViewHolder extends RecyclerView.ViewHolder{

        private TextView tvBundleTitle;
        private TextView tvEndCycle;
        private TextView tvEndCycleDate;
        private TextView tvState;
        private TextView tvInvalid;
        private TextView tvCategoryTitle;
        private TextView tvModelTitle;
        private View vMySubscription;

        /**
         * Each child is looked up once per holder, so a bind does not repeat findViewById.
         */
        SubscriptionViewHolder(View itemView) {
            super(itemView);
            tvCategoryTitle = itemView.findViewById(R.id.tvCategoryTitle);
            vMySubscription = itemView.findViewById(R.id.vMySubscription);
            tvState = itemView.findViewById(R.id.tvState);
            tvInvalid = itemView.findViewById(R.id.tvInvalid);
            tvBundleTitle = itemView.findViewById(R.id.tvBundleTitle);
            tvModelTitle = itemView.findViewById(R.id.tvModelTitle);
            tvEndCycle = itemView.findViewById(R.id.tvEndCycle);
            tvEndCycleDate = itemView.findViewById(R.id.tvEndCycleDate);
        }
    }

    /**
     * Holder for the type 1 loader row; it keeps no child references because it is never bound.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder{

        LoadingViewHolder(View itemView) { super(itemView); }
    }
}
