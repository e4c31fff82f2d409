/*
 * Runs the subscription checkout on top of the shared payment screen. preGUI reads the
 * subscription and payment-option extras, and checkType uses them to show or hide the cash, card
 * and Google Pay sections. The base class's pay callbacks all funnel into subscribe, which picks a
 * payment code and sends one of three subscribe requests according to the model type. CSC and 3DS
 * errors re-send the same request with the extra data. In change-payment mode the confirm button
 * returns the chosen method to the caller instead of subscribing.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.NewCardActivity;
import mobi.ixtevan.raylibrary.data.api.errors.Api3DSErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeIndividualApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSharedApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.requests.PostSubscribeSlotApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;

public class SubscriptionPaymentMethodActivity extends PaymentMethodActivity {

    /**
     * Intent extra keys shared with callers and with the screens this activity starts; the values
     * are the keys actually used, so renaming one breaks the matching put or get elsewhere.
     */
    public static String ARG_BUNDLE_ID = "bundle_id";
    public static String ARG_MODEL_NAME = "model_name";
    public static String ARG_MODEL_TYPE = "model_type";
    public static String ARG_AUTO_RENEWABLE = "auto_renewable";
    public static String ARG_USER_LIST = "users";
    public static String ARG_FOCAL_GROUP_ID = "focal_group_id";
    public static String ARG_PAYMENT_METHODS = "payment_methods";
    public static String ARG_CHANGE_PAYMENT = "change_payment";
    public static String ARG_SUBSCRIPTION_DETAILS = "subscription_details";
    public static String ARG_CURRENT_PAYMENT_METHOD = "current_payment_method";

    private String bundleId;
    private String modelName;
    private int modelType;
    private boolean isAutoRenewable;
    /**
     * Stays false unless the caller sets the change-payment extra, and that decides whether
     * setItemsListener replaces the confirm action.
     */
    private boolean changePayment = false;
    private int previousPaymentMethod;
    private ArrayList<SubscriptionUser> userArrayList;
    private String focalGroupId;
    /**
     * Holds every request subscription started here, so onDestroy can dispose them and no result
     * callback reaches a finished activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ArrayList<Integer> paymentMethods;
    /**
     * Payment codes matched against the integers in ARG_PAYMENT_METHODS, sent as paymentMethod in
     * requests and returned as ARG_PAYMENT_TYPE in change-payment mode.
     */
    private final int SUBSCRIPTION_PAYMENT_METHOD_CASH = 0;
    private final int SUBSCRIPTION_PAYMENT_METHOD_CARD = 1;
    private final int SUBSCRIPTION_PAYMENT_METHOD_GOOGLE_PAY = 3;

    @Override
    public void preGUI(Bundle savedInstanceState) {

        super.preGUI(savedInstanceState);

        // The six subscription fields are read only when the bundle id extra exists; otherwise
        // they keep null, 0 or false. Auto-renew defaults to true when the bundle id is present
        // but that flag is not.
        if (getIntent().hasExtra(ARG_BUNDLE_ID)) {
            bundleId = getIntent().getStringExtra(ARG_BUNDLE_ID);
            modelName = getIntent().getStringExtra(ARG_MODEL_NAME);
            modelType = getIntent().getIntExtra(ARG_MODEL_TYPE, 0);
            isAutoRenewable = getIntent().getBooleanExtra(ARG_AUTO_RENEWABLE, true);
            // The list may be null when the extra is missing; shared and slot requests only
            // tolerate that because checkData runs before getUserIds.
            userArrayList = (ArrayList<SubscriptionUser>) getIntent().getSerializableExtra(ARG_USER_LIST);
            focalGroupId = getIntent().getStringExtra(ARG_FOCAL_GROUP_ID);
        }

        // Read unconditionally, and checkType calls contains on it, so callers must always supply
        // this extra.
        paymentMethods = getIntent().getIntegerArrayListExtra(ARG_PAYMENT_METHODS);

        if (getIntent().hasExtra(ARG_CHANGE_PAYMENT)) {
            changePayment = getIntent().getBooleanExtra(ARG_CHANGE_PAYMENT, false);
            // Defaults to 0, which is the cash code, so a missing current-method extra preselects
            // cash.
            previousPaymentMethod = getIntent().getIntExtra(ARG_CURRENT_PAYMENT_METHOD, 0);
        }

    }

    @Override
    public void checkType() {

        // CHECK FOR ON SPOT & CASH
        if (paymentMethods.contains(SUBSCRIPTION_PAYMENT_METHOD_CASH)) {
            onSpotTextView.setVisibility(View.VISIBLE);
            cashSeparator.setVisibility(View.VISIBLE);
            cashLayout.setVisibility(View.VISIBLE);
        } else {
            onSpotTextView.setVisibility(View.GONE);
            cashSeparator.setVisibility(View.GONE);
            cashLayout.setVisibility(View.GONE);
        }

        // CHECK FOR CARD
        if (paymentMethods.contains(SUBSCRIPTION_PAYMENT_METHOD_CARD)) {
            inAppSeparatorTextView.setVisibility(View.VISIBLE);
            payWithVisaLayout.setVisibility(View.VISIBLE);
            visaSeparatorView.setVisibility(View.VISIBLE);
            newCreditCardLayout.setVisibility(View.VISIBLE);
            // The new-card row becomes a plain clickable launcher, with its radio button hidden.
            setNewCreditCardLayout();
            // Runs after the saved-card row was made visible above and may hide it again, so its
            // decision wins.
            checkOldCreditCardButton();
        } else {
            inAppSeparatorTextView.setVisibility(View.GONE);
            payWithVisaLayout.setVisibility(View.GONE);
            visaSeparatorView.setVisibility(View.GONE);
            newCreditCardLayout.setVisibility(View.GONE);
        }

        // CHECK FOR GOOGLE PAY
        if (paymentMethods.contains(SUBSCRIPTION_PAYMENT_METHOD_GOOGLE_PAY)) {
            // There is no else branch, so without code 3 this method leaves the Google Pay button
            // untouched.
            possiblyShowGooglePayButton();
        }

        // These three views are hidden whatever the payment list contains.
        creditCardLayout.setVisibility(View.GONE);
        walletLayout.setVisibility(View.GONE);
        walletSeparator.setVisibility(View.GONE);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

    }

    @Override
    public void setItemsListener() {
        super.setItemsListener();
        // super.setItemsListener runs first, so the listener set here replaces whatever confirm
        // action the base installed.
        if (changePayment) {
            selectPreviousPaymentTypeByDefault();
            confirmButton.setText(getString(R.string.confirm));
            confirmButton.setOnClickListener(v -> {
                // Only cash or card can come back here; a Google Pay selection is not read by
                // getPaymentType and yields -1.
                int id = getPaymentType();
                if (id == -1) {
                    Toast.makeText(mContext, R.string.payment_method_missing_message, Toast.LENGTH_LONG).show();
                } else {
                    Intent data = new Intent();
                    data.putExtra("result", RESULT_OK);
                    if (id == SUBSCRIPTION_PAYMENT_METHOD_CARD) {
                        // A card id is attached only for the card code, taken from the base
                        // class's chosen card.
                        data.putExtra(SubmittedSubscriptionActivity.ARG_CREDIT_CARD_ID, getChosenCreditCard().getId());
                    }
                    data.putExtra(SubmittedSubscriptionActivity.ARG_PAYMENT_TYPE, id);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }

    }

    /**
     * Maps the stored code to the base screen's item ids. Cash (0) selects "1" and any other code
     * selects "3", so a previous card (1) or Google Pay (3) both give "3".
     */
    private void selectPreviousPaymentTypeByDefault() {
        if (previousPaymentMethod == SUBSCRIPTION_PAYMENT_METHOD_CASH) {
            setItem("1");
        } else setItem("3");
    }

    /**
     * Cash is checked first, so it wins if both radios were somehow checked; -1 means neither is.
     */
    private int getPaymentType() {
        int selected = -1; // NONE
        if (cashRadioButton.isChecked()) // CASH
            selected = SUBSCRIPTION_PAYMENT_METHOD_CASH;
        else if (visaRadioButton.isChecked())
            selected = SUBSCRIPTION_PAYMENT_METHOD_CARD;
        return selected;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending subscribe requests so their callbacks don't fire after the screen is
        // gone.
        compositeDisposable.dispose();
    }

    @Override
    public void payViaNewCard() {
        // Adding a card does not subscribe; the callback only reloads the card list with
        // getCardsV2(true), and the user then pays through the saved-card path.
        NewCardActivity.launch(this,
                () -> presenter.getCardsV2(true));
    }


    @Override
    public void payViaOldCreditCard(CreditCard creditCard) {
        subscribe(creditCard, null);
    }

    @Override
    public void payWithGooglePayToken(String googlePayToken) {
        subscribe(null, googlePayToken);
    }

    /**
     * Sets the payment code by precedence. A non-empty Google Pay token gives 3; otherwise a card
     * gives 1 plus its id; otherwise cash gives 0 with a null card id. For example,
     * payCashOrDeliverCreditCard passes (null, null) and ends up with code 0.
     */
    private void subscribe(CreditCard creditCard, String googlePayToken) {
        String creditCardId = null;
        int paymentMethod = SUBSCRIPTION_PAYMENT_METHOD_CASH;
        if (!TextUtils.isEmpty(googlePayToken)) {
            paymentMethod = SUBSCRIPTION_PAYMENT_METHOD_GOOGLE_PAY;
        } else if (creditCard != null) {
            creditCardId = creditCard.getId();
            paymentMethod = SUBSCRIPTION_PAYMENT_METHOD_CARD;
        }

        // The loader stays up until a response arrives, since handleSuccessPayment's caller or
        // handleError hides it.
        showLoader();
        int userId = S.prefs.getUserProfile().getId();
        // Individual subscriptions skip checkData because they send no focal group or user list.
        // Shared and slot subscriptions send nothing when checkData fails.
        switch (SubscriptionModel.ModelType.fromInt(modelType)) {
            case INDIVIDUAL:
                callIndividualApi(creditCardId, googlePayToken, paymentMethod, userId, null, null, null);
                break;
            case SHARED:
                if (checkData())
                    callSharedApi(creditCardId, googlePayToken, paymentMethod, userId, null, null, null);
                break;
            case SLOT_BASED:
                if (checkData())
                    callSlotApi(creditCardId, googlePayToken, paymentMethod, userId, null, null, null);
                break;
        }
    }

    @Override
    public void openCreditCardWebView(String url) {
        // NOT USED
    }

    @Override
    public void setPaymentMethod() {
        // NOT USED
    }


    /**
     * The order id is ignored; this path always subscribes with the cash code.
     */
    @Override
    public void payCashOrDeliverCreditCard(String orderID) {
        subscribe(null, null);
    }


    /**
     * The first call passes null csc, orderId and threeDS. A CSC retry sends the typed CSC and
     * clears the 3DS data. A 3DS retry keeps this attempt's csc and adds the order id and token.
     * For example, null → CSC_REQUIRED → "123" is typed → retry with ("123", null, null) →
     * ThreeDS_REQUIRED → retry with ("123", orderId, token).
     */
    private void callIndividualApi(String creditCardId, String googlePayToken, int paymentMethod, int userId, String csc, String orderId, String threeDS) {
        compositeDisposable.add(new PostSubscribeIndividualApiAccess().subscribeIndividual(
                bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, paymentMethod, csc, orderId, threeDS
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            hideLoader();
                            handleSuccessPayment((PostSubscribeApiResponse) response);
                        },
                        error -> handleError(error, csc1 -> {
                                    showLoader();
                                    callIndividualApi(creditCardId, googlePayToken, paymentMethod, userId, csc1, null, null);
                                }, (orderID, threeDSToken) -> {
                                    showLoader();
                                    callIndividualApi(creditCardId, googlePayToken, paymentMethod, userId, csc, orderID, threeDSToken);
                                }
                        ))
        );
    }

    /**
     * Same request and retry flow as the individual call, adding the focal group id and the
     * members' user ids, which are rebuilt from userArrayList on every retry.
     */
    private void callSharedApi(String creditCardId, String googlePayToken, int paymentMethod, int userId, String csc, String orderId, String threeDS) {
        compositeDisposable.add(new PostSubscribeSharedApiAccess().subscribeShared(
                bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, paymentMethod, focalGroupId, getUserIds(), csc, orderId, threeDS
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            hideLoader();
                            handleSuccessPayment((PostSubscribeApiResponse) response);
                        },
                        error -> handleError(error, csc1 -> {
                                    showLoader();
                                    callSharedApi(creditCardId, googlePayToken, paymentMethod, userId, csc1, null, null);
                                }, (orderID, threeDSToken) -> {
                                    showLoader();
                                    callSharedApi(creditCardId, googlePayToken, paymentMethod, userId, csc, orderID, threeDSToken);
                                }
                        ))
        );
    }

    /**
     * Identical in shape to the shared call, including the retry wiring, but it goes through the
     * slot-based endpoint.
     */
    private void callSlotApi(String creditCardId, String googlePayToken, int paymentMethod, int userId, String csc, String orderId, String threeDS) {
        compositeDisposable.add(new PostSubscribeSlotApiAccess().subscribeSlot(
                bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, paymentMethod, focalGroupId, getUserIds(), csc, orderId, threeDS
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            hideLoader();
                            handleSuccessPayment((PostSubscribeApiResponse) response);
                        },
                        error -> handleError(error, csc1 -> {
                                    showLoader();
                                    callSlotApi(creditCardId, googlePayToken, paymentMethod, userId, csc1, null, null);
                                }, (orderID, threeDSToken) -> {
                                    showLoader();
                                    callSlotApi(creditCardId, googlePayToken, paymentMethod, userId, csc, orderID, threeDSToken);
                                }
                        ))
        );
    }

    /**
     * The saved-card row is shown only when preferences hold a default credit card.
     */
    private void checkOldCreditCardButton() {
        if (S.prefs.getDefaultCreditCard() == null) {
            payWithVisaLayout.setVisibility(View.GONE);
            visaSeparatorView.setVisibility(View.GONE);
        } else {
            payWithVisaLayout.setVisibility(View.VISIBLE);
            visaSeparatorView.setVisibility(View.VISIBLE);
        }
    }

    private void setNewCreditCardLayout() {
        newCardRadioButton.setVisibility(View.GONE);
        newCreditCardLayout.setOnClickListener(v -> payViaNewCard());
    }

    /**
     * POSTED opens the success screen and finishes with RESULT_OK. NONE shows a toast and keeps
     * the user here. Any other state opens the submitted-subscription screen with the subscription
     * id and also finishes with RESULT_OK. A null response or null details only shows a toast.
     */
    private void handleSuccessPayment(PostSubscribeApiResponse apiResponse) {
        if (apiResponse != null && apiResponse.getSubscriptionDetails() != null) {

            SubscriptionDetails subscriptionDetails = apiResponse.getSubscriptionDetails();
            SubscriptionDetails.SubscriptionState subscriptionState = subscriptionDetails.getSubscriptionState();
            if (subscriptionState.equals(SubscriptionDetails.SubscriptionState.POSTED)) {
                openPaymentSuccess(apiResponse.getSubscriptionDetails());
                finishWithSuccess();
            } else if (subscriptionState.equals(SubscriptionDetails.SubscriptionState.NONE)) {
                showGenericErrorToast();
            } else {
                Intent intent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
                String subscriptionId = subscriptionDetails.getId();
                intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionId);
                startActivity(intent);
                finishWithSuccess();
            }
        } else showGenericErrorToast();
    }

    /**
     * Hides the loader before anything else, so a cancelled CSC dialog leaves the screen idle with
     * no request pending. The cast assumes every error reaching here is an ApiErrorResponse.
     */
    private void handleError(Throwable throwable, CscCallback callback, ThreeDSCallback callback_3ds) {
        hideLoader();
        ApiErrorResponse apiErrorResponse = (ApiErrorResponse) throwable;
        if (apiErrorResponse.getType() == ApiErrorType.CSC_REQUIRED) {

            EditText editText = new EditText(mContext);
            // Numeric password input masks the CSC digits as they are typed.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.payment__csc_input_message);
            // Not cancelable, so the dialog closes only through OK or Cancel. Cancel sends
            // nothing, and OK passes the text on even when it is empty.
            builder.setCancelable(false);
            builder.setView(editText);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                S.hideKeyboardNew(mContext, editText);
                callback.onCscEntered(editText.getText().toString());
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                S.hideKeyboardNew(mContext, editText);
                dialog.dismiss();
            });
            builder.show();
            // Focus and the soft keyboard are requested 300 ms after show(), once the dialog's
            // view is up.
            new Handler().postDelayed(() -> {
                editText.requestFocus();
                S.showSoftKeyboard(mContext, editText);
            }, 300);

        } else if (apiErrorResponse.getType() == ApiErrorType.ThreeDS_REQUIRED) {
            Api3DSErrorResponse threeDSardResponse = (Api3DSErrorResponse) apiErrorResponse;
            // The base class runs the 3DS step and reports back through callback_3ds with the
            // order id and token used for the retry.
            callAuthenticateWith3DS(callback_3ds, threeDSardResponse.getOrderId(), threeDSardResponse.getGooglePayToken());
        } else {
            // Every other error type goes to the base class's generic handling.
            handleApiErrorResponseByType(throwable);
        }
    }

    /**
     * Starts the success screen without finishing; callers pair it with finishWithSuccess.
     */
    private void openPaymentSuccess(SubscriptionDetails subscriptionDetails) {
        Intent intent = new Intent(getBaseContext(), SubscriptionPaymentSuccessActivity.class);
        intent.putExtra(ARG_SUBSCRIPTION_DETAILS, subscriptionDetails);
        startActivity(intent);
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    private void finishWithFailure() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Keeps the list order and throws on a null list, so it must only run after checkData has
     * passed.
     */
    private ArrayList<String> getUserIds() {
        ArrayList<String> userIdList = new ArrayList<>();
        for (int i = 0; i < userArrayList.size(); i++) {
            userIdList.add(userArrayList.get(i).getUserId());
        }
        return userIdList;
    }

    /**
     * Shared and slot subscriptions need at least one user and a non-empty focal group id. When
     * either is missing the screen closes with RESULT_CANCELED, and false tells the caller to send
     * nothing.
     */
    private boolean checkData() {
        if (userArrayList == null || userArrayList.isEmpty() ||
                focalGroupId == null || focalGroupId.isEmpty()) {
            finishWithFailure();
            return false;
        }
        return true;
    }

    /**
     * Receives the CSC typed in the dialog; each call method's lambda re-sends its own request
     * with it.
     */
    interface CscCallback {
        void onCscEntered(String csc);
    }

    /**
     * Public because it is handed to the base class's callAuthenticateWith3DS. The lambdas here
     * place the second argument in the request's threeDS slot, not its Google Pay token slot.
     */
    public interface ThreeDSCallback {

        void on3DSVerified(String orderId, String googlePayToken);

    }

}
