/*
 * Renders one billing row (title, recurrence line, price and per-user price) for a subscription
 * model. setup stores every input and then calls render, which branches on trackingType. TIME rows
 * go to setBillingInfo, which formats either the first "starting now" charge or a later recurring
 * charge. COUNT rows get a "starting today, billed now" row. Both paths price the row through
 * setPrice and showDefaultPricing, which choose the price source and format it by modelType. The
 * title is highlighted when the model is INDIVIDUAL or at least one user is set.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionRecurrence;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

public class SubscriptionBillingInfoItemView extends LinearLayout {

    private TextView tvBillTitle, tvBillPerUser, tvBillRecurrence, tvBillPrice;
    /**
     * isFirstBox picks the immediate-charge layout over the recurring one; isProrated and isFixed
     * together add a prorated prefix to the title.
     */
    private boolean isFirstBox, isFixed, isProrated;
    private SubscriptionPrice totalPrice;
    private SubscriptionPrice price;
    private SubscriptionPrice pricePerUnit;
    private SubscriptionRecurrence recurrence;
    /**
     * Nullable: when null, a recurring row shows the generic next-billing title instead of a date.
     */
    private Long nextBillingDateTimestamp;
    /**
     * Drives the title highlight and picks the singular or plural per-user string.
     */
    private int users;
    private SubscriptionModel.ModelType modelType;

    private SubscriptionModel.ModelTrackingType trackingType;

    public SubscriptionBillingInfoItemView(Context context) {
        // Every constructor inflates, so the children exist whether the view is created in code or
        // from XML.
        super(context);
        inflate();
    }

    public SubscriptionBillingInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionBillingInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the findViewById calls below can locate them.
        inflate(getContext(), R.layout.layout_subscription_billing_info_item_view, this);
        tvBillTitle = findViewById(R.id.tvBillTitle);
        tvBillPerUser = findViewById(R.id.tvBillPerUser);
        tvBillRecurrence = findViewById(R.id.tvBillRecurrence);
        tvBillPrice = findViewById(R.id.tvBillPrice);
    }

    /**
     * Must be called before the row shows anything. trackingType and modelType must be non-null,
     * because render switches on the first and the formatting code calls equals on the second.
     */
    public void setup(SubscriptionPrice totalPrice,
                      boolean isProrated,
                      SubscriptionRecurrence recurrence,
                      SubscriptionPrice price,
                      SubscriptionPrice pricePerUnit,
                      SubscriptionModel.ModelTrackingType trackingType,
                      SubscriptionModel.ModelType modelType,
                      Long nextBillingDateTimestamp, int users, boolean isFirstBox, boolean isFixed) {
        this.totalPrice = totalPrice;
        this.isProrated = isProrated;
        this.recurrence = recurrence;
        this.price = price;
        this.modelType = modelType;
        this.nextBillingDateTimestamp = nextBillingDateTimestamp;
        this.trackingType = trackingType;
        this.pricePerUnit = pricePerUnit;
        this.users = users;
        this.isFirstBox = isFirstBox;
        this.isFixed = isFixed;
        // Runs only after every field is assigned, since the render paths read them all.
        render();
    }

    private void render() {
        // Any tracking type other than TIME or COUNT leaves the inflated layout untouched.
        switch (trackingType) {
            case TIME: {
                setBillingInfo();
            }
            break;
            case COUNT: {
                setCountBasedDetails();
            }
            break;
            default:
                break;
        }
    }

    private void setCountBasedDetails() {
        // Count-based rows always start today and are always billed now, whatever isFirstBox says.
        String titleText = getContext().getString(R.string.starting_v1, StringDateConverter.getToday());
        tvBillTitle.setText(titleText);
        String recurrenceText = getContext().getString(R.string.billed_now);
        tvBillRecurrence.setText(recurrenceText);
        setPrice();
        if ((modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)) || (users > 0)) {
            tvBillTitle.setBackgroundColor(getResources().getColor(R.color.subscription_billing_view_enabled));
        }
    }

    private void setPrice() {
        // pricePerUnit takes precedence; price is used only when pricePerUnit is null.
        if (pricePerUnit != null) {
            showDefaultPricing(pricePerUnit);
        } else {
            showDefaultPricing(price);
        }
    }

    private void setBillingInfo() {
        if (isFirstBox) {
            String titleText = "";
            // The prefix is added only when both flags are true. With both set, the title is the
            // prorated text, then " - ", then the starting-now text; otherwise it is the
            // starting-now text alone.
            if (isProrated && isFixed) {
                titleText = getProratedTitle();
            }
            titleText += getContext().getString(R.string.starting_now);
            tvBillTitle.setText(titleText);
            setPrice();
            String recurrenceText = getContext().getString(R.string.billed_now);
            tvBillRecurrence.setText(recurrenceText);
            if ((modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)) || (users > 0)) {
                tvBillTitle.setBackgroundColor(getResources().getColor(R.color.subscription_billing_view_enabled));
            }
        } else {
            // With no recurrence, a later row returns early and its texts stay as inflated.
            if (recurrence == null) return;
            String recurrenceMeasure = "";
            // A count of zero or less leaves the measure empty, so the templates below receive an
            // empty string.
            if (recurrence.getCount() > 0)
                recurrenceMeasure = recurrence.getRecurrenceCycleType(getContext());
            String titleText;
            if (nextBillingDateTimestamp != null) {
                String nextBillingDateString =
                        StringDateConverter.getDateFromMillis(nextBillingDateTimestamp);
                titleText = getContext().getString(R.string.every_v1_starting_v2, recurrenceMeasure, nextBillingDateString);
            } else {
                titleText = getContext().getString(R.string.next_billing);
            }
            tvBillTitle.setText(titleText);
            setPrice();
            String recurrenceText = getContext().getString(R.string.billed_every_v1, recurrenceMeasure);
            tvBillRecurrence.setText(recurrenceText);
            if ((modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL) || (users > 0))) {
                tvBillTitle.setBackgroundColor(getResources().getColor(R.color.subscription_billing_view_enabled));
            }
        }
    }

    private void showDefaultPricing(SubscriptionPrice priceUsed) {
        String currencyString = priceUsed.getCurrency().toUpperCase();
        double priceDouble = priceUsed.getValue();
        // String.valueOf(double) drives the display, so 10 shows as "10.0" and 9.5 as "9.5".
        String priceString = String.valueOf(priceDouble);
        // Anything below 0.001, negatives included, is shown as free.
        if (priceDouble < 0.001) {
            String freeString = getContext().getString(R.string.free).toUpperCase();
            tvBillPrice.setText(freeString);
            // Slot-based rows repeat FREE on the per-user line; every other type hides that line.
            if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED))
                tvBillPerUser.setText(freeString);
            else
                tvBillPerUser.setVisibility(GONE);
        } else {
            switch (modelType) {
                case INDIVIDUAL:
                    tvBillPrice.setText(getContext().getString(R.string.price_v1_v2, currencyString, priceString));
                    tvBillPerUser.setVisibility(GONE);
                    break;
                case SHARED:
                    tvBillPrice.setText(getContext().getString(R.string.price_v1_v2, currencyString, priceString));
                    tvBillPerUser.setVisibility(GONE);
                    break;
                // The per-user line shows the unit price with the user count, and the main price
                // shows totalPrice, or "0.00" when totalPrice is null. For example, a unit price
                // of 5.0, 3 users and a total of 15.0 show the plural per-user string with (5.0,
                // 3) and a main price of 15.0.
                case SLOT_BASED: {
                    tvBillPerUser.setText(getPrice(currencyString, priceString, users));
                    String totalPriceString = "0.00";
                    if (totalPrice != null)
                        totalPriceString = String.valueOf(totalPrice.getValue());
                    tvBillPrice.setText(getContext().getString(R.string.price_v1_v2, currencyString, totalPriceString));

                }
                break;
                default:
                    break;
            }
        }

    }

    private String getProratedTitle() {
        return getContext().getString(R.string.prorated) + " - ";
    }

    private String getPrice(String currencyString, String priceString, int users) {
        // Only exactly one user takes the singular string; zero and any larger count use the
        // plural.
        if (users == 1) {
            return getContext().getString(R.string.price_per_user, currencyString, priceString, users);
        } else {
            return getContext().getString(R.string.price_per_users, currencyString, priceString, users);
        }
    }
}
