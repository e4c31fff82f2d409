/*
 * Binds a list of FoodOrder records into RecyclerView rows, one item_order row per order.
 * onCreateViewHolder inflates the row and the inner ViewHolder looks up its views once;
 * onBindViewHolder then fills them from the order at that position. Binding builds a sub-view for
 * each line item, sums the line subtotals into the subtotal label, paints a progress strip from
 * the order state, and wires a click that expands or collapses the details section. The isHistory
 * flag, fixed at construction, switches every row between a live tracking layout and a past-order
 * layout with a status label, optional star rating and cancellation reason.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.FoodOrder;
import mobi.ixtevan.raylibrary.object.Order;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.view.SmallStarsDisplay;
import mobi.ixtevan.rayui.FFTextView;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, not copied; getItemCount and onBindViewHolder read it
     * directly.
     */
    private ArrayList<FoodOrder> foodOrders;
    private Context mContext;

    /**
     * One counter for the whole adapter, not one per row: a click on any row adds 180 to it, and
     * the clicked row's arrow is rotated to the running total.
     */
    private int orderArrowAngle;

    private boolean isHistory;

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id does not follow an order if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only hands a recycled holder back
        // to the same position, and at least one holder is created per position shown.
        return position;
    }

    /**
     * isHistory cannot change later; it chooses the history or live branch in every bind.
     */
    public OrdersAdapter(Context context, ArrayList<FoodOrder> foodOrders, boolean isHistory) {
        this.mContext = context;
        this.foodOrders = foodOrders;
        this.isHistory = isHistory;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrdersAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FoodOrder order = foodOrders.get(position);
        final ArrayList<Order> orders = foodOrders.get(position).getOrders();
        // Resolved once per bind and used only in the footer total text.
        final String paymentMethod = getPaymentMethod(order.getPaymentMethod());

        // A holder can be bound again, so old line-item views are cleared first; without this,
        // each rebind would append a duplicate set of items.
        holder.orderItemsLayout.removeAllViews();
        float subtotal = 0;
        for (int i = 0; i < orders.size(); i++) {
            // Inflated with no parent; the addView call at the end of the loop attaches it to the
            // items layout.
            View itemFoodView = LayoutInflater.from(mContext).inflate(R.layout.item_food_item, null);

            // The credits switch and the button in this item layout are hidden, so the row only
            // displays the item.
            itemFoodView.findViewById(R.id.apply_credits_switch).setVisibility(View.GONE);
            itemFoodView.findViewById(R.id.btn_ex).setVisibility(View.GONE);
            ((FFTextView) itemFoodView.findViewById(R.id.textView_name)).setText(orders.get(i).getFoodItem().getName());
            ((FFTextView) itemFoodView.findViewById(R.id.textView_quantity)).setText(String.format("x%s", orders.get(i).getQuantity()));
            // Items paid with credits show their credit subtotal in the v1_credits string at 12sp;
            // other items hide that text.
            if (orders.get(i).isPaidWithCredits()){
                TextView applyCredits = itemFoodView.findViewById(R.id.apply_x_credits_text);
                applyCredits.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                applyCredits.setText(mContext.getString(R.string.v1_credits, String.valueOf(orders.get(i).getItemSubtotalCredits())));
            } else {
                itemFoodView.findViewById(R.id.apply_x_credits_text).setVisibility(View.GONE);
            }

            // Both getters must return non-null strings, because equals is called on them
            // directly. The comments line is hidden only when both are empty.
            if (orders.get(i).getAdditionalDetails().equals("") && orders.get(i).getAdditionalItemsObject().equals("")) {
                itemFoodView.findViewById(R.id.textView_comments).setVisibility(View.GONE);
            } else {
                // details first, followed by the additional items
                String comments = "";
                // The trailing space separates details from the items text; e.g. details "no
                // onions" and items "extra cheese" give "no onions extra cheese", while empty
                // details give just "extra cheese".
                if (!orders.get(i).getAdditionalDetails().equals("")) {
                    comments = String.format("%s ", orders.get(i).getAdditionalDetails());
                }

                ((FFTextView) itemFoodView.findViewById(R.id.textView_comments)).setText(comments + orders.get(i).getAdditionalItemsObject());
            }

            FFTextView totalTextView = itemFoodView.findViewById(R.id.textView_total);
            // The subtotal string is parsed without a try, so a non-numeric value throws out of
            // onBindViewHolder.
            float itemSubTotal = Float.parseFloat(orders.get(i).getSubTotal());
            // The order's subtotal is the sum of its line subtotals, not a value read from the
            // order; e.g. lines "12.50" and "3.00" give 15.5.
            subtotal += itemSubTotal;
            totalTextView.setText(getFormattedAmount(itemSubTotal, order.getCurrency()));

            // Only the last item hides its dashed separator, so separators appear only between
            // items.
            if (i == orders.size() - 1){
                itemFoodView.findViewById(R.id.dashed_separator).setVisibility(View.GONE);
            }

            holder.orderItemsLayout.addView(itemFoodView);
        }

        // Set on every bind, replacing the previous listener. Each click flips the selected flag;
        // selected means the details are shown and the label offers to hide them, unselected means
        // the reverse.
        holder.viewOrder.setOnClickListener(v -> {
            orderArrowAngle += 180;
            holder.orderArrow.setRotationX(orderArrowAngle);
            holder.viewOrder.setSelected(!holder.viewOrder.isSelected());

            if (holder.viewOrder.isSelected()) {
                holder.expandableLayout.setVisibility(View.VISIBLE);
                holder.orderDetails.setText(mContext.getResources().getString(R.string.hide_details));
            } else {
                holder.expandableLayout.setVisibility(View.GONE);
                holder.orderDetails.setText(mContext.getResources().getString(R.string.view_details));
            }
        });

        holder.restaurantTitle.setText(order.getRestaurantName());
        // The order time is a string of seconds; multiplying by 1000 gives the milliseconds the
        // formatter takes. Long.parseLong throws on a non-numeric value.
        holder.orderTime.setText(S.utils.getFormattedTimeString(Long.parseLong(order.getOrderTime()) * 1000, "dd MMM, yyyy h:mm a"));

        // Uses the summed line subtotals from the loop above.
        holder.subtotalLabel.setText(getFormattedAmount(subtotal, order.getCurrency()));
        // A delivery fee that is not a number is logged and skipped, leaving the label with
        // whatever text it had before.
        try {
            holder.deliveryFeeValueTextView.setText(getFormattedAmount(Float.valueOf(order.getDeliveryFee()), order.getCurrency()));
        } catch (NumberFormatException  e) {
            e.printStackTrace();
        }
        // Unlike the delivery fee, the total is parsed outside any try, so a bad value throws.
        holder.orderTotalLabel.setText(getFormattedAmount(Float.valueOf(order.getTotal()), order.getCurrency()));

        // Both credit views are shown or hidden together on every bind, so a reused holder never
        // keeps stale credit text.
        if (order.hasAmountPaidWithCredits()) {
            holder.totalCreditsLabelText.setVisibility(View.VISIBLE);
            holder.totalCreditsText.setVisibility(View.VISIBLE);
            holder.totalCreditsText.setText(mContext.getString(R.string.v1_credits, String.valueOf(order.getTotalCredits())));
        } else {
            holder.totalCreditsLabelText.setVisibility(View.GONE);
            holder.totalCreditsText.setVisibility(View.GONE);
        }
        // Total plus payment label, e.g. "USD 20.00 (Cash)" for currency "USD", formatter output
        // "20.00" and method 1; an unknown method code gives "USD 20.00 ()".
        holder.totalCountTextView.setText(String.format("%s (%s)", getFormattedAmount(Float.valueOf(order.getTotal()), order.getCurrency()), paymentMethod));
        holder.orderNumberTextViewValue.setText(String.valueOf(order.getId()));
        holder.userInfoTextView.setText(String.format("%s - %s", order.getUserName(), order.getPhoneNumber()));
        holder.userLocationTextView.setText(order.getAddress());

        // The cast requires the image's parent to be a FrameLayout. Width and height are raw
        // pixels, 170 here; the same params object is enlarged to 220 in the history branch below.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.restaurantImageView.getLayoutParams();
        layoutParams.width = 170;
        layoutParams.height = 170;
        holder.restaurantImageView.setLayoutParams(layoutParams);

        holder.restaurantImageView.setImageUrl(order.getRestaurantImage());

        // State 1 greens only "confirmed", 2 also "on the way" and "ready", 3 everything. Both the
        // delivery and pickup strips are painted whichever one is visible. Any other state leaves
        // the drawables and colours as they already were.
        switch (order.getOrderState()) {
            case 1:
                holder.confirmedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line));
                holder.onTheWayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_grey_line));
                holder.deliveredTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_grey_line));

                holder.confirmedPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line_long));
                holder.readyPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_grey_line_long));
                holder.confirmedTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.onTheWayTextView.setTextColor(mContext.getResources().getColor(R.color.color_d5d5d5));
                holder.deliveredTextView.setTextColor(mContext.getResources().getColor(R.color.color_d5d5d5));
                holder.confirmedPickupTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.readyPickupTextView.setTextColor(mContext.getResources().getColor(R.color.color_d5d5d5));
                break;
            case 2:
                holder.confirmedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line));
                holder.onTheWayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line));
                holder.deliveredTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_grey_line));

                holder.confirmedPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line_long));
                holder.readyPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_grey_line_long));
                holder.confirmedTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.onTheWayTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.deliveredTextView.setTextColor(mContext.getResources().getColor(R.color.color_d5d5d5));
                holder.confirmedPickupTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.readyPickupTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                // This later green line replaces the grey one set above, so in state 2 the
                // ready-for-pickup step ends up green.
                holder.readyPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line_long));
                break;
            case 3:
                holder.confirmedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line));
                holder.onTheWayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line));
                holder.deliveredTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line));

                holder.confirmedPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line_long));
                holder.readyPickupTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(mContext, R.drawable.order_green_line_long));
                holder.confirmedTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.onTheWayTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.deliveredTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.confirmedPickupTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                holder.readyPickupTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
                break;
        }

        // Past orders hide the whole progress strip and show a single status label instead.
        if (isHistory) {
            holder.confirmedTextView.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.GONE);

            holder.onTheWayTextView.setVisibility(View.GONE);
            holder.deliveredTextView.setVisibility(View.GONE);

            holder.confirmedPickupTextView.setVisibility(View.GONE);
            holder.readyPickupTextView.setVisibility(View.GONE);

            holder.orderStatusTextView.setVisibility(View.VISIBLE);

            // Pickup orders have no delivery address, so the customer and address rows and their
            // separator are hidden.
            if (order.isPickup()) {
                holder.userInfoTextView.setVisibility(View.GONE);
                holder.deliveringToTextView.setVisibility(View.GONE);
                holder.userLocationTextView.setVisibility(View.GONE);
                holder.fourthSeparator.setVisibility(View.GONE);
            }

            // History rows use a larger 220-pixel image, overriding the 170 set above.
            layoutParams.width = 220;
            layoutParams.height = 220;
            holder.restaurantImageView.setLayoutParams(layoutParams);

            // Same "Total:" text the ViewHolder constructor already sets.
            String totalText = mContext.getResources().getString(R.string.total) + ":";
            holder.totalTextView.setText(totalText);

            holder.deliveringToTextView.setText(mContext.getResources().getString(R.string.delivered_to));

            // States 3 and 6 count as completed, 4 and 5 as canceled; any other state leaves the
            // status label as it was.
            switch (order.getOrderState()) {
                case 3:
                case 6:
                    // Only state 6 carries a rating. This method only ever makes the stars
                    // visible, never hides them.
                    if (order.getOrderState() == 6) {
                        holder.starsRating.setVisibility(View.VISIBLE);
                        holder.starsRating.setValue(order.getOrderRating());
                    }

                    holder.orderStatusTextView.setTextColor(mContext.getResources().getColor(R.color.color_6bc048));
                    // The completed label depends on delivery type: picked up for pickup orders,
                    // delivered otherwise.
                    if (order.isPickup()) {
                        holder.orderStatusTextView.setText(R.string.picked_up);
                    } else {
                        holder.orderStatusTextView.setText(R.string.delivered);
                    }
                    break;
                case 4:
                case 5:
                    // Red status text for both canceled states.
                    holder.orderStatusTextView.setTextColor(mContext.getResources().getColor(R.color.color_f84f50));
                    holder.orderStatusTextView.setText(R.string.canceled);

                    // The reason row shows only when the order has a state comment. Only the label
                    // part of the string is coloured.
                    if (!TextUtils.isEmpty(order.getStateComment())) {
                        // The separator and reason row are only ever switched to visible in this
                        // method.
                        holder.fifthSeparator.setVisibility(View.VISIBLE);
                        holder.reasonForCancelationTextView.setVisibility(View.VISIBLE);
                        holder.reasonForCancelationTextView.setText(Html.fromHtml("<font color=\"#cf2d40\">" + mContext.getString(R.string
                                .reason_for_cancellation) + " :</font> " + order.getStateComment()));
                    }
                    break;
            }
        } else {
            // Live pickup orders swap the delivery strip for the two-step pickup strip and hide
            // the delivery fee and the customer and address rows.
            if (order.isPickup()) {
                holder.confirmedTextView.setVisibility(View.GONE);
                holder.onTheWayTextView.setVisibility(View.GONE);
                holder.deliveredTextView.setVisibility(View.GONE);

                holder.confirmedPickupTextView.setVisibility(View.VISIBLE);
                holder.readyPickupTextView.setVisibility(View.VISIBLE);
                holder.deliveryFeeValueTextView.setVisibility(View.GONE);
                holder.deliveryFeeTextView.setVisibility(View.GONE);

                holder.userInfoTextView.setVisibility(View.GONE);
                holder.deliveringToTextView.setVisibility(View.GONE);
                holder.userLocationTextView.setVisibility(View.GONE);
                holder.fourthSeparator.setVisibility(View.GONE);
            } else {
                // Live delivery orders show the three-step delivery strip and hide the pickup
                // strip.
                holder.confirmedTextView.setVisibility(View.VISIBLE);
                holder.onTheWayTextView.setVisibility(View.VISIBLE);
                holder.deliveredTextView.setVisibility(View.VISIBLE);
                holder.confirmedPickupTextView.setVisibility(View.GONE);
                holder.readyPickupTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps payment codes 1 to 4 to labels; any other code gives an empty string, which leaves "()"
     * in the footer.
     */
    private String getPaymentMethod(int paymentMethodEnum) {
        switch (paymentMethodEnum) {
            case 1:
                return mContext.getString(R.string.cash);
            case 2:
                return mContext.getString(R.string.on_spot_credit_card);
            case 3:
                return mContext.getString(R.string.in_app_credit_card);
            case 4:
                return mContext.getString(R.string.wallet);
            default:
                return "";
        }
    }

    /**
     * Prefixes the currency code and a space to the price formatted for that currency. amount is
     * unboxed with floatValue, so it must not be null.
     */
    private String getFormattedAmount(Float amount, String currency) {
        return currency + " " + S.prefs.getFormatterPrice(currency, amount.floatValue());
    }


    @Override
    public int getItemCount() {
        // Row count follows the stored list's size directly.
        return foodOrders.size();
    }

    /**
     * Not static, so its constructor can read the adapter's mContext. Holds views looked up once
     * per holder for onBindViewHolder to fill.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout viewOrder;
        private LinearLayout statusLayout;
        private ConstraintLayout expandableLayout;
        private FFTextView restaurantTitle;
        private FFTextView orderTime;

        // footer
        private FFTextView totalTextView;
        private FFTextView totalCountTextView;

        // body
        private TextView totalCreditsLabelText;
        private TextView totalCreditsText;
        private FFTextView subtotalLabel;
        private FFTextView deliveryFeeValueTextView;
        private FFTextView orderTotalLabel;

        private final FFTextView reasonForCancelationTextView;
        private final FFTextView orderStatusTextView;

        private FFTextView confirmedTextView;
        private FFTextView onTheWayTextView;
        private FFTextView deliveredTextView;

        FFTextView confirmedPickupTextView;
        FFTextView readyPickupTextView;

        private FFTextView deliveryFeeTextView;

        private final SmallStarsDisplay starsRating;

        private FFTextView deliveringToTextView;
        private FFTextView userInfoTextView;

        private final FFTextView userLocationTextView;
        private final FFTextView orderNumberTextViewValue;

        // arrow
        private ImageView orderArrow;
        private final TextView orderDetails;

        private final View fifthSeparator;
        private final View fourthSeparator;

        private LinearLayout orderItemsLayout;

        private final RoundedImageView restaurantImageView;

        public ViewHolder(View v) {
            super(v);

            viewOrder = v.findViewById(R.id.layout_view_order);
            statusLayout = v.findViewById(R.id.layout_status);
            expandableLayout = v.findViewById(R.id.expandableLayout1);
            restaurantTitle = v.findViewById(R.id.textView_title);
            orderTime = v.findViewById(R.id.textView_time);

            // footer
            totalTextView = v.findViewById(R.id.textView_total_to_pay);
            // Sets the total label once when the holder is created, before any bind.
            String totalText = mContext.getResources().getString(R.string.total) + ":";
            totalTextView.setText(totalText);

            totalCountTextView = v.findViewById(R.id.textView_total_to_pay_count);

            // body
            orderItemsLayout = v.findViewById(R.id.layout_order_items);
            subtotalLabel = v.findViewById(R.id.textView_subtotal);
            orderStatusTextView = v.findViewById(R.id.textView_order_status);

            starsRating = v.findViewById(R.id.stars_rating);
            deliveryFeeValueTextView = v.findViewById(R.id.textView_delivery_fee_value);
            deliveryFeeTextView = v.findViewById(R.id.textView_delivery_fee_text);
            orderTotalLabel = v.findViewById(R.id.textView_total_price);

            confirmedTextView = v.findViewById(R.id.textView_confirmed);
            onTheWayTextView = v.findViewById(R.id.textView_on_the_way);
            deliveredTextView = v.findViewById(R.id.textView_delivered);
            reasonForCancelationTextView = v.findViewById(R.id.textView_reason_for_cancelation);

            deliveringToTextView = v.findViewById(R.id.textView_delivering_to);
            userInfoTextView = v.findViewById(R.id.textView_user_info);
            userLocationTextView = v.findViewById(R.id.textView_user_location);
            confirmedPickupTextView = v.findViewById(R.id.textView_pickup_confirmed);

            orderNumberTextViewValue = v.findViewById(R.id.textView_order_number_value);
            readyPickupTextView = v.findViewById(R.id.textView_pickup_ready);

            // arrow
            orderArrow = v.findViewById(R.id.imageView_order_arrow);
            orderDetails = v.findViewById(R.id.textView_order);

            fifthSeparator = v.findViewById(R.id.fifth_separator);
            fourthSeparator = v.findViewById(R.id.fourth_separator);

            restaurantImageView = v.findViewById(R.id.imageView_restaurant);

            totalCreditsLabelText = v.findViewById(R.id.total_credits_label_text);
            totalCreditsText = v.findViewById(R.id.total_credits_text);
        }
    }
}
