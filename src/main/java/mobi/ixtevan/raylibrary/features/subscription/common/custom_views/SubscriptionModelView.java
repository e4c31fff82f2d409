/*
 * Renders one subscription model as a tappable card. The card has a header with the title, price,
 * discount tag and group icon, then one row per benefit up to a limit, then an optional summary
 * row. A setup call must follow construction: it stores its arguments in fields and calls
 * setElements, which fills the header and then calls fillBenefits. The full-model setup also sends
 * the card's click to the listener. The title-only setup hides price and discount and sets no
 * click handler.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionRecurrence;

/**
 * Custom view for displaying a Model.
 * Diplays model name and price, along with its benefits.
 * To avoid overflow, limit the number of benefits displayed.
 * If there are more benefits than the above limit, this view can either
 * 1 - concatenate the benefit names after the limit into one benefit name
 * 2 - display "<n> More Benefits"
 *
 **/
public class SubscriptionModelView extends LinearLayout{

    //Elements
    private LinearLayout llModel; //Linear layout containing the model
    private TextView tvTitle; //Model Title
    private TextView tvPrice; //Model Price
    private ImageView ivGroup; //Icon for group models
    private TextView tvDiscount; //Model Discount
    private View llModelInfo;

    //Callbacks
    private OnCallbackListener listener;

    //Model Info
    private SubscriptionModel model;
    /**
     * Highest number of benefits drawn as separate rows; fillBenefits folds the rest into one
     * summary row.
     */
    private int maxBenefits;
    /**
     * Chooses the summary row: true lists the overflow benefit titles joined by ", ", false shows
     * a count such as "2 More Benefits".
     */
    private boolean isDescriptiveBenefit;

    public SubscriptionModelView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionModelView(Context context, AttributeSet attrs){
        super(context, attrs);
        inflate();
    }

    public SubscriptionModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Every constructor ends here, so the child views are looked up once, right after the layout
     * is attached to this view; both setElements variants rely on these fields being set.
     */
    private void inflate(){
        inflate(getContext(), R.layout.layout_subscription_model_view, this);
        llModel = findViewById(R.id.llModel);
        tvTitle = findViewById(R.id.tvModelTitle);
        tvPrice = findViewById(R.id.tvPrice);
        ivGroup = findViewById(R.id.ivGroup);
        tvDiscount = findViewById(R.id.tvDiscount);
        llModelInfo = findViewById(R.id.llModelInfo);
    }

    public void setup(SubscriptionModel model, int maxBenefits, boolean isDescriptiveBenefit,
                      OnCallbackListener listener){
        this.model = model;
        this.maxBenefits = maxBenefits;
        this.listener = listener;
        this.isDescriptiveBenefit = isDescriptiveBenefit;
        setElements();
    }

    /**
     * Builds the card without a SubscriptionModel: the model field is left as it was, so price,
     * discount tag and click handling are not set by this path.
     */
    public void setup(String modelTitle, SubscriptionModel.ModelType modelType,
                      ArrayList<SubscriptionBenefit> benefitsArrayList,
                      int maxBenefits, boolean isDescriptiveBenefit,
                      OnCallbackListener listener){
        this.maxBenefits = maxBenefits;
        this.listener = listener;
        this.isDescriptiveBenefit = isDescriptiveBenefit;
        this.setElements(modelTitle, modelType, benefitsArrayList);
    }

    private void setElements(String modelTitle, SubscriptionModel.ModelType modelType,
                             ArrayList<SubscriptionBenefit> benefitsArrayList){
        // Price and discount are hidden because this variant has no price data.
        tvPrice.setVisibility(GONE);
        tvDiscount.setVisibility(GONE);
        setTitle(modelTitle);
        colorModelBox(modelType);
        fillBenefits(benefitsArrayList);
    }

    //Populates the View with model data
    private void setElements(){
        // Price and discount visibility are set explicitly because an earlier title-only setup on
        // the same view may have hidden them.
        tvPrice.setVisibility(VISIBLE);
        setTitle(model.getTitle());
        SubscriptionModel.ModelType modelType = model.getModelType();
        setPrice(modelType);
        colorModelBox(modelType);
        String upsellingTag = model.getUpsellingTag();
        if(upsellingTag != null && !upsellingTag.isEmpty()) {
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(upsellingTag);
        }
        else tvDiscount.setVisibility(GONE);
        fillBenefits(model.getBenefits());

        //Set click listener
        llModel.setOnClickListener(view -> {
            // The listener field is read at click time, so a later setup call with another
            // listener takes effect without rewiring, and a null listener makes the tap do
            // nothing.
            if(listener != null) listener.onSubscriptionModelSelected(model);
        });
    }

