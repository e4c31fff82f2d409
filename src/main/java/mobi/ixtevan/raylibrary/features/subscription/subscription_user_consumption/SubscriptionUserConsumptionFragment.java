/*
 * Shows one subscription slot's user and that user's benefit consumption, and reports the actions
 * picked for the slot to a host. preGUI reads the SubscriptionManageUserItem from the arguments,
 * and GUI then binds the views, fills the header from that item and appends one consumption row
 * per benefit. The back button and dialog choices only call OnCallbackListener, so the host must
 * register one with setCallbackListener or those taps do nothing. GUI needs the argument to be
 * supplied, because setUserInfo and setQuotas call methods on the item without a null check.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionQuota;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item.SubscriptionManageUserItem;
import mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.custom_view.SubscriptionBenefitConsumptionView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class SubscriptionUserConsumptionFragment extends RayBaseFragment {

    /**
     * Key under which the caller must put the item as a Serializable in the fragment arguments.
     */
    public static String ARG_MANAGE_USER_ITEM = "manage_user_item";

    /**
     * Callbacks implemented by the host; each receives the item's user, which may be null for an
     * unassigned slot, and the item's slot id as subId.
     */
    public interface OnCallbackListener{
        void onCancelled();
        void onAssign(SubscriptionUser user, String subId);
        void onReplace(SubscriptionUser user, String subId);
        void onRemove(SubscriptionUser user, String subId);
    }

    private LinearLayout llContent;

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvEdit;
    private RoundedImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvUserEmail;

    private OnCallbackListener callbackListener;

    /**
     * Set once in preGUI and read by every later step; it stays null if the arguments lack
     * ARG_MANAGE_USER_ITEM.
     */
    private SubscriptionManageUserItem manageUserItem;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscription_user_consumption;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments may be absent or lack the key, in which case nothing is read.
        if(bundle != null){
            if(bundle.containsKey(ARG_MANAGE_USER_ITEM)){
                manageUserItem = (SubscriptionManageUserItem) bundle.getSerializable(ARG_MANAGE_USER_ITEM);
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState){
        super.GUI(savedInstanceState);
        // initViews must run first because the following steps use the view fields it assigns.
        initViews();
        setupViews();
        setUserInfo();
        setQuotas();
    }

    private void initViews(){
        llContent = findViewById(R.id.llContent);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvEdit = findViewById(R.id.tvEdit);
        ivUserImage = findViewById(R.id.ivUserImage);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserEmail = findViewById(R.id.tvUserEmail);
    }

    private void setupViews(){
        tvTitle.setText(getString(R.string.manage_users));

        ivBack.setOnClickListener(v -> {
            // The fragment does not close itself; leaving the screen is up to the listener.
            if (callbackListener!= null) {
                callbackListener.onCancelled();
            }
        });
        tvEdit.setOnClickListener(v -> {
            createDialogPopupActions(manageUserItem);
        });
    }

    private void setUserInfo(){
        // Three header states: an unassigned slot shows the placeholder image and the unassigned
        // label, an assigned slot with no user hides the image, name and email, and otherwise the
        // user's image, name and email are shown.
        if(manageUserItem.isNotAssigned()){
            ivUserImage.setVisibility(View.VISIBLE);
            ivUserImage.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(),
                            R.drawable.small_profile_placeholder));
            tvUserEmail.setVisibility(View.GONE);
            tvUserName.setText(requireContext().getString(R.string.unassigned));
        }
        else{
            SubscriptionUser user = manageUserItem.getUser();
            if(user == null){
                ivUserImage.setVisibility(View.GONE);
                tvUserEmail.setVisibility(View.GONE);
                tvUserName.setVisibility(View.GONE);
            }
            else{
                // The placeholder drawable is passed so the image view has a fallback while the
                // picture loads or if it cannot be loaded.
                ImageHandler.loadImage(user.getImageUrl(),
                        R.drawable.small_profile_placeholder, ivUserImage);
                setName(user);
                setEmail(user);
                ivUserImage.setVisibility(View.VISIBLE);
                tvUserEmail.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setEmail(SubscriptionUser user){
        String value = user.getEmail();
        // A missing email is shown as empty text.
        if(value == null) value = "";
        tvUserEmail.setText(value);
    }

    private void setName(SubscriptionUser user){
        String value = user.getName();
        // A missing name is shown as empty text.
        if(value == null) value = "";
        tvUserName.setText(value);
    }

    /**
     * Appends one SubscriptionBenefitConsumptionView per benefit, using only the first quota. For
     * benefits [A with quotas q1,q2; B with none], it adds rows (A, q1) and (B, null). A null
     * benefit list adds nothing.
     */
    private void setQuotas(){
        ArrayList<SubscriptionBenefit> benefitList = manageUserItem.getBenefits();

        if(benefitList == null){
            return;
        }

        SubscriptionBenefitConsumptionView benefitView;
        for(int x = 0; x < benefitList.size(); x++){
            SubscriptionBenefit benefit = benefitList.get(x);
            ArrayList<SubscriptionQuota> quotaList = benefit.getQuotas();
            SubscriptionQuota quota = null;
            if(quotaList != null && !quotaList.isEmpty()){
                quota = quotaList.get(0);
            }
            benefitView = new SubscriptionBenefitConsumptionView(getContext(), benefit.getTitle(), quota);
            // Rows are appended to whatever llContent already holds, so this must run only once
            // per view; GUI calls it a single time.
            llContent.addView(benefitView);
        }
    }

    private void createDialogPopupActions(SubscriptionManageUserItem manageUserItem){
        // The list shown depends on the slot state, and the click handler below relies on that
        // order.
        String items[] = getSlotActions(manageUserItem);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builderSingle.setTitle(getString(R.string.edit_user));
        builderSingle.setItems(items,
                (dialog, which) -> {
                    if(callbackListener == null){
                        return;
                    }

                    // Indexes follow getSlotActions: for an unassigned slot, 0 is assign; for an
                    // assigned slot, 0 is remove and 1 is replace. Changing either method requires
                    // changing the other.
                    if(which == 0){
                        if(manageUserItem.isNotAssigned()){
                            callbackListener.onAssign(manageUserItem.getUser(),manageUserItem.getSlotId());
                        }
                        else{
                            callbackListener.onRemove(manageUserItem.getUser(),manageUserItem.getSlotId());
                        }

                    }
                    else if(which == 1){
                        callbackListener.onReplace(manageUserItem.getUser(),manageUserItem.getSlotId());
                    }
                });

        builderSingle.show();
    }

    /**
     * Returns [assign] for an unassigned slot, [remove, replace] for an assigned slot with a user,
     * and null for an assigned slot with no user.
     */
    private String[] getSlotActions(SubscriptionManageUserItem manageUserItem){
        String items[] = null;
        SubscriptionUser user = manageUserItem.getUser();
        if(manageUserItem.isNotAssigned()){
            items = new String[1];
            items[0] = getString(R.string.assign);
        }
        else if(user != null){
            items = new String[2];
            items[0] = getString(R.string.remove);
            items[1] = getString(R.string.replace);
        }
        return items;
    }

    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public String getGAName() {
        return "Subscription User Consumption Screen";
    }

    /**
     * Must be set before the user taps back or picks a dialog action, because those taps check for
     * a listener when they happen.
     */
    public void setCallbackListener(OnCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
