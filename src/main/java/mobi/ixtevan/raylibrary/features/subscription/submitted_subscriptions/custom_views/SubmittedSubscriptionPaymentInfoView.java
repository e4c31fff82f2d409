/*
 * Compound view that inflates its layout once and fills it in setup: the renewal line from the
 * auto-renew flag, the invalid-payment warning shown only when flagged, and click handlers on the
 * payment-method and receipts rows that forward to an OnCallbackListener.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

/**
 * How a held subscription is paid: renewal, a warning when the payment method no longer works,
 * and the links to change the payment method and to the receipts.
 */
public class SubmittedSubscriptionPaymentInfoView extends LinearLayout {

    private TextView tvRenewal;
    private TextView tvInvalidPaymentMethod;
    private View vPaymentMethod;
    private View vReceipts;

    public SubmittedSubscriptionPaymentInfoView(Context context) {
        super(context);
        init();
    }

    public SubmittedSubscriptionPaymentInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubmittedSubscriptionPaymentInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fixed labels are set here once, so setup only changes what depends on the subscription.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_submitted_subscription_payment_info, this);
        tvRenewal = findViewById(R.id.tvRenewal);
        tvInvalidPaymentMethod = findViewById(R.id.tvInvalidPaymentMethod);
        vPaymentMethod = findViewById(R.id.vPaymentMethod);
        vReceipts = findViewById(R.id.vReceipts);
        tvInvalidPaymentMethod.setText(R.string.invalid_payment_method);
        ((TextView) vPaymentMethod).setText(R.string.payment_method);
        ((TextView) vReceipts).setText(R.string.receipts);
    }

    public void setup(SubscriptionUser subscriber, boolean isAutoRenewable, boolean isInvalidPaymentMethod,
                      OnCallbackListener listener) {
        // Each call to setup replaces both click handlers, so only the latest listener receives
        // taps.
        tvRenewal.setText(isAutoRenewable ? R.string.renews_automatically : R.string.does_not_renew);
        tvInvalidPaymentMethod.setVisibility(isInvalidPaymentMethod ? VISIBLE : GONE);
        vPaymentMethod.setOnClickListener(v -> {
            // A null listener leaves the rows clickable but without effect.
            if (listener != null) listener.onPaymentMethodClicked();
        });
        vReceipts.setOnClickListener(v -> {
            if (listener != null) listener.onReceiptsClicked();
        });
    }

    /**
     * Hides the receipts row; setup never makes it visible again.
     */
    public void setReceiptsInvisible() {
        vReceipts.setVisibility(GONE);
    }

    /**
     * Receives taps on the payment-method and receipts rows; the view keeps no other state about
     * them.
     */
    public interface OnCallbackListener {
        void onPaymentMethodClicked();

        void onReceiptsClicked();
    }
}
