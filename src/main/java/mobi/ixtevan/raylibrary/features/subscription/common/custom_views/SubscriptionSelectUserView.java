/*
 * Shows how many users are selected for a subscription and reports taps on the subscribers area to
 * a listener. setup stores the count and listener, hides the slot label and the warning, draws the
 * count and wires the click. changeCount later redraws the text and color without touching the
 * listener. The other public methods swap labels and toggle the unassigned-slot warning when a
 * caller asks.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;

public class SubscriptionSelectUserView extends LinearLayout {

    private TextView tvAssignWarning;
    private TextView tvSelectUsers;
    private TextView tvSelectLabel;
    private View llSubscribers;
    private TextView tvSelected;
    private OnCallbackListener listener;

    /**
     * Current count shared by the text and color updates; set by setup and changeCount.
     */
    private int usersSelected;

    public SubscriptionSelectUserView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionSelectUserView(Context context, AttributeSet attrs){
        super(context, attrs);
        inflate();
    }

    public SubscriptionSelectUserView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate(){
        inflate(getContext(), R.layout.layout_subscription_select_user_view, this);
        tvAssignWarning = findViewById(R.id.tvAssignWarning);
        tvSelectUsers = findViewById(R.id.tvSelectUsers);
        tvSelectLabel = findViewById(R.id.tvSelectLabel);
        llSubscribers = findViewById(R.id.llSubscribers);
        tvSelected = findViewById(R.id.tvSelected);
    }

    public void setup(int usersSelected, OnCallbackListener listener){
        this.usersSelected = usersSelected;
        this.listener = listener;
        setElements();
    }

    private void setElements(){
        tvSelectLabel.setVisibility(GONE);
        tvAssignWarning.setVisibility(GONE);
        updateSelectorText();
        updateSelectorColor();
        // The listener field is read at click time, so a null listener makes the tap do nothing.
        llSubscribers.setOnClickListener(view -> {if(listener != null) listener.onSubscriptionSelectUserSelected();});
    }

    public void changeCount(int usersSelected){
        this.usersSelected = usersSelected;
        this.updateSelectorText();
        this.updateSelectorColor();
    }

    private void updateSelectorColor(){
        // Any positive count uses color_35ad84; zero or a negative count uses color_9b9b9b.
        int color = usersSelected > 0 ? R.color.color_35ad84: R.color.color_9b9b9b;
        tvSelected.setTextColor(getContext().getResources().getColor(color));
    }

    private void updateSelectorText(){
        // The count is the format argument of the v1_selected string.
        String text = getContext().getString(R.string.v1_selected, usersSelected);
        tvSelected.setText(text);
    }

    /**
     * setup hides this label, so it stays hidden until a caller invokes this method.
     */
    public void addSlotLabel(){
        tvSelectLabel.setVisibility(VISIBLE);
        tvSelectLabel.setText(getContext().getString(R.string.add_remove_replace));
    }

    public void updateToManageSlotsText(){
        tvSelectUsers.setText(getContext().getString(R.string.manage_slots));
    }

    public void updateToManageSharedText(){
        tvSelectUsers.setText(getContext().getString(R.string.manage_users));
    }

    /**
     * The slot count is formatted into the warning string; hideUnassignedUserWarning hides the
     * warning again.
     */
    public void showUnassignedUserWarning(int unassignedSlots) {
        tvAssignWarning.setVisibility(VISIBLE);
        tvAssignWarning.setText(getContext().getString(
                R.string.subscription__you_have_v1_unassigned_subscription, unassignedSlots));
    }

    public void hideUnassignedUserWarning(){
        tvAssignWarning.setVisibility(GONE);
    }

    public interface OnCallbackListener{
        void onSubscriptionSelectUserSelected();
    }
}
