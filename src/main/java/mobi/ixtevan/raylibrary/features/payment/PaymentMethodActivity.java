/*
 * Base screen for choosing how an order is paid: cash, card on delivery, a saved card, a new card,
 * wallet or Google Pay. preGUI builds the presenter and reads the total and currency from the
 * intent, GUI binds the views and hides the optional rows, and postGUI requests the saved cards,
 * lets the subclass set up its methods and wires the click listeners. Each choice is a string code
 * passed to setItem, which leaves at most one radio button checked; the confirm button then calls
 * the abstract pay hook that matches the checked button. The saved card lives in S.prefs and
 * chosenCreditCard, and the card picker and Google Pay answers come back through onActivityResult.
 */
package mobi.ixtevan.raylibrary.features.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CreditCardActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.OrderHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.PaymentsUtil;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the flow-specific parts: which rows to show (setPaymentMethod, checkType) and
 * what each payment path does (the abstract pay and openCreditCardWebView hooks).
 */
public abstract class PaymentMethodActivity extends RayBaseActivity implements PaymentMethodContract.View {
    /**
     * Selection codes for setItem; only their equality matters here, each code mapping to one
     * radio button in setItem.
     */
    private static final String CREDIT_CARD = "2";
    public static final String IN_APP_CREDIT_CARD = "3";
    /**
     * Request code for the Google Pay sheet launched through AutoResolveHelper; onActivityResult
     * matches it to re-enable the row and read the payment data.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    private static final String IN_APP_WALLET = "4";
    public static final String IN_APP_NEW_CREDIT_CARD = "5";
    private static final String GOOGLE_PAY = "6";

    public static final String CASH = "1";
    /**
     * Request code for the CreditCardActivity picker opened by the change link; the picked card
     * comes back under the "CREDIT_CARD" extra.
     */
    public static final int CARD_CARD_RESPONSE = 117;

    protected PaymentMethodContract.Presenter presenter;
    /**
     * Intent extra keys read in preGUI for the amount and currency.
     */
    public static String ARG_TOTAL = "total";
    public static String ARG_CURRENCY = "currency";

    /**
     * total falls back to 0 when the extra is missing; orderType, entityId and entityType are not
     * assigned in this class and are sent unchanged by getOrderId.
     */
    public double total;
    public String currency;
    public String orderType;
    public String entityId;
    public String entityType;

