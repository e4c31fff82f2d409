/*
 * Shows one submitted subscription and lets the user act on it: cancel auto-renewal, change the
 * payment method, or manage the users and slots of a group plan. Details can arrive already in the
 * launching intent and are drawn at once; the presenter built in initPresenter can also deliver
 * them later through renderDetails. Both paths end in displaySubscriptionDetails, which reads the
 * shared subscriptionDetails field and chooses which sections to show. The manage-users fragment,
 * the details screen and the payment screen report back through a listener or onActivityResult,
 * which pass the outcome to the presenter.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionConsumption;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionQuota;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionSelectUserView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionBillingInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionInfoView;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views.SubmittedSubscriptionPaymentInfoView;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.SubscriptionManageUsersFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.custom_view.SubscriptionBenefitConsumptionView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Class responsible for showing the subscription details of a specific selected subscription model
 */

public class SubmittedSubscriptionActivity extends RayBaseActivity implements SubmittedSubscriptionContract.View {

    /**
     * Intent extra keys. The first three configure this screen when it starts; ARG_CREDIT_CARD_ID
     * and ARG_PAYMENT_TYPE are read from the result the payment method screen returns under
     * RC_CHANGE_PAYMENT.
     */
    public static String ARG_SUBSCRIPTION_ID = "subscription_id";
    public static String ARG_SUBSCRIPTION_MODEL = "subscription_model";
    public static String ARG_CREDIT_CARD_ID = "credit_card_id";
    public static String ARG_PAYMENT_TYPE = "payment_type";
    public static String ARG_IS_PERK = "is_perk";
    /**
     * Request codes that onActivityResult uses to tell the two screens this activity starts for a
     * result apart; the two values must stay different.
     */
    private final int RC_SUBSCRIBE = 5566;
    private final int RC_CHANGE_PAYMENT = 6677;

    /**
     * Assigned only through setPresenter; initPresenter keeps no reference of its own, so every
     * presenter call in this class goes through this field.
     */
    private SubmittedSubscriptionContract.Presenter presenter;
    private View vDetails;
    private View vDetailsContent;

    private View vContainer;
    private View vExpireSeparator;
    private View llExpire;
    private LoaderView vLoader;
    private TextView vError;

    private TextView tvType;
    private TextView tvExpireDate;
    private Button btnProceed;

    private SubscriptionModelView vSubscriptionModel;
    private SubmittedSubscriptionInfoView vSubscriptionInfo;
    private SubmittedSubscriptionBillingInfoView vSubmittedBillingInfo;
    private SubmittedSubscriptionPaymentInfoView vSubscriptionPaymentInfo;
    private SubscriptionSelectUserView vSubscriptionSelectUsers;
    private LinearLayout vSubscriptionConsumption;
    private TextView tvBenefitTitle;

    /**
     * Shared by every display and navigation method. It is set from the intent or by
     * renderDetails, and it is replaced whole on each reload.
     */
    private SubscriptionDetails subscriptionDetails;
    private String subscriptionId;
    /**
     * When true, displaySubscriptionDetails hides the payment and billing sections and treats the
     * plan as free when it sets up group management.
     */
    private boolean isPerk;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // A missing extra leaves subscriptionId null, and that null is what the presenter,
        // fragment arguments and result handlers receive.
        if (getIntent().hasExtra(ARG_SUBSCRIPTION_ID)) {
            subscriptionId = getIntent().getStringExtra(ARG_SUBSCRIPTION_ID);
        }

        // Optional prefilled details, so GUI can draw the screen before any load finishes.
        if (getIntent().hasExtra(ARG_SUBSCRIPTION_MODEL)) {
            subscriptionDetails = (SubscriptionDetails) getIntent().getSerializableExtra(ARG_SUBSCRIPTION_MODEL);
        }

        isPerk = getIntent().getBooleanExtra(ARG_IS_PERK, false);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // Views must be bound before the presenter is started on the next line, because the
        // view-contract methods it can call read these fields.
        initViews();

        initPresenter();

