/*
 * Shows one subscription screen in one of two modes, picked from the launching intent: a model the
 * user can subscribe to, or an existing subscription to which new users are being added. The
 * activity is the View side of a presenter contract: it sends user counts, price requests and
 * activation requests to the presenter, and the presenter calls back to toggle loading, error and
 * content panes and to fill the billing boxes. Users are picked in a contacts fragment shown in a
 * container that swaps with the details pane; the result lands in the shared user list and group
 * id. The footer button leads to payment, direct activation, or returning the new users to the
 * caller, depending on mode and price.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel.ModelTrackingType;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel.ModelType;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionRecurrence;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionBillingInfoItemView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionDetailsFooterView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionSelectUserView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.SubscriptionContactsFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SubscriptionDetailsActivity extends RayBaseActivity implements SubscriptionsDetailsContract.View{
    public static String ARG_MODEL = "model";
    public static String ARG_BUNDLE_ID = "bundle_id";
    public static String ARG_CATEGORY_NAME = "category_name";
    public static String ARG_SUBSCRIPTION_DETAILS = "subscription_details";
    public static String ARG_NEW_USERS = "new_users";
    public static String ARG_MAX_BENEFITS = "max_benefits";
    private TextView vError;
    private View vContainer;
    private View vDetails;
    private SubscriptionDetailsFooterView vFooter;
    private SubscriptionSelectUserView vSubscriptionSelectUsers;
    private SubscriptionBillingInfoItemView vFirstBillingBox;
    private SubscriptionBillingInfoItemView vSecondBillingBox;
    private LoaderView vLoader;
    /**
     * Gets results from the contacts fragment. On update, the user list is cleared and refilled
     * rather than replaced, so it stays the same list object that openContacts and openPayment
     * pass on. A null group id is reported as -1, the same value setTrackingTypeViews sends before
     * any group exists; a non-numeric id makes Integer.parseInt throw NumberFormatException.
     */
    private SubscriptionContactsFragment.OnCallbackListener listenerContactsFragment =
            new SubscriptionContactsFragment.OnCallbackListener() {
        @Override
        public void onCancelled() {
            closeFragments();
        }

        @Override
        public void onContactsUpdated(ArrayList<SubscriptionUser> userList, String groupId, String slotIdToUse) {
            SubscriptionDetailsActivity.this.groupId = groupId;

            userArrayList.clear();
            userArrayList.addAll(userList);
            closeFragments();
            updateCompletionState();
            incrementUserAmount();

            int intGroupId = -1;
            if(groupId != null) {
                intGroupId = Integer.parseInt(groupId);
            }

            presenter.onSubscriptionUsersUpdated(userArrayList.size(), intGroupId);
        }
    };

    private SubscriptionModelView vSubscriptionModel;
    private SubscriptionModel model;
    private SubscriptionDetails subscriptionDetails;
    private SubscriptionsDetailsContract.Presenter presenter;
    private String bundleId;
    private TextView tvType;
    private TextView tvExpiry;
    private TextView tvTerms;
    private TextView tvTermsTitle;
    private TextView tvBillCycleDate;
    private View llExpire;
    private View vDetailsContent;
    private String category_name;
    private int maxBenefits;
    /**
     * Request code for the payment screen, matched in onActivityResult.
     */
    private final int RC_PAYMENT = 1134;
    /**
     * Set from the tracking type in setTrackingTypeViews (TIME true, COUNT false), then changed by
     * the footer switch. It is read by the expiry label, the payment extras and free activation.
     */
    private boolean isRenewable;
    private String groupId;
    /**
     * Users picked in the contacts fragment; its size drives the user counter, the footer button
     * state and the counts sent to the presenter.
     */
    private ArrayList<SubscriptionUser> userArrayList = new ArrayList<>();
    /**
     * Set only in existing-subscription mode, and returned to the caller unchanged by
     * redirectBackWithUpdatedUsers.
     */
    private ArrayList<SubscriptionUser> newUsers;
    /**
     * Value of the first billing box's total price, recorded whenever a billing view is filled; it
     * stays 0.0 until then and is sent as the payment total.
     */
    private double totalPrice;

    /**
     * Reads the intent extras. The model, bundle id and category name are read only when the model
     * extra is present; the details and new users only when the details extra is present. If both
     * are present, GUI uses the model path. maxBenefits defaults to 3.
     */
    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);

        maxBenefits = getIntent().getIntExtra(ARG_MAX_BENEFITS, 3);

        if (getIntent().hasExtra(ARG_MODEL)) {
            model = (SubscriptionModel) getIntent().getSerializableExtra(ARG_MODEL);
            bundleId = getIntent().getStringExtra(ARG_BUNDLE_ID);
            category_name = getIntent().getStringExtra(ARG_CATEGORY_NAME);
        }

        if (getIntent().hasExtra(ARG_SUBSCRIPTION_DETAILS)) {
            subscriptionDetails = (SubscriptionDetails) getIntent().getSerializableExtra(ARG_SUBSCRIPTION_DETAILS);
            newUsers = (ArrayList<SubscriptionUser>)getIntent().getSerializableExtra(ARG_NEW_USERS);
        }
    }

    /**
     * The presenter has to exist before the detail methods run, because setTrackingTypeViews and
     * renderSlotSubscriptionData call it. With neither a model nor details, the activity closes at
     * once.
     */
    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        if(model != null) {
            initViews();
            initPresenterForModel();
            showDetailsUI();
            displaySubscriptionDetails();
        } else if(subscriptionDetails != null) {
            initViews();
            initPresenterForSlotSubscription();
            showDetailsUI();
            renderSlotSubscriptionData();
        } else {
            finish();
        }
    }

    /**
     * The title comes from the subscription's bundle title in details mode, otherwise from the
     * category name. If that is null, the generic subscriptions string is used.
     */
    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = subscriptionDetails != null ?
                subscriptionDetails.getBundleTitle() : category_name;

        if(title == null) {
            title = getString(R.string.subscriptions);
        }

        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_subscription_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onViewStopped();
        }
    }

    /**
     * While the contacts fragment is on the back stack, back closes it and restores the details
     * pane instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            closeFragments();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Built with the bundle id, model name and tracking type, then attached and started in that
     * order. The local instance is not stored here; the presenter field used elsewhere is filled
     * only through setPresenter.
     */
    private void initPresenterForModel() {
        SubscriptionDetailsPresenter presenter = new SubscriptionDetailsPresenter(new SubscriptionDetailsInteractor(), bundleId,
                model.getName(), model.getTrackingType());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    /**
     * Details mode needs no model data, so the presenter is built from the interactor alone.
     */
    private void initPresenterForSlotSubscription() {
        SubscriptionDetailsPresenter presenter = new SubscriptionDetailsPresenter(new SubscriptionDetailsInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews() {
        llExpire = findViewById(R.id.llExpire);
        tvExpiry = findViewById(R.id.tvExpiry);
        tvBillCycleDate = findViewById(R.id.tvBillCycleDate);
        vDetailsContent = findViewById(R.id.vDetailsContent);
        vDetails = findViewById(R.id.vDetails);
        vContainer = findViewById(R.id.vContainer);
        vFooter = findViewById(R.id.vFooter);
        vFirstBillingBox = findViewById(R.id.vFirstBillingBox);
        vSecondBillingBox = findViewById(R.id.vSecondBillingBox);
        vSubscriptionSelectUsers = findViewById(R.id.vSubscriptionSelectUsers);
        vSubscriptionModel = findViewById(R.id.vSubscriptionModel);
        tvType = findViewById(R.id.tvType);
        tvTermsTitle = findViewById(R.id.tvTermsTitle);
        tvTerms = findViewById(R.id.tvTerms);
        vError = findViewById(R.id.vError);
        vLoader = findViewById(R.id.vLoader);
    }

    /**
     * Asks for the price of the existing subscription for the number of users about to be added.
     */
    private void renderSlotSubscriptionData() {
        presenter.getSubscriptionPrice(subscriptionDetails.getId(), newUsers.size());
    }

    /**
     * Any model type other than INDIVIDUAL shows the user selection and counts as non-individual
     * for the footer. With a null tracking type, the expiry handling and the footer setup are both
     * skipped; terms are shown either way.
     */
    private void displaySubscriptionDetails() {
        boolean isIndividual = true;

        vSubscriptionModel.setup(model, maxBenefits, true, null);

        ModelType modelType = model.getModelType();

        if (!modelType.equals(ModelType.INDIVIDUAL)) {
            showGroupViews(modelType);
            isIndividual = false;
        } else {
            hideGroupViews();
        }

        ModelTrackingType trackingType = model.getTrackingType();

        if (trackingType != null) {
            setTrackingTypeViews(trackingType);
            setRenewableView(trackingType, isIndividual, false);
        }

        showTermsAndConditions();
    }

    /**
     * For COUNT, a timestamp of 0 means there is no next billing date, so the expiry row is
     * hidden. Any other tracking type shows an error toast and closes the screen, returning before
     * the presenter is told anything. On success, the presenter gets the current user count (0 on
     * first display) and group id -1.
     */
    private void setTrackingTypeViews(ModelTrackingType trackingType) {
        switch (trackingType) {
            case TIME: {
                isRenewable = true;
                llExpire.setVisibility(View.GONE);
                break;
            }
            case COUNT: {
                isRenewable = false;

                long timestampAsMilliseconds = model.getNextBillingDateTimestamp();

                if(timestampAsMilliseconds == 0) {
                    llExpire.setVisibility(View.GONE);
                } else {
                    String nextBillingDate = StringDateConverter.getDateFromMillis(timestampAsMilliseconds);
                    SubscriptionRecurrence recurrence = model.getRecurrence();
                    showExpiryField(trackingType, isRenewable, nextBillingDate, recurrence);
                }
                break;
            }
            default: {
                Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
        }

        presenter.onSubscriptionUsersUpdated(userArrayList.size(), -1);
    }

    /**
     * isSubscribe is true only in details mode: that footer reflects the subscription's auto-renew
     * flag and the number of new users, its switch does nothing, and its button returns the users.
     * The null tracking type passed in that case is never read. In model mode, the switch updates
     * isRenewable and redraws the expiry row. The button opens payment unless the model is free,
     * in which case it asks the presenter to activate directly with the current users, renew flag
     * and group id.
     */
    private void setRenewableView(ModelTrackingType trackingType, boolean isIndividual, boolean isSubscribe) {
        if(isSubscribe) {
            vFooter.setup(subscriptionDetails.isAutoRenewable(), newUsers.size(),
                    new SubscriptionDetailsFooterView.OnCallbackListener() {
                        @Override
                        public void onSwitchClicked(boolean checked) {}

                        @Override
                        public void onButtonClicked() { redirectBackWithUpdatedUsers(); }
                    });
        } else {
            boolean isFree = checkIfFree();

            vFooter.setup(trackingType.equals(ModelTrackingType.TIME), isIndividual, userArrayList.size(), isFree,
                    new SubscriptionDetailsFooterView.OnCallbackListener() {
                @Override
                public void onSwitchClicked(boolean checked) {
                    isRenewable = checked;
                    showExpiryField(trackingType, isRenewable,
                            StringDateConverter.getDateFromMillis(model.getNextBillingDateTimestamp()), model.getRecurrence());
                }

                @Override
                public void onButtonClicked() {
                    if(!isFree) {
                        openPayment();
                    } else {
                        presenter.onActivateSubscriptionSelected(model.getModelType(), userArrayList, isRenewable, groupId);
                    }
                }
            });
        }
    }

    /**
     * A null recurrence is treated as not fixed-period. Only the first box is shown, and its total
     * becomes the amount later sent to payment.
     */
    private void fillOneBillingView(SubscriptionPrice totalPrice, SubscriptionPrice pricePerUnit) {
        vFirstBillingBox.setVisibility(View.VISIBLE);

        SubscriptionRecurrence recurrence = model.getRecurrence();
        boolean isFixedPeriod = recurrence != null ? recurrence.isFixedPeriod() : false;

        this.totalPrice = totalPrice.getValue();
        vFirstBillingBox.setup(totalPrice, model.isProratable(), recurrence, model.getPrice(), pricePerUnit,
                model.getTrackingType(), model.getModelType(), model.getNextBillingDateTimestamp(), userArrayList.size(), true, isFixedPeriod);

        vSecondBillingBox.setVisibility(View.GONE);
    }

    /**
     * The first box always shows, and its total is kept for payment. The second box shows only for
     * fixed-period recurrences and gets the same model data with its own prices.
     */
    private void fillBillingViews(SubscriptionPrice firstTotalPrice, SubscriptionPrice firstUnitPrice,
                                  SubscriptionPrice secondTotalPrice, SubscriptionPrice secondUnitPrice, boolean fixedPeriod) {
        this.totalPrice = firstTotalPrice.getValue();
        vFirstBillingBox.setVisibility(View.VISIBLE);
        vFirstBillingBox.setup(firstTotalPrice, model.isProratable(), model.getRecurrence(),
                model.getPrice(), firstUnitPrice, model.getTrackingType(), model.getModelType(),
                model.getNextBillingDateTimestamp(), userArrayList.size(), true, fixedPeriod);

        if(fixedPeriod) {
            vSecondBillingBox.setVisibility(View.VISIBLE);
            vSecondBillingBox.setup(secondTotalPrice, model.isProratable(), model.getRecurrence(), model.getPrice(),
                    secondUnitPrice, model.getTrackingType(), model.getModelType(), model.getNextBillingDateTimestamp(),
                    userArrayList.size(), false, fixedPeriod);
        } else {
            vSecondBillingBox.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order. A recurrence whose cycle type is NONE always shows "expires on" and
     * "never", whatever the tracking type. Otherwise, COUNT tracking with a non-empty date shows
     * that date, labelled "renews on" when renewable and "expires on" when not. Anything else
     * hides the row, for example TIME tracking with a non-NONE recurrence.
     */
    private void showExpiryField(ModelTrackingType trackingType, boolean isRenewable, String date,
                                 SubscriptionRecurrence recurrence) {
        if(recurrence != null && recurrence.getCycleType().equals(SubscriptionRecurrence.BillingCycleType.NONE)) {
            llExpire.setVisibility(View.VISIBLE);
            tvExpiry.setText(getString(R.string.expires_on));
            tvBillCycleDate.setText(getString(R.string.never));
        } else if (trackingType.equals(ModelTrackingType.COUNT) && date != null && !date.isEmpty()) {
            llExpire.setVisibility(View.VISIBLE);

            if (isRenewable) {
                tvExpiry.setText(getString(R.string.renews_on));
            } else {
                tvExpiry.setText(getString(R.string.expires_on));
            }
            tvBillCycleDate.setText(date);
        } else {
            llExpire.setVisibility(View.GONE);
        }
    }

    /**
     * When the terms are null or empty, both the text and its title are hidden. When present, only
     * the text is made visible; the title keeps its layout visibility.
     */
    private void showTermsAndConditions() {
        String terms = model.getTermsAndConditions();
        if (terms != null && !terms.isEmpty()) {
            tvTerms.setVisibility(View.VISIBLE);
            tvTerms.setText(terms);
        } else {
            tvTerms.setVisibility(View.GONE);
            tvTermsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the counter to the list size rather than adding one, so a replaced selection of 2 users
     * shows 2 whatever was shown before.
     */
    private void incrementUserAmount() {
        vSubscriptionSelectUsers.changeCount(userArrayList.size());
    }

    /**
     * The footer receives the count and decides from it whether the button is enabled.
     */
    private void updateCompletionState() {
        vFooter.enableButton(userArrayList.size());
    }

    /**
     * SHARED models get the group title; other non-individual types get the slots title. The
     * selector starts at 0 and opens the contacts picker when used.
     */
    private void showGroupViews(ModelType modelType) {
        tvType.setVisibility(View.VISIBLE);
        vSubscriptionSelectUsers.setVisibility(View.VISIBLE);

        if(modelType.equals(ModelType.SHARED)) {
            tvType.setText(getString(R.string.group_subscription));
        } else {
            tvType.setText(getString(R.string.slots_selection));
        }

        vSubscriptionSelectUsers.setup(0, this::openContacts);
    }

    /**
     * Shows the details pane and hides the fragment container; openContacts does the reverse.
     */
    private void showDetailsUI() {
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        vDetailsContent.setVisibility(View.VISIBLE);
    }

    private void hideLoadingAndError() {
        vError.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    private void hideGroupViews() {
        tvType.setVisibility(View.GONE);
        vSubscriptionSelectUsers.setVisibility(View.GONE);
    }

    /**
     * A missing price counts as not free, so the footer leads to payment. Any value below 0.001 is
     * free: 0.0 activates directly, while 0.01 goes to payment.
     */
    private boolean checkIfFree() {
        SubscriptionPrice price = model.getPrice();

        if(price == null) {
            return false;
        }

        return price.getValue() < 0.001;
    }

    /**
     * The only place the presenter field is assigned.
     */
    @Override
    public void setPresenter(SubscriptionsDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reads the current total and per-unit price from each billing record. Fixed-period status
     * comes from the model's recurrence and decides whether the second box shows.
     */
    @Override
    public void showBothBillingViews(SubscriptionBillingData firstBillingData,
                                     SubscriptionBillingData secondBillingData) {
        boolean fixedPeriod = model.getRecurrence().isFixedPeriod();

        SubscriptionPrice firstPriceTotal = firstBillingData.getCurrentPrice();
        SubscriptionPrice firstUnitPrice = firstBillingData.getCurrentPricePerUnit();

        SubscriptionPrice secondPriceTotal = secondBillingData.getCurrentPrice();
        SubscriptionPrice secondUnitPrice = secondBillingData.getCurrentPricePerUnit();

        fillBillingViews(firstPriceTotal, firstUnitPrice, secondPriceTotal, secondUnitPrice, fixedPeriod);
    }

    @Override
    public void showSingleBillingView(SubscriptionBillingData billingData, String renewsAt) {
        SubscriptionPrice totalPrice = billingData.getCurrentPrice();
        SubscriptionPrice unitPrice = billingData.getCurrentPricePerUnit();

        String date = !isRenewable || renewsAt == null ? billingData.getDate() : renewsAt;
        showExpiryField(model.getTrackingType(), isRenewable, StringDateConverter.dateToCorrectFormat(date),
                model.getRecurrence());
        fillOneBillingView(totalPrice, unitPrice);
    }

    /**
     * Restores the content after loading or error, hiding both the error view and the loader.
     */
    @Override
    public void showContentDetails() {
        showDetailsUI();
        hideLoadingAndError();
    }

    @Override
    public void showContentLoading() {
        vDetailsContent.setVisibility(View.GONE);
        vError.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        vError.setVisibility(View.VISIBLE);
        vLoader.hideLoader();
        vDetailsContent.setVisibility(View.GONE);
    }

    /**
     * Details mode: the model view is built from the subscription's own title, type and benefits.
     * Group views, terms and the expiry row are hidden, and the footer is set up in subscribe
     * mode.
     */
    @Override
    public void showSubscriptionUI() {
        vSubscriptionModel.setup(subscriptionDetails.getModelTitle(), subscriptionDetails.getModelType(),
                subscriptionDetails.getBenefits(), maxBenefits, true, null);
        hideGroupViews();

        tvTerms.setVisibility(View.GONE);
        tvTermsTitle.setVisibility(View.GONE);
        llExpire.setVisibility(View.GONE);
        setRenewableView(null, false, true);
    }

    /**
     * Disabling the footer button stops the same subscription from being submitted again.
     */
    @Override
    public void showIsSubscribed() {
        vFooter.disableButton();
    }

    /**
     * Proration is off, and the current price is passed as both the total and the base price. User
     * counts come from the billing data, not from the local list. COUNT tracking shows only the
     * first box; other types also show a second box whose timestamp is parsed from the second
     * record's date.
     */
    @Override
    public void showSubscriptionBillingViews(SubscriptionBillingData firstBillingData, SubscriptionBillingData secondBillingData) {
        vFirstBillingBox.setVisibility(View.VISIBLE);

        ModelType type = subscriptionDetails.getModelType();
        ModelTrackingType trackingType = subscriptionDetails.getTrackingType();
        SubscriptionRecurrence recurrence = subscriptionDetails.getRecurrence();
        boolean fixedPeriod = recurrence != null ? recurrence.isFixedPeriod() : false;

        vFirstBillingBox.setup(firstBillingData.getCurrentPrice(), false, recurrence,
                firstBillingData.getCurrentPrice(), firstBillingData.getCurrentPricePerUnit(),
                trackingType, type, null,
                firstBillingData.getCurrentUserAmount(), true, fixedPeriod);

        if (trackingType.equals(ModelTrackingType.COUNT)) {
            vSecondBillingBox.setVisibility(View.GONE);
        } else {
            vSecondBillingBox.setVisibility(View.VISIBLE);
            vSecondBillingBox.setup(secondBillingData.getCurrentPrice(), false, recurrence,
                    secondBillingData.getCurrentPrice(), secondBillingData.getCurrentPricePerUnit(),
                    trackingType, type,
                    StringDateConverter.dateToTimestampWithDefaultFormat(secondBillingData.getDate()),
                    secondBillingData.getCurrentUserAmount(), false, fixedPeriod);
        }
    }

    /**
     * A null id leaves the user on this screen without feedback.
     */
    @Override
    public void onSuccessfulSubscription(SubscriptionDetails subscriptionDetails) {
        String subscriptionId = subscriptionDetails.getId();

        if(subscriptionId != null) {
            openSubmittedScreen(subscriptionId);
        }
    }

    /**
     * The earlier selection and group id are passed only when users are already chosen, so the
     * first open starts empty. The slot limit comes from the model, and list type is always 0. The
     * transaction is added to the back stack, which lets onBackPressed and closeFragments detect
     * and undo it.
     */
    private void openContacts() {
        vDetails.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);

        SubscriptionContactsFragment fragment = new SubscriptionContactsFragment();
        Bundle bundle = new Bundle();

        if(!userArrayList.isEmpty()) {
            bundle.putString(SubscriptionContactsFragment.ARG_GROUP_ID, groupId);
            bundle.putSerializable(SubscriptionContactsFragment.ARG_SELECTED_USER_LIST, userArrayList);
        }

        bundle.putInt(SubscriptionContactsFragment.ARG_LIMIT_SLOT_USERS, model.getLimit());
        bundle.putInt(SubscriptionContactsFragment.ARG_LIST_TYPE, 0);

        fragment.setArguments(bundle);
        fragment.setCallbackListener(listenerContactsFragment);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.vContainer, fragment);
        ft.addToBackStack(fragment.getTag());
        ft.commit();
    }

    /**
     * Popping inclusively back to the first entry empties the whole back stack. Every fragment
     * still held by the manager is then removed. With an empty back stack, only the panes are
     * swapped back.
     */
    private void closeFragments() {
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);

        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            for (Fragment f : getSupportFragmentManager().getFragments()) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
        }
    }

    /**
     * The total is whatever the last filled billing view recorded, and the user list and group id
     * are those from the contacts picker. The payment screen is started for a result so success
     * can close this screen.
     */
    private void openPayment() {
        Intent intent = new Intent(getBaseContext(), SubscriptionPaymentMethodActivity.class);
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_BUNDLE_ID, bundleId);
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_MODEL_NAME, model.getName());
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_MODEL_TYPE, model.getModelType().getValue());
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_PAYMENT_METHODS, model.getAllowedPaymentMethod());
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_AUTO_RENEWABLE, isRenewable);
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_USER_LIST, userArrayList);
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_FOCAL_GROUP_ID, groupId);
        // getPrice() may be null here. checkIfFree returns false for a null price, so a model
        // without a price reaches this line and passes no currency.
        SubscriptionPrice price = model.getPrice();
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_CURRENCY, price != null ? price.getCurrency() : null);
        intent.putExtra(SubscriptionPaymentMethodActivity.ARG_TOTAL, totalPrice);

        startActivityForResult(intent, RC_PAYMENT);
    }

    /**
     * Sends the new users back unchanged with RESULT_OK and closes, so the caller receives them.
     */
    private void redirectBackWithUpdatedUsers() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ARG_NEW_USERS, newUsers);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Closes this screen after starting the submitted screen, so back does not return to a
     * finished form.
     */
    private void openSubmittedScreen(String subscriptionId) {
        Intent intent = new Intent(getBaseContext(), SubmittedSubscriptionActivity.class);
        intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionId);
        startActivity(intent);
        finish();
    }

    /**
     * Only a successful payment closes the screen; a cancelled payment leaves the user here to try
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == RC_PAYMENT && resultCode == Activity.RESULT_OK) {
            this.finish();
        }
    }
}
