/*
 * Lets a subscriber view and change who holds a subscription, either as one shared user list or as
 * per-slot assignments. preGUI reads the consumptions and settings from the arguments,
 * processConsumptions turns them into manageUserItems, and GUI renders only when consumptions were
 * supplied. A row tap opens a user detail fragment, and the edit action opens a dialog. Add,
 * assign and replace first record currentAction and then open a contacts fragment in vContainer.
 * Its result comes back through updateUserList and goes to the presenter or, for slot-based adds,
 * to the host's startSlotPayment. The host learns the outcome through doneManaging.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionConsumption;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.SubscriptionContactsFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.SubscriptionManageUsersAdapter;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item.SubscriptionManageUserItem;
import mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.SubscriptionUserConsumptionFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class SubscriptionManageUsersFragment extends RayBaseFragment implements SubscriptionManageUsersContract.View {

    /**
     * Key for the serialized ArrayList of SubscriptionConsumption. Its presence decides whether
     * any of the other keys are read at all.
     */
    public static String ARG_CONSUMPTIONS = "consumptions";
    public static String ARG_SUBSCRIPTION_ID = "subscription_id";
    /**
     * Stored as an int and converted with SubscriptionModel.ModelType.fromInt.
     */
    public static String ARG_MODEL_TYPE = "model_type";
    public static String ARG_GROUP_ID = "group_id";
    public static String ARG_SUBSCRIBER_COUNT = "subscriber_count";
    /**
     * Maximum number of consumptions allowed; -1 disables the check in isLimitReached. The same
     * value is forwarded to the contacts fragment.
     */
    public static String ARG_LIMIT = "limit";
    public static String ARG_PAYMENT_METHOD = "payment_method";
    public static String ARG_IS_FREE = "is_free";
    public static String ARG_IS_PERK = "is_perk";

    private View vContainer;
    private View llContent;
    /**
     * vContent holds this screen's own list and vContainer hosts the child fragments; the open and
     * close methods always toggle the two together.
     */
    private View vContent;
    private View ivBack;
    private TextView tvTitle;
    private TextView tvAdd;
    private LoaderView vLoader;
    private TextView vMessage;
    private RecyclerView rvSelectedUsers;

    private SubscriptionManageUsersContract.Presenter presenter;

    private ArrayList<SubscriptionConsumption> consumptions;
    private String subscriptionId;
    private SubscriptionModel.ModelType modelType;
    private String groupId;
    private int limit;
    private int paymentMethod;
    private boolean isFree;
    private boolean isPerk;

    private OnCallbackListener callbackListener;

    /**
     * Rebuilt from consumptions by processConsumptions; the adapter and getUserList both read this
     * list.
     */
    private ArrayList<SubscriptionManageUserItem> manageUserItems = new ArrayList<>();
    /**
     * Records which flow opened the contacts fragment, so updateUserList can route the picked
     * users. Every path that opens contacts sets it first.
     */
    private ActionType currentAction;

    private SubscriptionContactsFragment.OnCallbackListener listenerContactsFragment = new SubscriptionContactsFragment.OnCallbackListener() {
        @Override
        public void onCancelled() {
            closeContacts();
        }

        @Override
        public void onContactsUpdated(ArrayList<SubscriptionUser> userList, String groupId, String slotId) {
            // Contacts are closed before the update so the list view is visible again when the
            // presenter reports loading, error or completion.
            closeContacts();
            updateUserList(userList, slotId);
        }
    };

    private SubscriptionUserConsumptionFragment.OnCallbackListener listenerConsumptionFragment = new SubscriptionUserConsumptionFragment.OnCallbackListener() {
        @Override
        public void onCancelled() {
            closeUserDetailFragment();
        }

        @Override
        public void onReplace(SubscriptionUser user, String slotId) {
            // Replace and assign reuse the contacts screen with list type 1 for a single slot; the
            // action set here tells updateUserList what to call.
            closeUserDetailFragment();
            currentAction = ActionType.REPLACE;
            openContacts(1, slotId);
        }

        @Override
        public void onAssign(SubscriptionUser user, String slotId) {
            closeUserDetailFragment();
            currentAction = ActionType.ASSIGN;
            openContacts(1, slotId);
        }

        @Override
        public void onRemove(SubscriptionUser user, String slotId) {
            closeUserDetailFragment();
            // A remove with no user is ignored, because unassigning needs the user id.
            if (user != null) {
                unassignUser(user.getUserId(), slotId);
            }
        }
    };

    private SubscriptionManageUsersAdapter.OnCallbackListener listenerAdapter = new SubscriptionManageUsersAdapter.OnCallbackListener() {
        @Override
        public void onUserSelected(SubscriptionManageUserItem manageUserItem) {
            openUserDetailFragment(manageUserItem);
        }

        @Override
        public void onEditSelected(SubscriptionManageUserItem manageUserItem) {
            createDialogPopupActions(manageUserItem);
        }
    };

    @Override
    public String getGAName() {
        return "Subscription Manage Users Screen";
    }

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_CONSUMPTIONS)) {
                // The remaining arguments are only read when consumptions are present; otherwise
                // every field keeps its default, including a null modelType, and GUI does nothing.
                consumptions = ((ArrayList<SubscriptionConsumption>) args.getSerializable(ARG_CONSUMPTIONS));
                subscriptionId = args.getString(ARG_SUBSCRIPTION_ID);
                modelType = SubscriptionModel.ModelType.fromInt(args.getInt(ARG_MODEL_TYPE));
                groupId = args.getString(ARG_GROUP_ID);
                limit = args.getInt(ARG_LIMIT);
                paymentMethod = args.getInt(ARG_PAYMENT_METHOD);
                isFree = args.getBoolean(ARG_IS_FREE);
                isPerk = args.getBoolean(ARG_IS_PERK);
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Guards the whole setup, because the render and processing steps dereference consumptions
        // and modelType.
        if (consumptions != null) {
            // Initialize
            initViews();
            // Views are looked up before anything else, since showAddButton, setTitle and
            // configureListing use them.
            initPresenter();

            // Process data
            processConsumptions();

            // Process UI
            renderViews();
            // Must run after processConsumptions, because it decides between the adapter and the
            // empty message from manageUserItems.
            configureListing();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_subscription_manage_users;
    }

// -- initialisers

    private void initPresenter() {
        SubscriptionManageUsersPresenter presenter = new SubscriptionManageUsersPresenter(new SubscriptionManageUsersInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        llContent = findViewById(R.id.llContent);
        vLoader = (LoaderView) findViewById(R.id.vLoader);
        vContent = findViewById(R.id.vContent);
        vMessage = (TextView) findViewById(R.id.vError);
        rvSelectedUsers = (RecyclerView) findViewById(R.id.rvSelectedUsers);
        vContainer = findViewById(R.id.vContainer);
    }

// -- render

    private void renderViews() {
        // Set the title
        setTitle();

        // Back button click
        ivBack.setOnClickListener(v -> {
            // The back button does nothing when no host listener is set; otherwise it stops the
            // presenter and reports that nothing changed.
            if (callbackListener != null) {
                presenter.onViewStopped();
                callbackListener.doneManaging(false);
            }
        });

        showAddButton();
    }

    private void showAddButton() {
        // Perks on the slot-based model get no add button at all; every other combination shows it
        // and routes taps to addNewUser.
        if (isPerk && modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            tvAdd.setOnClickListener(v -> addNewUser());
        }
    }

    private void setTitle() {
        if (modelType.equals(SubscriptionModel.ModelType.SLOT_BASED)) {
            tvTitle.setText(getString(R.string.manage_slots));
        } else {
            tvTitle.setText(getString(R.string.manage_users));
        }
    }

    private void configureListing() {
        if (manageUserItems != null && !manageUserItems.isEmpty()) {
            SubscriptionManageUsersAdapter mAdapter = new SubscriptionManageUsersAdapter(getContext(), manageUserItems, modelType, listenerAdapter);
            rvSelectedUsers.setAdapter(mAdapter);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvSelectedUsers.setLayoutManager(mLayoutManager);
        } else {
            showEmptyList();
        }
    }

    /**
     * User functions
     */

    private void showContainsUnassignedSlotWarning() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.add_slots));
        builder.setMessage(R.string.subscription__add_slot_contains_unassigned_dialog_body);
        // Confirming still starts a new add, even though an open slot could be assigned instead.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            addUserAction();
        });
        builder.setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    private void showLimitReachedDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.add_slots));
        builder.setMessage(R.string.subscription__user_limit_reached);
        builder.setPositiveButton(R.string.dismiss, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void showAddUserPaymentMethodDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.add_slots));
        builder.setMessage(R.string.subscription__add_user_payment_method_dialog_body);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Checks run in a fixed order for the slot-based model. The limit is checked first, then
     * payment, then open slots. For example, with limit 2 and two consumptions, the limit dialog
     * shows even if one of them is an open slot.
     */
    private void addNewUser() {
        // For shared model, always add a new user
        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            addUserAction();

            // For slot based model, must check if user limit reached
        } else {
            // Check if limit has been reached
            if (isLimitReached()) {
                showLimitReachedDialog();

                // Check payment method
            } else if (isCashPayment() && !isFree) {
                showAddUserPaymentMethodDialog();

                // Check if an open slot exists
            } else if (!containsUnassignedSlot()) {
                addUserAction();

                // If an open slot exists, warn user
            } else {
                showContainsUnassignedSlotWarning();
            }
        }
    }

    /**
     * For SHARED the list comes only from the first consumption, so at least one consumption is
     * required; an empty list throws on get(0). Shared items carry no benefits and are never
     * marked unassigned.
     */
    private void processConsumptions() {
        manageUserItems.clear();
        // Shared model: users of the first consumption form the list
        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            SubscriptionConsumption firstConsumption = consumptions.get(0);
            String slotId = firstConsumption.getSlotId();
            ArrayList<SubscriptionUser> userList = firstConsumption.getUsers();
            if (!userList.isEmpty()) {
                for (int i=0; i < userList.size(); i++) {
                    SubscriptionUser user = userList.get(i);
                    SubscriptionManageUserItem item = new SubscriptionManageUserItem(user, null, slotId, false);
                    manageUserItems.add(item);
                }
            }
            // Slot based: each item contains a slot
        } else {
            for (int i=0; i < consumptions.size(); i++) {
                SubscriptionConsumption consumption = consumptions.get(i);
                String slotId = consumption.getSlotId();
                ArrayList<SubscriptionUser> userList = consumption.getUsers();
                ArrayList<SubscriptionBenefit> benefitList = consumption.getBenefits();

                // If open slot, create an item without a user
                if (consumption.isUnassigned()) {
                    // Open slots become items with a null user and the not-assigned flag set, so
                    // the dialog offers assign for them.
                    SubscriptionManageUserItem item = new SubscriptionManageUserItem(null, benefitList, slotId, true);
                    manageUserItems.add(item);

                    // If slot already assigned (should only have one user and any number of consumables), add the single user
                } else if (userList != null && !userList.isEmpty() && benefitList != null){
                    SubscriptionUser user = userList.get(0);
                    SubscriptionManageUserItem item = new SubscriptionManageUserItem(user, benefitList, slotId, consumption.isUnassigned());
                    manageUserItems.add(item);
                }
            }
        }
    }

    /**
     * Items for open slots add a null entry, so the returned list can contain nulls. It is never
     * null itself.
     */
    private ArrayList<SubscriptionUser> getUserList() {
        ArrayList<SubscriptionUser> userList = new ArrayList<>();
        if (manageUserItems != null) {
            for (int i=0; i < manageUserItems.size(); i++) {
                SubscriptionManageUserItem item = manageUserItems.get(i);
                userList.add(item.getUser());
            }
        }
        return userList;
    }

    /**
     * Any payment method value other than 1 counts as cash for the add check; combined with
     * isFree, free subscriptions skip the payment dialog.
     */
    private boolean isCashPayment() {
        return paymentMethod != 1;
    }