    public RadioButton cashRadioButton, visaRadioButton, walletRadioButton, creditCardRadioButton, newCardRadioButton, googlePayRadioButton;
    public FFButton confirmButton;
    public ConstraintLayout walletLayout, payWithVisaLayout, creditCardLayout, cashLayout, newCreditCardLayout, googlePayLayout;
    public View walletSeparator, visaSeparatorView, cashSeparator;
    public FFTextView onSpotTextView;
    public TextView inAppSeparatorTextView;
    private FFTextView cardNumberTextView;
    private FFTextView changeTextView;
    private CustomImageView typeOfDefaultCreditCardImageView;
    /**
     * Filled by onCardsLoaded and handed to the card picker as the "CREDIT_CARDS" extra.
     */
    private ArrayList<CreditCard> creditCards;
    /**
     * Set only by checkToShowCreditCard when it receives a non-null card; it is the card given to
     * payViaOldCreditCard on confirm.
     */
    private CreditCard chosenCreditCard;
    /**
     * Created only in possiblyShowGooglePayButton, and payWithGooglePay uses it, so that method
     * has to run before a Google Pay payment starts.
     */
    private PaymentsClient paymentsClient;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);

        // Created before GUI and postGUI because postGUI calls the presenter straight away.
        presenter = new PaymentMethodPresenter(this);
        currency = getIntent().getStringExtra(ARG_CURRENCY);
        total = getIntent().getDoubleExtra(ARG_TOTAL, 0);
    }

    @Override public void GUI(Bundle bundle){
        super.GUI(bundle);

        inAppSeparatorTextView = findViewById(R.id.inApp_seperator_textView);

        pageName = "Payment Method List";

        cashLayout = findViewById(R.id.layout_cash);
        googlePayLayout = findViewById(R.id.layout_pay_with_google_pay);
        walletLayout = findViewById(R.id.layout_wallet);
        changeTextView = findViewById(R.id.textView_change);
        creditCardLayout = findViewById(R.id.layout_credit_card);
        payWithVisaLayout = findViewById(R.id.layout_pay_with_visa);
        newCreditCardLayout = findViewById(R.id.layout_new_credit_card);
        walletSeparator = findViewById(R.id.view_wallet_separator);
        cardNumberTextView = findViewById(R.id.textView_card_number);
        visaSeparatorView = findViewById(R.id.view_visa_separator);
        cashSeparator = findViewById(R.id.cash_separator);
        onSpotTextView = findViewById(R.id.textView_on_spot);
        cashRadioButton = findViewById(R.id.radio_button_cash);
        googlePayRadioButton = findViewById(R.id.radio_button_googlepay);
        visaRadioButton = findViewById(R.id.radio_button_visa);
        walletRadioButton = findViewById(R.id.radio_button_wallet);
        creditCardRadioButton = findViewById(R.id.radio_button_credit_card);
        newCardRadioButton = findViewById(R.id.radio_button_new_card);
        confirmButton = findViewById(R.id.btn_confirm);
        typeOfDefaultCreditCardImageView = findViewById(R.id.imageView_pay_with_visa);

        // Starting state: the saved-card, wallet and Google Pay rows are hidden; in this class
        // only possiblyShowGooglePayButton makes a row visible again (the Google Pay row).
        cashRadioButton.setVisibility(View.VISIBLE);
        visaRadioButton.setVisibility(View.VISIBLE);
        walletRadioButton.setVisibility(View.VISIBLE);
        creditCardRadioButton.setVisibility(View.VISIBLE);
        newCardRadioButton.setVisibility(View.GONE);
        walletLayout.setVisibility(View.GONE);
        walletSeparator.setVisibility(View.GONE);
        payWithVisaLayout.setVisibility(View.GONE);
        visaSeparatorView.setVisibility(View.GONE);
        googlePayLayout.setVisibility(View.GONE);
    }

    @Override public void postGUI(Bundle bundle){
        super.postGUI(bundle);
        // The presenter answers through the View callback onCardsLoaded, which receives the list
        // and the isChangeCard flag.
        presenter.getCardsV2(false);
        setPaymentMethod();
        setItemsListener();
    }

    /**
     * Picks the default card. With cards [A, B, C] and isChangeCard true, C (the last) becomes
     * default; with false and a stored default B still in the list, B stays; if the stored card is
     * null or not found (contains uses CreditCard.equals), A is used; an empty list stores null.
     * The saved-card row is then refreshed and the subclass runs checkType.
     */
    @Override public void onCardsLoaded(List<? extends CreditCard> list, boolean isChangeCard) {
        creditCards = new ArrayList<>(list);
        if (creditCards.size() != 0) {
            if (isChangeCard){
                S.prefs.setDefaultCreditCard(creditCards.get(creditCards.size()-1));
            }else{
                CreditCard defaultCreditCard = S.prefs.getDefaultCreditCard();
                if (defaultCreditCard != null && creditCards.contains(defaultCreditCard)){
                    S.prefs.setDefaultCreditCard(defaultCreditCard);
                }else{
                    S.prefs.setDefaultCreditCard(creditCards.get(0));
                }
            }
         }else{
            S.prefs.setDefaultCreditCard(null);
        }
        checkToShowCreditCard(S.prefs.getDefaultCreditCard());
        checkType();
    }

    /**
     * Asks Google Pay whether the device can pay. If the request JSON is null the row stays as it
     * was (hidden after GUI), though paymentsClient has already been created.
     */
    public void possiblyShowGooglePayButton() {
        paymentsClient = PaymentsUtil.createPaymentsClient(this);
        JSONObject isReadyToPayJson = PaymentsUtil.isReadyToPayRequest();
        if (isReadyToPayJson == null) {
            return;
        }
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // The listener runs when the check completes; getResult throws if the task failed, and the
        // exception is only printed, so the row keeps its current visibility.
        task.addOnCompleteListener(
                task1 -> {
                    try {
                        boolean result = task1.getResult();
                        googlePayLayout.setVisibility(result ? View.VISIBLE : View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    /**
     * Always shows the confirm button and the on-spot and in-app labels. A non-null card fills in
     * the number and brand image and enables the row, its radio button and the change link; null
     * greys the row with color_f8f8f8, disables it and removes its click listener. The row's
     * visibility is not changed here.
     */
    private void checkToShowCreditCard(CreditCard defaultCreditCard) {
        confirmButton.setVisibility(View.VISIBLE);
        onSpotTextView.setVisibility(View.VISIBLE);
        inAppSeparatorTextView.setVisibility(View.VISIBLE);

        if (defaultCreditCard != null){
            chosenCreditCard = defaultCreditCard;
            cardNumberTextView.setText(defaultCreditCard.getNumber());
            payWithVisaLayout.setEnabled(true);
            changeTextView.setEnabled(true);
            changeTextView.setVisibility(View.VISIBLE);
            visaRadioButton.setEnabled(true);
            payWithVisaLayout.setBackgroundResource(R.color.white);
            payWithVisaLayout.setOnClickListener(view -> setItem(IN_APP_CREDIT_CARD));
            typeOfDefaultCreditCardImageView.setImageDrawable(getCreditCardDrawable(defaultCreditCard.getBrand()));
         }else{
            payWithVisaLayout.setEnabled(false);
            changeTextView.setEnabled(false);
            changeTextView.setVisibility(View.GONE);
            visaRadioButton.setEnabled(false);
            payWithVisaLayout.setOnClickListener(null);
            payWithVisaLayout.setBackgroundResource(R.color.color_f8f8f8);
        }


    }

    /**
     * Brand is matched case-insensitively with Locale.ROOT, so "VISA" gives visa_card and
     * "MasterCard" gives mastercard; null or any other brand returns null.
     */
    private Drawable getCreditCardDrawable(String cardBrand) {
        if (cardBrand == null) return null;
         switch (cardBrand.toLowerCase(Locale.ROOT)){
            case "visa":
                return ContextCompat.getDrawable(mContext, R.drawable.visa_card);
             case "mastercard":
                 return ContextCompat.getDrawable(mContext, R.drawable.mastercard);
            default:break;
        }
        return null;
    }


    /**
     * Requests an order id for the active domain with the order type, amount, currency and entity,
     * and on success hands the OrderHandler's id to the subclass's openCreditCardWebView.
     */
    public void getOrderId() {
        Petition.getOrderId(mContext, DomainManager.getActiveDomainId(), orderType, total, currency, entityType, entityId)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean modeAsync) {
                        OrderHandler orderHandler = (OrderHandler) object;
                        openCreditCardWebView(orderHandler.getOrderId());
                    }
                }).run();
    }

    public abstract void checkType();

    public abstract void setPaymentMethod();

    public abstract void payCashOrDeliverCreditCard(String str);

    public abstract void openCreditCardWebView(String str);

    /**
     * Each row and its radio button select the same code. The new-card row both selects and starts
     * payViaNewCard immediately, while its radio button only selects; the change link opens the
     * card picker with the current list.
     */
    public void setItemsListener() {
        cashLayout.setOnClickListener(view -> setItem(CASH));
        googlePayLayout.setOnClickListener(view -> setItem(GOOGLE_PAY));

        cashRadioButton.setOnClickListener(view -> setItem(CASH));

        creditCardLayout.setOnClickListener(view -> setItem(CREDIT_CARD));

        creditCardRadioButton.setOnClickListener(view -> setItem(CREDIT_CARD));

        walletLayout.setOnClickListener(view -> setItem(IN_APP_WALLET));

        walletRadioButton.setOnClickListener(view -> setItem(IN_APP_WALLET));

        payWithVisaLayout.setOnClickListener(view -> setItem(IN_APP_CREDIT_CARD));

        visaRadioButton.setOnClickListener(view -> setItem(IN_APP_CREDIT_CARD));

        googlePayRadioButton.setOnClickListener(view -> setItem(GOOGLE_PAY));

        newCreditCardLayout.setOnClickListener(view -> {
            setItem(IN_APP_NEW_CREDIT_CARD);
            payViaNewCard();
        });

        newCardRadioButton.setOnClickListener(view -> setItem(IN_APP_NEW_CREDIT_CARD));

        changeTextView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CreditCardActivity.class);
            intent.putExtra("CREDIT_CARDS", creditCards);
            startActivityForResult(intent, CARD_CARD_RESPONSE);
        });

        // Branches are checked in this order, and cash and card on delivery share
        // payCashOrDeliverCreditCard with an empty string. If none of the listed buttons is
        // checked, a dialog asks the user to pick a method.
        confirmButton.setOnClickListener(view -> {
            if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked()) {
                payCashOrDeliverCreditCard("");
            } else if (newCardRadioButton.isChecked()){
                payViaNewCard();
            } else if (visaRadioButton.isChecked()){
                payViaOldCreditCard(chosenCreditCard);
            } else if (googlePayRadioButton.isChecked()){
                payWithGooglePay();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
                alertDialog.setTitle(getString(R.string.warning));
                alertDialog.setMessage(getString(R.string.select_a_payment_method));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                        (dialog, which) -> dialog.dismiss());
                alertDialog.show();
            }
        });

    }

    public abstract void payViaNewCard();


    public abstract void payViaOldCreditCard(CreditCard chosenCard);

    public abstract void payWithGooglePayToken(String googlePayToken);


    /**
     * Asks for the card security code in a numeric field with password variation. The dialog
     * cannot be cancelled by back or outside taps; OK hides the keyboard, shows the loader and
     * passes the card and the typed text (possibly empty) to presenter.payCreditCardTest, and
     * Cancel only hides the keyboard and closes.
     */
    @Override public void showCSCDialog(CreditCard creditCard) {
        final EditText edittext = new EditText(mContext);
        edittext.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_NUMBER);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.payment__csc_input_message);
        alert.setCancelable(false);
        alert.setView(edittext);
        alert.setPositiveButton(R.string.ok, (dialog, whichButton) -> {
            S.hideKeyboardNew(mContext, edittext);
            showLoader();
            presenter.payCreditCardTest(creditCard, edittext.getText().toString());
        });
        alert.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
            S.hideKeyboardNew(mContext, edittext);
            dialog.dismiss();
        });
        alert.show();

        // Edit text is only focused after alert is shown:
        Handler handler = new Handler();
        // 300 ms after showing the dialog, focus the field and open the keyboard.
        handler.postDelayed(() -> {
            edittext.requestFocus();
            S.showSoftKeyboard(mContext, edittext);
        },300);
    }


    /**
     * Needs paymentsClient from possiblyShowGooglePayButton. The row is re-enabled in
     * onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    public void payWithGooglePay() {
        // Disables the button to prevent multiple clicks.
        googlePayLayout.setClickable(false);

        // String.valueOf gives the price text, e.g. 12.5 gives "12.5" and 10 gives "10.0".
        String price = String.valueOf(total);

        JSONObject paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(price, currency);
        if (paymentDataRequestJson == null) {
            Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
            Log.e("RequestPayment", "Can't fetch payment data request");
            return;
        }
        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString());

        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the user interacting with it. Once completed,
        // onActivityResult will be called with the result.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    /**
     * All buttons are cleared first, so one code leaves just its own button checked; an unknown
     * code leaves none checked.
     */
    public void setItem(String item) {
        resetRadioButton();
        switch (item) {
            case CASH: cashRadioButton.setChecked(true); break;
            case IN_APP_CREDIT_CARD: visaRadioButton.setChecked(true); break;
            case IN_APP_NEW_CREDIT_CARD: newCardRadioButton.setChecked(true); break;
            case IN_APP_WALLET: walletRadioButton.setChecked(true); break;
            case CREDIT_CARD:creditCardRadioButton.setChecked(true); break;
            case GOOGLE_PAY:googlePayRadioButton.setChecked(true); break;
            default:break;
        }
    }

    private void resetRadioButton() {
        cashRadioButton.setChecked(false);
        creditCardRadioButton.setChecked(false);
        visaRadioButton.setChecked(false);
        walletRadioButton.setChecked(false);
        newCardRadioButton.setChecked(false);
        googlePayRadioButton.setChecked(false);
    }

    /**
     * Both request codes are handled here; a picker result that sets no card returns early, before
     * the Google Pay branch.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CARD_CARD_RESPONSE && data != null) {
            Serializable creditCard = data.getSerializableExtra("CREDIT_CARD");
            if(creditCard == null) return;
            // This local shadows the field; checkToShowCreditCard then stores the picked card in
            // the field, but S.prefs keeps its previous default.
            CreditCard chosenCreditCard = (CreditCard) creditCard;
            setItem(IN_APP_CREDIT_CARD);
            checkToShowCreditCard(chosenCreditCard);
        }


        // For the Google Pay request the row becomes clickable again whatever the result; only
        // RESULT_OK with parseable data goes on to handlePaymentSuccess, any other result code
        // does nothing more.
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                // Re-enables the Google Pay payment button.
                googlePayLayout.setClickable(true);

                switch (resultCode){
                    case RESULT_OK: PaymentData paymentData = PaymentData.getFromIntent(data); if (paymentData != null) handlePaymentSuccess(paymentData);break;
                }
                break;
        }
    }

    /**
     * Title is the payment_method string with the SUB toolbar type.
     */
    @Override protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.payment_method), RayToolbar.Type.SUB, true);
    }

    @Override public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_payment_method;
    }

    /**
     * Returns the last card shown in the saved-card row, or null if none has been shown.
     */
    public CreditCard getChosenCreditCard() {
        return chosenCreditCard;
    }


    /**
     * Reads paymentMethodData.tokenizationData.token from the payment JSON. A missing key throws
     * JSONException, and both that and an empty token show the retry toast; a non-empty token goes
     * to the subclass's payWithGooglePayToken.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        final String paymentInfo = paymentData.toJson();
        if (paymentInfo == null){
            return;
        }

        try {
            JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");

            JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            String token = tokenizationData.getString("token");
            if(!TextUtils.isEmpty(token)) {
                payWithGooglePayToken(token);
            } else {
                Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Toast.makeText(this, getString(R.string.error_again), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Passes the callback, order id and Google Pay token straight to the presenter.
     */
    public void callAuthenticateWith3DS(SubscriptionPaymentMethodActivity.ThreeDSCallback threeDSCallback, String orderId, String googlePayToken) {
        presenter.callAuthenticateWith3DS(threeDSCallback, orderId, googlePayToken);
    }

    /**
     * Gives the presenter this activity as its Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
