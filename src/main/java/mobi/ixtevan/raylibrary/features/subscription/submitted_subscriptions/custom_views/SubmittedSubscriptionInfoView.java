/*
 * Compound view that inflates its own layout and fills three parts from the data passed in: a
 * reference line, a colored state label and an optional subscriber row. setup stores the
 * subscriber and sets the reference and state. setSubscriber has to come after setup, since it
 * reads the stored subscriber and hides the row when none is held. Each state gets its label color
 * from StatusUtils.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.StatusUtils;

/**
 * State of a held subscription (pending payment, subscribed or active, unsubscribed, failed), its
 * reference and, for group models, who subscribed ("you" when it is the user).
 */
public class SubmittedSubscriptionInfoView extends LinearLayout {

    private TextView tvState;
    private TextView tvId;
    private View llSubscriber;
    private TextView tvSubscriber;
    /**
     * Stored by setup for the later setSubscriber call; null until setup runs.
     */
    private SubscriptionUser subscriber;

    public SubmittedSubscriptionInfoView(Context context) {
        super(context);
        init();
    }

    public SubmittedSubscriptionInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubmittedSubscriptionInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors run this, so the layout is inflated and the subscriber row starts
     * hidden whichever constructor is used.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_submitted_subscription_info, this);
        tvState = findViewById(R.id.leaseStatus);
        tvId = findViewById(R.id.tvId);
        llSubscriber = findViewById(R.id.vSubscriber);
        tvSubscriber = findViewById(R.id.tvSubscriber);
        // Hidden by default; only setSubscriber with a non-null subscriber shows it.
        llSubscriber.setVisibility(GONE);
    }

    public void setup(String referenceId, SubscriptionDetails.SubscriptionState state, SubscriptionUser subscriber,
                      boolean isAutoRenewable) {
        this.subscriber = subscriber;
        // The reference text is set even when the line ends up hidden; a null or empty id hides
        // it.
        tvId.setText(getContext().getString(R.string.subscription__reference_v1, referenceId));
        tvId.setVisibility(referenceId == null || referenceId.isEmpty() ? GONE : VISIBLE);
        // A null state hides the label and returns early; the subscriber has already been stored
        // by then.
        if (state == null) {
            tvState.setVisibility(GONE);
            return;
        }
        tvState.setVisibility(VISIBLE);
        switch (state) {
            case POSTED:
                tvState.setText(R.string.pending_payment);
                tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.PENDING));
                break;
            case SUBSCRIBED:
                // A subscribed state reads as subscribed when it renews automatically and as
                // active otherwise.
                tvState.setText(isAutoRenewable ? R.string.subscribed : R.string.active);
                tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.SUCCESS));
                break;
            case UNSUBSCRIBED:
                tvState.setText(R.string.unsubscribed);
                tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.MUTED));
                break;
            case FAILED:
                tvState.setText(R.string.failed);
                tvState.setTextColor(StatusUtils.getColorFromContext(StatusUtils.Color.DANGER));
                break;
            default:
                // Any other state hides the label.
                tvState.setVisibility(GONE);
                break;
        }
    }

    /**
     * Shows who subscribed; called for group models only.
     */
    public void setSubscriber() {
        if (subscriber == null) {
            llSubscriber.setVisibility(GONE);
            return;
        }
        llSubscriber.setVisibility(VISIBLE);
        // The profile id is an int and the subscriber id a String, so the int is turned into text
        // before comparing; e.g. id 42 matches userId "42".
        boolean isUser = String.valueOf(S.prefs.getUserProfile().getId()).equals(subscriber.getUserId());
        tvSubscriber.setText(isUser ? getContext().getString(R.string.you) : subscriber.getName());
    }
}