    //Set price value
    private void setPrice(SubscriptionModel.ModelType modelType){
        // Worked example: currency "eur", value 10, SLOT_BASED, a tracking type other than COUNT
        // and a recurrence whose cycle type is not NONE give "EUR 10 /" plus the user string, then
        // " /" plus the recurrence cycle text.
        SubscriptionPrice price = model.getPrice();
        String currency = price.getCurrency().toUpperCase();
        //If the model is free, show "FREE" instead of currency and price
        String priceText;
        // A zero price returns early, so the slot and recurrence suffixes are never added to the
        // free label.
        if(price.getValue() == 0){
            priceText = getContext().getString(R.string.free).toUpperCase();
            tvPrice.setText(priceText);
            return;
        }
        else priceText = currency + " " + String.valueOf(price.getValue());
        if(modelType.equals(SubscriptionModel.ModelType.SLOT_BASED))
            priceText += " /" + getContext().getString(R.string.user);

        SubscriptionModel.ModelTrackingType modelTrackingType = model.getTrackingType();
        SubscriptionRecurrence recurrence = model.getRecurrence();

        //If the model is count based or has no recurrence, show only price. Else, show price/period
        if(recurrence != null && !modelTrackingType.equals(SubscriptionModel.ModelTrackingType.COUNT)
                && !recurrence.getCycleType().equals(SubscriptionRecurrence.BillingCycleType.NONE))
            priceText += " /" + recurrence.getRecurrenceCycleType(getContext());
        tvPrice.setText(priceText);
    }

    //Displays the model benefits
    private void fillBenefits(ArrayList<SubscriptionBenefit> benefits){
        // A null list returns before clearing, so benefit rows from an earlier call stay in place.
        if(benefits == null) return;

        //Remove all benefits views except the top (title, price, etc)
        llModel.removeAllViews();
        llModel.addView(llModelInfo);

        // remainingBenefitCount counts down and equals 1 at the last benefit, which is how the
        // descriptive join knows to leave off the trailing ", ".
        int benefitCount = 0,remainingBenefitCount = benefits.size();
        boolean showMoreBenefitsView = remainingBenefitCount > maxBenefits;
        String extraBenefits = "";
        for (SubscriptionBenefit benefit: benefits) {
            // Example with benefits A to E and maxBenefits 3: A, B and C become rows. D is
            // appended as "D, " (two remaining) and E as "E" (one remaining), giving "D, E". In
            // count mode the loop breaks at D.
            if (benefitCount < maxBenefits) {
                SubscriptionModelBenefitView subscriptionModelBenefitView =
                        new SubscriptionModelBenefitView(getContext(), benefit.getTitle(),
                                ContextCompat.getDrawable(getContext(), R.drawable.ic_benefit_check));
                llModel.addView(subscriptionModelBenefitView);
            } else {
                if (isDescriptiveBenefit) {
                    if (remainingBenefitCount == 1) extraBenefits += benefit.getTitle();
                    else extraBenefits += benefit.getTitle() + ", ";
                } else break;
            }
            benefitCount++;
            remainingBenefitCount--;
        }
        // showMoreBenefitsView was set before the loop, so it is true only when the list is longer
        // than maxBenefits; a list of exactly maxBenefits gets no summary row.
        if (showMoreBenefitsView){
            SubscriptionModelBenefitView subscriptionModelBenefitView;
            if (isDescriptiveBenefit)
                subscriptionModelBenefitView = new SubscriptionModelBenefitView(getContext(),
                        extraBenefits, ContextCompat.getDrawable(getContext(), R.drawable.plus));
            else
                subscriptionModelBenefitView = new SubscriptionModelBenefitView(getContext(),
                        benefits.size() - maxBenefits + " More Benefits",
                        ContextCompat.getDrawable(getContext(), R.drawable.plus));
            llModel.addView(subscriptionModelBenefitView);
        }
    }

    //Changes box color depending on model type
    private void colorModelBox(SubscriptionModel.ModelType modelType){
        // Every type other than INDIVIDUAL is treated as a group: tinted background and visible
        // group icon.
        if(!modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)) {
            llModel.setBackgroundColor(getResources()
                    .getColor(R.color.subscription_group_model_background));
            ivGroup.setVisibility(VISIBLE);
        }
        else {
            // Both branches set the background and the icon visibility, so a view set up again
            // with another type does not keep the previous type's look.
            llModel.setBackgroundColor(getResources().getColor(R.color.white));
            ivGroup.setVisibility(GONE);
        }
    }

    private void setTitle(String modelTitle){
        // A null title hides the text view rather than showing an empty line.
        if(modelTitle != null) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(modelTitle);
        }
        else tvTitle.setVisibility(GONE);
    }

    /**
     * Callback to return model to activity
     */
    public interface OnCallbackListener {
        void onSubscriptionModelSelected(SubscriptionModel selectedModel);
    }
}