        // Without prefilled details the content stays in whatever state the presenter's callbacks
        // put it.
        if (subscriptionDetails != null) {
            displaySubscriptionDetails();
            showContentDetails();
        }

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.subscriptions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_submitted_subscription;
    }

    /**
     * Lets the presenter stop its work once the screen is gone; it relies on setPresenter having
     * been called during initPresenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // The presenter is attached and then started, in that order. The activity receives its
        // reference back through setPresenter rather than from this local variable.
        SubmittedSubscriptionPresenter subscriptionPresenter = new SubmittedSubscriptionPresenter(subscriptionId, new SubmittedSubscriptionInteractor());
        subscriptionPresenter.onViewAttached(this);
        subscriptionPresenter.onViewStarted();
    }

    private void initViews() {
        vExpireSeparator = findViewById(R.id.vExpireSeparator);
        llExpire = findViewById(R.id.llExpire);
        tvExpireDate = findViewById(R.id.tvExpireDate);

        tvBenefitTitle = findViewById(R.id.tvBenefitTitle);
        vSubscriptionConsumption = findViewById(R.id.vSubscriptionConsumption);
        // The benefit title is looked up once here and reused, because showConsumptionBenefits
        // clears its container and adds this same view back at the top.
        vSubscriptionInfo = findViewById(R.id.vSubscriptionInfo);
        vSubscriptionPaymentInfo = findViewById(R.id.vSubscriptionPaymentInfo);
        vSubmittedBillingInfo = findViewById(R.id.vSubmittedBillingInfo);

        vContainer = findViewById(R.id.vContainer);

        vDetails = findViewById(R.id.vDetails);
        vDetailsContent = findViewById(R.id.vDetailsContent);

        tvType = findViewById(R.id.tvType);
        vSubscriptionModel = findViewById(R.id.vSubscriptionModel);
        vSubscriptionSelectUsers = findViewById(R.id.vSubscriptionSelectUsers);

        btnProceed = findViewById(R.id.btnProceed);

        vLoader = findViewById(R.id.vLoader);
        vError = findViewById(R.id.vError);
    }

    /**
     * Shows the cancel button for auto-renewable subscriptions, otherwise the expiry date when available
     */
    private void setButtonClickEvent(SubscriptionModel.ModelType modelType, boolean isAutoRenewable) {
        // Auto-renewing plans get a cancel button and no expiry row. Other plans never get the
        // button, and they show an expiry row only while SUBSCRIBED with a non-zero next billing
        // timestamp. For example, SUBSCRIBED with a timestamp of 0 hides the row.
        if (isAutoRenewable) {
            btnProceed.setVisibility(View.VISIBLE);
            llExpire.setVisibility(View.GONE);
            vExpireSeparator.setVisibility(View.GONE);
            // The model type is captured now and passed through the confirmation dialog to the
            // presenter.
            btnProceed.setOnClickListener((view) ->
                    showCancelSubscriptionDialog(modelType)
            );
        } else {
            SubscriptionDetails.SubscriptionState state = subscriptionDetails.getSubscriptionState();
            long nextBillingDate = subscriptionDetails.getNextBillingDateTimestamp();
            if (state.equals(SubscriptionDetails.SubscriptionState.SUBSCRIBED) && nextBillingDate != 0) {
                llExpire.setVisibility(View.VISIBLE);
                vExpireSeparator.setVisibility(View.VISIBLE);
                tvExpireDate.setText(StringDateConverter.getDateFromMillis(
                        subscriptionDetails.getNextBillingDateTimestamp())
                );
            } else {
                llExpire.setVisibility(View.GONE);
                vExpireSeparator.setVisibility(View.GONE);
            }
            btnProceed.setVisibility(View.GONE);
        }
    }

    private void showCancelSubscriptionDialog(SubscriptionModel.ModelType modelType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.cancel_subscription);
        builder.setMessage(R.string.subscription__cancel_subscription_dialog_body);
        // Only the positive button reaches the presenter; the negative button just closes the
        // dialog.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> presenter.cancelSubscriptionClicked(modelType));
        builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void displaySubscriptionDetails() {
        // Returns early so callers can invoke this before any details exist.
        if (subscriptionDetails == null) return;

        updateToolbarTitle();

        // Display mode 1 is the only mode that shows payment, billing, the cancel or expiry row
        // and group management when the plan is not a perk. Any other mode hides all of them.
        boolean isDisplayModeOne =
                subscriptionDetails.getSubscriptionDisplayMode() == 1;
        SubscriptionModel.ModelType modelType = subscriptionDetails.getModelType();
        ArrayList<SubscriptionBenefit> benefits = subscriptionDetails.getBenefits();

        fillSubscriptionModel(subscriptionDetails.getModelTitle(), modelType, benefits);

        boolean isAutoRenewable = subscriptionDetails.isAutoRenewable();

        fillSubscriptionInfo(subscriptionDetails.getReferenceId(), subscriptionDetails.getSubscriptionState(),
                subscriptionDetails.getSubscriber(), isAutoRenewable, modelType);

        setTypeText(modelType);
        setConsumptionView(modelType, subscriptionDetails.getConsumptions());

        // The perk branch comes first, so a perk uses the reduced layout whatever its display
        // mode, while group management stays available with isFree forced to true.
        if (isPerk) {
            hidePrivateSubscriptionDetails();
            setManageUsers(modelType, subscriptionDetails.getGroupId(), true);
        } else if (isDisplayModeOne) {
            SubscriptionPrice nextPrice = getSubscriptionPrice();
            // A price under 0.001 counts as free. For example, 0.0 gives true and 0.5 gives false.
            // A null price counts as not free, so the payment section still shows.
            boolean isFree = nextPrice != null && nextPrice.getValue() < 0.001;

            initPaymentInfo(isAutoRenewable, isFree);

            // Billing uses the same price chosen by getSubscriptionPrice, so the free flag and the
            // shown amount always agree.
            setBillingInfo(nextPrice, subscriptionDetails.getNextBillingDateTimestamp(), isAutoRenewable, isFree, subscriptionDetails.getSubscriptionState());

            setButtonClickEvent(modelType, isAutoRenewable);

            setManageUsers(modelType, subscriptionDetails.getGroupId(), isFree);
        } else {
            hidePrivateSubscriptionDetails();
            vSubscriptionSelectUsers.setVisibility(View.GONE);
        }

    }

    /**
     * Hides every section tied to payment and renewal; the perk branch and the non-mode-1 branch
     * both use it.
     */
    private void hidePrivateSubscriptionDetails() {
        vSubscriptionPaymentInfo.setVisibility(View.GONE);
        vSubmittedBillingInfo.setVisibility(View.GONE);
        btnProceed.setVisibility(View.GONE);
        vExpireSeparator.setVisibility(View.GONE);
        llExpire.setVisibility(View.GONE);
    }

    /**
     * For a POSTED subscription the last billed price is preferred and the next price is the
     * fallback when none was billed. Every other state uses the next price directly.
     */
    private SubscriptionPrice getSubscriptionPrice() {
        SubscriptionDetails.SubscriptionState subscriptionState = subscriptionDetails.getSubscriptionState();
        if (subscriptionState.equals(SubscriptionDetails.SubscriptionState.POSTED)) {
            SubscriptionPrice lastPrice = subscriptionDetails.getLastBilledPrice();
            return lastPrice == null ? subscriptionDetails.getNextPrice() : lastPrice;
        }
        return subscriptionDetails.getNextPrice();
    }

    private void setManageUsers(SubscriptionModel.ModelType modelType, String groupId, boolean isFree) {
        if (subscriptionDetails == null) return;

        // Individual plans, and any plan without a group id, have no users to manage, so the
        // section is hidden.
        if (modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL) || groupId == null) {
            hideGroupViews();
        } else {
            vSubscriptionSelectUsers.setVisibility(View.VISIBLE);
            showGroupViews(modelType, subscriptionDetails.getConsumptions(), groupId, isFree);
        }
    }

    /**
     * Leaves the current small title unchanged when the category or its name is missing.
     */
    private void updateToolbarTitle() {
        SubscriptionCategory category = subscriptionDetails.getCategory();
        if (category == null) return;

        String categoryName = category.getName();
        if (categoryName == null) return;

        toolbar.setmTitleSmall(categoryName);
    }

    /**
     * Only SHARED and SLOT_BASED plans show a type label; every other type hides it.
     */
    private void setTypeText(SubscriptionModel.ModelType modelType) {
        tvType.setVisibility(View.VISIBLE);

        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            tvType.setText(getString(R.string.group_subscription));
        } else if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            tvType.setText(getString(R.string.slots_selection));
        } else {
            tvType.setVisibility(View.GONE);
        }
    }

    private void fillSubscriptionModel(String title, SubscriptionModel.ModelType modelType, ArrayList<SubscriptionBenefit> benefits) {
        // The same limit of 3 is passed as the maximum benefit count when the details screen is
        // opened.
        vSubscriptionModel.setup(
                title, modelType, benefits, 3, true, null);
    }

    /**
     * The userId parameter receives the subscription's reference id, not a user id. Plans that are
     * not individual also show the subscriber.
     */
    private void fillSubscriptionInfo(String userId, SubscriptionDetails.SubscriptionState state,
                                      SubscriptionUser subscriber, boolean isAutoRenewable, SubscriptionModel.ModelType modelType) {
        vSubscriptionInfo.setup(userId, state, subscriber, isAutoRenewable);
        if (!modelType.equals(SubscriptionModel.ModelType.INDIVIDUAL)) {
            vSubscriptionInfo.setSubscriber();
        }
    }

    private void initPaymentInfo(boolean isAutoRenewable, boolean isFree) {
        SubscriptionUser subscriber = subscriptionDetails.getSubscriber();

        // Free plans have nothing to pay, so the payment section is hidden and its callbacks are
        // never set.
        if (isFree) {
            vSubscriptionPaymentInfo.setVisibility(View.GONE);
        } else {
            vSubscriptionPaymentInfo.setVisibility(View.VISIBLE);
            vSubscriptionPaymentInfo.setup(subscriber, isAutoRenewable,
                    subscriptionDetails.isInvalidPaymentMethod(), new SubmittedSubscriptionPaymentInfoView.OnCallbackListener() {
                        @Override
                        public void onPaymentMethodClicked() {
                            openPaymentActivity();
                        }

                        @Override
                        public void onReceiptsClicked() {
                        }
                    });
            vSubscriptionPaymentInfo.setReceiptsInvisible();
        }
    }

    private void setConsumptionView(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        showConsumptionBenefits(modelType, consumptions);
    }

    private void showConsumptionBenefits(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        // The section is hidden when there are no consumptions, and again further down when no
        // benefit list can be chosen for the current user.
        if (consumptions == null || consumptions.isEmpty()) {
            vSubscriptionConsumption.setVisibility(View.GONE);
            return;
        }

        ArrayList<SubscriptionBenefit> benefits = getConsumptionBenefits(modelType, consumptions);

        if (benefits == null || benefits.isEmpty()) {
            vSubscriptionConsumption.setVisibility(View.GONE);
            return;
        }

        vSubscriptionConsumption.setVisibility(View.VISIBLE);
        // Clearing the container also removes the title, so it is added back first; the benefit
        // rows then follow it in list order.
        vSubscriptionConsumption.removeAllViews();
        vSubscriptionConsumption.addView(tvBenefitTitle);

        for (int i = 0; i < benefits.size(); i++) {
            SubscriptionBenefit benefit = benefits.get(i);
            ArrayList<SubscriptionQuota> quotas = benefit.getQuotas();
            // Each row shows only the benefit's first quota; a benefit with no quotas gets a row
            // with a null quota.
            SubscriptionQuota quota = quotas != null && !quotas.isEmpty() ? quotas.get(0) : null;

            SubscriptionBenefitConsumptionView vBenefitConsumption = new SubscriptionBenefitConsumptionView(getBaseContext(), benefit.getTitle(), quota);
            vSubscriptionConsumption.addView(vBenefitConsumption);
        }
    }

    private ArrayList<SubscriptionBenefit> getConsumptionBenefits(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        if (consumptions.isEmpty()) return null;

        // Non-slot plans keep a single consumption shared by every user, so the first one supplies
        // the benefits; a null first entry gives null.
        if (!modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            SubscriptionConsumption consumption = consumptions.get(0);
            return consumption == null ? null : consumption.getBenefits();
        }

        // slot based has multiple consumptions
        // we need to get the one that has the current user
        for (int i = 0; i < consumptions.size(); i++) {
            SubscriptionConsumption consumption = consumptions.get(i);
            ArrayList<SubscriptionUser> users = consumption.getUsers();
            if (users == null || users.isEmpty()) continue;

            // Each slot is matched on its first user only, compared as a string against the
            // signed-in profile id. For example, profile id 42 matches a slot whose first user id
            // is "42". If no slot matches, the result is null and the section is hidden.
            String subscriptionUserId = users.get(0).getUserId();
            String myId = String.valueOf(S.prefs.getUserProfile().getId());
            if (subscriptionUserId.equals(myId)) {
                return consumption.getBenefits();
            }
        }

        return null;
    }

    private void showGroupViews(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions, String groupId, boolean isFree) {
        vSubscriptionSelectUsers.setVisibility(View.VISIBLE);

        // The count is computed once and captured by the click handler, so it reflects the data as
        // it was at setup time.
        int subscribersCount = getSubscribersCount(modelType, consumptions);
        vSubscriptionSelectUsers.setup(subscribersCount, () -> {
            // Tapping does nothing when there are no consumptions to hand to the manage-users
            // fragment.
            if (consumptions == null || consumptions.isEmpty()) return;

            openManageUserFragment(consumptions, modelType, groupId, subscribersCount, subscriptionDetails.getLimit(), isFree);
        });

        if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            vSubscriptionSelectUsers.addSlotLabel();
            vSubscriptionSelectUsers.updateToManageSlotsText();

            // Only slot-based plans can have unassigned slots, so the warning check runs only in
            // this branch.
            renderUnassignedWarningText(consumptions);

        } else {
            vSubscriptionSelectUsers.updateToManageSharedText();
        }

    }

    private void hideGroupViews() {
        vSubscriptionSelectUsers.setVisibility(View.GONE);
    }

    private void renderUnassignedWarningText(ArrayList<SubscriptionConsumption> consumptions) {
        if (consumptions == null) return;

        // Counts the slots flagged unassigned. For example, 2 out of 5 shows a warning for 2,
        // while 0 shows no warning at all.
        int unassignedCount = 0;
        for (int i = 0; i < consumptions.size(); i++) {
            SubscriptionConsumption consumption = consumptions.get(i);
            if (consumption.isUnassigned()) {
                unassignedCount++;
            }
        }
        if (unassignedCount > 0) {
            vSubscriptionSelectUsers.showUnassignedUserWarning(unassignedCount);
        }

    }

    private int getSubscribersCount(SubscriptionModel.ModelType modelType, ArrayList<SubscriptionConsumption> consumptions) {
        // Shared plans count the users of their single consumption; slot plans count one per
        // consumption. For example, 4 slots give 4 whatever users they hold. Empty or null input
        // gives 0.
        if (consumptions == null || consumptions.isEmpty()) return 0;
        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            SubscriptionConsumption sharedConsumption = consumptions.get(0);
            return sharedConsumption.getUsers().size();
        } else {
            // slot based
            return consumptions.size();
        }

    }

    private void setBillingInfo(SubscriptionPrice nextPrice, long nextBillingDate, boolean isAutoRenewable, boolean isFree, SubscriptionDetails.SubscriptionState subscriptionState) {
        vSubmittedBillingInfo.setVisibility(View.VISIBLE);
        vSubmittedBillingInfo.setup(nextPrice, nextBillingDate, isFree, isAutoRenewable, subscriptionState);
    }

    private void showDetailsUI() {
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
    }

    /**
     * The details view and the fragment container swap visibility; closeManageUserFragment
     * reverses the swap.
     */
    private void openManageUserFragment(ArrayList<SubscriptionConsumption> consumptions, SubscriptionModel.ModelType modelType, String groupId, int currentSubscribersCount, int limit, boolean isFree) {
        vDetails.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);

        SubscriptionManageUsersFragment fragment = new SubscriptionManageUsersFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_CONSUMPTIONS, consumptions);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_SUBSCRIPTION_ID, subscriptionId);
        // The model type travels as its raw value rather than as the enum.
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_MODEL_TYPE, modelType.getValue());
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_GROUP_ID, groupId);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_SUBSCRIBER_COUNT, currentSubscribersCount);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_LIMIT, limit);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_PAYMENT_METHOD, subscriptionDetails.getPaymentMethod());
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_IS_FREE, isFree);
        bundle.putSerializable(SubscriptionManageUsersFragment.ARG_IS_PERK, isPerk);

        fragment.setArguments(bundle);
        fragment.setCallbackListener(listenerManageUserFragment);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Using replace keeps at most one manage-users fragment in the container;
        // closeManageUserFragment later looks it up by this container id.
        ft.replace(R.id.vContainer, fragment);
        ft.commit();
    }

    private void closeManageUserFragment() {
        vDetails.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        // Removes whatever fragment is currently in vContainer, which is the one added by
        // openManageUserFragment.
        getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.vContainer)).commit();
    }

    private void openPaymentActivity() {
        Intent subscriptionIntent = new Intent(getBaseContext(), SubscriptionPaymentMethodActivity.class);
        subscriptionIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_CHANGE_PAYMENT, true);
        subscriptionIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_CURRENT_PAYMENT_METHOD, subscriptionDetails.getPaymentMethod());
        subscriptionIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_PAYMENT_METHODS, subscriptionDetails.getAllowedPaymentMethod());
        // The currency and total come from the plan's base price, not from the next or last billed
        // price shown in the billing section.
        subscriptionIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_CURRENCY, subscriptionDetails.getPrice().getCurrency());
        subscriptionIntent.putExtra(SubscriptionPaymentMethodActivity.ARG_TOTAL, subscriptionDetails.getPrice().getValue());
        startActivityForResult(subscriptionIntent, RC_CHANGE_PAYMENT);
    }

    private SubscriptionManageUsersFragment.OnCallbackListener listenerManageUserFragment = new SubscriptionManageUsersFragment.OnCallbackListener() {
        @Override
        public void doneManaging(boolean hasChanged) {
            closeManageUserFragment();
            // The details are reloaded through the presenter only when the fragment reports a
            // change; otherwise the screen just returns to the existing content.
            if (hasChanged) {
                presenter.onViewStarted();
            }
        }

        @Override
        public void startSlotPayment(ArrayList<SubscriptionUser> newUsers) {
            closeManageUserFragment();
            openSubscriptionDetails(newUsers);
        }
    };

    private void openSubscriptionDetails(ArrayList<SubscriptionUser> newUsers) {
        Intent detailsIntent = new Intent(getBaseContext(), SubscriptionDetailsActivity.class);
        // The current details and the new users are both passed along, so the paying screen can
        // describe the slots being added.
        detailsIntent.putExtra(SubscriptionDetailsActivity.ARG_SUBSCRIPTION_DETAILS, subscriptionDetails);
        detailsIntent.putExtra(SubscriptionDetailsActivity.ARG_NEW_USERS, newUsers);
        detailsIntent.putExtra(SubscriptionDetailsActivity.ARG_MAX_BENEFITS, 3);
        startActivityForResult(detailsIntent, RC_SUBSCRIBE);
    }

    //------------------------------------------------------------------------------------------------------------------------
    // MARK: - VIEW ----------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void showContentDetails() {
        // Also brings the details view back in front of the fragment container.
        showDetailsUI();

        vDetailsContent.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);

        vLoader.hideLoader();
    }

    @Override
    public void renderDetails(SubscriptionDetails subscriptionDetails) {
        // A null result is treated as a load failure and shows the error view instead of the old
        // content.
        if (subscriptionDetails != null) {
            this.subscriptionDetails = subscriptionDetails;
            displaySubscriptionDetails();
        } else {
            showContentError();
        }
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

    @Override
    public void setPresenter(SubmittedSubscriptionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and the screen keeps its current state.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SUBSCRIBE) {
                // The new users travel in the returned data; a result with no data adds slots
                // using an empty list.
                if (data != null) {
                    ArrayList<SubscriptionUser> newUsers = (ArrayList<SubscriptionUser>) data.getSerializableExtra(SubscriptionDetailsActivity.ARG_NEW_USERS);
                    presenter.addSlots(subscriptionId, newUsers);
                } else {
                    presenter.addSlots(subscriptionId, new ArrayList<>());
                }
            } else if (requestCode == RC_CHANGE_PAYMENT) {
                // A missing payment type gives -1, and a missing card id gives null; both are
                // passed to the presenter unchanged.
                int paymentType = data.getIntExtra(ARG_PAYMENT_TYPE, -1);
                String creditCardId = data.hasExtra(ARG_CREDIT_CARD_ID) ? data.getStringExtra(ARG_CREDIT_CARD_ID) : null;
                presenter.changePaymentType(subscriptionId, creditCardId, paymentType);
            }
        }
    }


}