// -- Data

    // Opens listing of contacts if can add
    private void addUserAction() {
        // Open contacts to manage users
        currentAction = ActionType.ADD;
        // List type 0 with no slot id opens contacts for adding, as opposed to type 1 for a single
        // slot.
        openContacts(0, null);
    }

    /**
     * Counts consumptions, which include open slots. For example, a limit of 3 with 3 consumptions
     * returns true, and one with 2 returns false.
     */
    private boolean isLimitReached() {
        // -1 means no limit
        if (limit == -1) {
            return false;
        } else {
            return limit <= consumptions.size();
        }
    }

    /**
     * Returns true as soon as any consumption is unassigned; an empty list gives false.
     */
    private boolean containsUnassignedSlot() {
        for (int i=0; i < consumptions.size(); i++) {
            if (consumptions.get(i).isUnassigned()){
                return true;
            }
        }
        return false;
    }

    /**
     * Hides this screen's list, shows the container and puts the contacts fragment on the back
     * stack. closeContacts relies on that entry to pop it. The current users are passed as a
     * locked list, and the group id always goes along because getUserList never returns null.
     */
    private void openContacts(int listType, String slotId) {
        vContent.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);
        SubscriptionContactsFragment contactsFragment = new SubscriptionContactsFragment();
        Bundle args = new Bundle();
        ArrayList<SubscriptionUser> userList = getUserList();
        if (userList != null) {
            args.putString(SubscriptionContactsFragment.ARG_GROUP_ID, groupId);
            args.putSerializable(SubscriptionContactsFragment.ARG_LOCKED_USER_LIST, userList);
        }
        if (slotId != null) {
            args.putString(SubscriptionContactsFragment.ARG_SLOT_ID, slotId);
        }
        args.putBoolean(SubscriptionContactsFragment.ARG_IS_MANAGE_USERS, true);
        args.putInt(SubscriptionContactsFragment.ARG_LIMIT_SLOT_USERS, limit);
        args.putInt(SubscriptionContactsFragment.ARG_LIST_TYPE, listType);

        contactsFragment.setArguments(args);
        contactsFragment.setCallbackListener(listenerContactsFragment);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.vContainer, contactsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * With a null item the container is still shown but no fragment is added, leaving an empty
     * container in place of the list.
     */
    private void openUserDetailFragment(SubscriptionManageUserItem manageUserItem) {
        vContent.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);
        SubscriptionUserConsumptionFragment userDetailFragment = new SubscriptionUserConsumptionFragment();
        Bundle args = new Bundle();
        if (manageUserItem != null) {
            args.putSerializable(SubscriptionUserConsumptionFragment.ARG_MANAGE_USER_ITEM, manageUserItem);
            userDetailFragment.setArguments(args);
            userDetailFragment.setCallbackListener(listenerConsumptionFragment);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.vContainer, userDetailFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private void closeContacts() {
        vContent.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        // Pops synchronously, which undoes the transaction added by openContacts; the visibility
        // swap restores the list.
        getFragmentManager().popBackStackImmediate();
    }

    private void closeUserDetailFragment() {
        vContent.setVisibility(View.VISIBLE);
        vContainer.setVisibility(View.GONE);
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * Loaded state: the list and its wrapper are shown, and the message and loader are hidden.
     */
    @Override
    public void showContentList() {
        llContent.setVisibility(View.VISIBLE);
        rvSelectedUsers.setVisibility(View.VISIBLE);

        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void showContentLoading() {
        llContent.setVisibility(View.GONE);
        rvSelectedUsers.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        // Error state hides the list and its wrapper and reuses the message view for a generic
        // error text.
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.error));

        // Hide the loader and other layouts
        vLoader.hideLoader();
        llContent.setVisibility(View.GONE);
        rvSelectedUsers.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyList() {
        // Empty state keeps the wrapper visible but hides the RecyclerView and shows the no-users
        // text in the message view.
        vLoader.hideLoader();
        llContent.setVisibility(View.VISIBLE);
        rvSelectedUsers.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.no_users));
    }

    @Override
    public void completed() {
        // Only a listener-backed screen stops the presenter and reports true, meaning the user
        // data changed.
        if (callbackListener != null) {
            presenter.onViewStopped();
            callbackListener.doneManaging(true);
        }
    }

    @Override
    public void setPresenter(SubscriptionManageUsersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Pop up actions
     */

    private void createDialogPopupActions(SubscriptionManageUserItem manageUserItem) {
        // A null action list occurs only for an assigned slot item that has no user; it shows the
        // error state instead of a dialog.
        String[] actions = modelType.equals(SubscriptionModel.ModelType.SHARED) ? getSharedActions() : getSlotActions(manageUserItem);
        if (actions == null) {
            showContentError();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            builder.setTitle(getString(R.string.edit_user));
            builder.setItems(actions, (dialog, which) -> {
                // The index maps onto the arrays built below. In shared mode index 0 is remove. In
                // slot mode, index 0 is assign for an open slot and unassign otherwise, and index
                // 1 is replace, which only exists for assigned slots.
                if (which == 0) {
                    if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
                        // Remove user
                        SubscriptionUser user = manageUserItem.getUser();
                        if (user != null) {
                            removeUser(user.getUserId());
                        }
                    } else {
                        // Assign, open contacts if open slot
                        if (manageUserItem.isNotAssigned()) {
                            // Open slots go through contacts, and the chosen user is assigned
                            // later in updateUserList.
                            currentAction = ActionType.ASSIGN;
                            openContacts(1, manageUserItem.getSlotId());
                            // Unassign user
                        } else {
                            SubscriptionUser user = manageUserItem.getUser();
                            if (user != null) {
                                unassignUser(user.getUserId(), manageUserItem.getSlotId());
                            }
                        }
                    }
                } else if (which == 1) {
                    // Replace
                    currentAction = ActionType.REPLACE;
                    // Replace targets the item's slot; replaceUser shows the error state if that
                    // slot id is null.
                    openContacts(1, manageUserItem.getSlotId());
                }
            });
            builder.show();
        }
    }

    // Actions based on model type
    private String[] getSharedActions() {
        return new String[]{getString(R.string.remove)};
    }

    /**
     * Open slots are checked before the user, so an unassigned item gets only assign even if it
     * has a user.
     */
    private String[] getSlotActions(SubscriptionManageUserItem manageUserItem) {
        SubscriptionUser user = manageUserItem.getUser();
        // Slot not assigned, show assign option
        if (manageUserItem.isNotAssigned()) {
            return new String[]{getString(R.string.assign)};
            // Slot assigned, show replace and remove options
        } else if (user != null) {
            return new String[]{getString(R.string.remove), getString(R.string.replace)};
            // Assigned slot without a user
        } else {
            return null;
        }
    }

    /**
     * Callbacks
     */
    public void setCallbackListener(OnCallbackListener listener) {
        callbackListener = listener;
    }

    /**
     * Each constant carries an int value so it can be rebuilt from a number with fromInt.
     */
    public enum ActionType {
        ADD (0),
        REPLACE (1),
        ASSIGN (2);

        private final int value;

        ActionType(int value) {
            this.value = value;
        }

        public static ActionType fromInt(int value) {
            for (ActionType actionType : ActionType.values()) {
                if (actionType.getValue() == value) {
                    return actionType;
                }
            }
            // Unknown values fall back to ADD; for example, fromInt(5) returns ADD.
            return ADD;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnCallbackListener {
        /**
         * Receives false from the back button and true from completed.
         */
        void doneManaging(boolean userUpdated);
        /**
         * Called for slot-based adds instead of the presenter, with the users picked in contacts.
         */
        void startSlotPayment(ArrayList<SubscriptionUser> userList);
    }

// -- user management

    private void updateUserList(ArrayList<SubscriptionUser> newUsers, String slotId) {
        // A null result from contacts shows the error state and leaves currentAction unchanged.
        if (newUsers == null) {
            showContentError();
        } else {
            // Based on current action, determine which function to call
            switch (currentAction) {
                case ADD:
                    addUsers(newUsers);
                    break;
                case REPLACE:
                    replaceUser(newUsers, slotId);
                    break;
                case ASSIGN:
                    assignUser(newUsers, slotId);
                    break;
            }
        }
    }

    /**
     * Shared subscriptions add the users directly through the presenter. Slot-based adds are
     * handed to the host to pay for new slots.
     */
    private void addUsers(ArrayList<SubscriptionUser> newUsers) {
        if (modelType.equals(SubscriptionModel.ModelType.SHARED)) {
            presenter.addUsers(subscriptionId, newUsers);
        } else {
            if (callbackListener != null) {
                callbackListener.startSlotPayment(newUsers);
            }
        }
    }

    /**
     * Only the first picked user is used, matching the single-slot contacts list; an empty list
     * would throw on get(0).
     */
    private void replaceUser(ArrayList<SubscriptionUser> users, String slotId) {
        if (slotId == null) {
            showContentError();
        } else {
            presenter.replaceSlot(subscriptionId, users.get(0), slotId);
        }
    }

    /**
     * Same single-user rule as replaceUser, with the slot id required.
     */
    private void assignUser(ArrayList<SubscriptionUser> users, String slotId) {
        if (slotId == null) {
            showContentError();
        } else {
            presenter.assignSlot(subscriptionId, users.get(0), slotId);
        }
    }

    /**
     * A null id is ignored silently, with no error state.
     */
    private void removeUser(String userId) {
        if (userId == null) return;
        presenter.removeUser(subscriptionId, userId);
    }

    /**
     * Both ids are required; if either is null, nothing happens and no error is shown.
     */
    private void unassignUser(String userId, String slotId) {
        if (userId == null || slotId == null) return;
        presenter.unassignSlot(subscriptionId, userId, slotId);
    }
}
