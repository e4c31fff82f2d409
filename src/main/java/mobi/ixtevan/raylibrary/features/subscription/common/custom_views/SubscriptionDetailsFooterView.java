/*
 * Footer for a subscription detail screen, holding a proceed button, renewal text or switch, a
 * payment warning and an already-subscribed warning. One setup overload configures the
 * new-subscription layout through render. The other configures the add-slots layout through
 * renderAddSlotsUI. In both, a button click reaches the listener only when isIndividual is true or
 * userListSize is above zero. The click lambdas read the fields at click time, so later
 * enableButton calls change whether clicks go through. disableButton greys the button and shows
 * the subscribed warning.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;

public class SubscriptionDetailsFooterView extends LinearLayout {

    private Button btnProceed;
    private TextView tvSubscriptionPaymentWarning, tvRenew, tvSubscribedWarning;
    private MaterialSwitch switchRenew;
    private LinearLayout llSwitch;
    /**
     * Set only by the new-subscription overload. The add-slots overload keeps the earlier value,
     * which is false unless that overload ran first.
     */
    private boolean isIndividual;
    private boolean isTimeBased;
    private int userListSize;
    private OnCallbackListener listener;

    public SubscriptionDetailsFooterView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionDetailsFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionDetailsFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.layout_subscription_details_footer_view, this);
        tvSubscriptionPaymentWarning = findViewById(R.id.tvSubscriptionPaymentWarning);
        tvRenew = findViewById(R.id.tvRenew);
        llSwitch = findViewById(R.id.llSwitch);
        switchRenew = findViewById(R.id.switchRenew);
        btnProceed = findViewById(R.id.btnProceed);
        tvSubscribedWarning = findViewById(R.id.tvSubscribedWarning);
    }

    public void setup(boolean isTimeBased, boolean isIndividual,
                      int userListSize, boolean isFree, OnCallbackListener listener) {
        this.isTimeBased = isTimeBased;
        this.listener = listener;
        this.isIndividual = isIndividual;
        this.userListSize = userListSize;
        render(isFree);
    }

    /**
     * Add-slots overload: clicks pass only when userListSize is above zero, unless isIndividual
     * was set earlier.
     */
    public void setup(boolean isRenewable, int userListSize, OnCallbackListener listener) {
        this.listener = listener;
        this.userListSize = userListSize;
        renderAddSlotsUI(isRenewable);
    }

    private void renderAddSlotsUI(boolean isRenewable) {
        tvSubscribedWarning.setVisibility(GONE);
        btnProceed.setClickable(true);
        btnProceed.setText(getContext().getString(R.string.add_slots));
        // setBackground replaces the colour background set on the line before.
        btnProceed.setBackgroundColor(getResources().getColor(R.color.color_app));
        btnProceed.setBackground(getResources().getDrawable(R.drawable.default_button));
        // Renewable subscriptions show a fixed "automatic renewal" label; the switch stays hidden
        // in both branches.
        if (isRenewable) {
            llSwitch.setVisibility(GONE);
            tvRenew.setVisibility(VISIBLE);
            tvRenew.setText(getContext().getString(R.string.automatic_renewal));
            btnProceed.setBackground(getResources().getDrawable(R.drawable.default_button));
        } else {
            llSwitch.setVisibility(GONE);
            tvRenew.setVisibility(GONE);
        }
        // The payment warning appears only in the add-slots layout; render hides it.
        tvSubscriptionPaymentWarning.setVisibility(VISIBLE);
        btnProceed.setOnClickListener(v -> {
            if (isIndividual || userListSize > 0) {
                if (listener != null) {
                    listener.onButtonClicked();
                }
            }
        });
    }

    private void render(boolean isFree) {
        tvSubscribedWarning.setVisibility(GONE);
        tvSubscriptionPaymentWarning.setVisibility(GONE);
        // Shared or slot-based subscriptions start with the button not clickable, and enableButton
        // later turns it on once users are chosen.
        if (!isIndividual) {
            btnProceed.setClickable(false);
        } else {
            btnProceed.setClickable(true);
            btnProceed.setBackgroundColor(getResources().getColor(R.color.color_app));
            btnProceed.setBackground(getResources().getDrawable(R.drawable.default_button));
        }
        // Time-based subscriptions show a fixed automatic-renewal label. Other subscriptions show
        // the switch unless AppConfig.disableAutoRenewPaidSubscriptions hides it.
        if (isTimeBased) {
            llSwitch.setVisibility(GONE);
            tvRenew.setVisibility(VISIBLE);
            tvRenew.setText(getContext().getString(R.string.automatic_renewal));
        } else {
            tvRenew.setVisibility(GONE);
            if (AppConfig.disableAutoRenewPaidSubscriptions)
                llSwitch.setVisibility(GONE);
            else {
                llSwitch.setVisibility(VISIBLE);
                // Every checked change is forwarded to the listener with the new state.
                switchRenew.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (listener != null) listener.onSwitchClicked(b);
                });
            }
        }
        // Free subscriptions get the "subscribe" label; otherwise the button keeps the text from
        // the layout.
        if (isFree) {
            btnProceed.setText(getContext().getString(R.string.subscribe));
            btnProceed.setBackground(getResources().getDrawable(R.drawable.default_button));
        }
        btnProceed.setOnClickListener(v -> {
            if (isIndividual || userListSize > 0) {
                if (listener != null) {
                    listener.onButtonClicked();
                }
            }
        });
    }

    /**
     * Updates the count read by the click check. For example, enableButton(2) gives the app colour
     * and a clickable button, while enableButton(0) gives the disabled background and a
     * non-clickable button.
     */
    public void enableButton(int userListSize) {
        this.userListSize = userListSize;
        if (userListSize > 0) {
            btnProceed.setBackgroundColor(getResources().getColor(R.color.color_app));
            btnProceed.setBackground(getResources().getDrawable(R.drawable.default_button));
            btnProceed.setClickable(true);
        } else {
            btnProceed.setBackgroundColor(getResources().getColor(R.color.subscription_disabled_background));
            btnProceed.setClickable(false);
        }
    }

    /**
     * Leaves userListSize unchanged and shows the subscribed warning.
     */
    public void disableButton() {
        btnProceed.setBackgroundColor(getResources().getColor(R.color.subscription_disabled_background));
        btnProceed.setClickable(false);
        tvSubscribedWarning.setVisibility(VISIBLE);
    }

    /**
     * Callbacks for the proceed button and the renewal switch.
     */
    public interface OnCallbackListener {
        void onButtonClicked();

        void onSwitchClicked(boolean isChecked);
    }
}
