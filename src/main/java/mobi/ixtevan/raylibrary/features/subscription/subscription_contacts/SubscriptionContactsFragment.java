/*
 * A contact picker for subscription users, built on a presenter contract. The fragment reads its
 * arguments, wires its views, starts a presenter and fills a RecyclerView adapter with the
 * preselected users. The presenter drives the loading, error, content and focal-group states
 * through the View methods, and control returns here once a group is picked in the nested
 * selector. Results leave through OnCallbackListener: Save sends the adapter's selection with the
 * focal group id and slot id, single selection sends right away, and the close icon cancels.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.SubscriptionContactsAdapter;
import mobi.ixtevan.raylibrary.features.subscription.subscription_focal_groups.SubscriptionFocalGroupsFragment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class SubscriptionContactsFragment extends RayBaseFragment implements SubscriptionContactsContract.View {

    /**
     * Argument key for users already chosen; they become the adapter's initial selection.
     */
    public static String ARG_SELECTED_USER_LIST = "selected_user_list";
    /**
     * Argument key for locked users, who go to the presenter and, in manage mode, count toward the
     * limit.
     */
    public static String ARG_LOCKED_USER_LIST = "locked_user_list";
    private ArrayList<SubscriptionUser> arraySelectedUsers = new ArrayList<>();
    private ArrayList<SubscriptionUser> arrayLockedUsers = new ArrayList<>();
    public static String ARG_GROUP_ID = "group_id";
    public static String ARG_SLOT_ID = "slot_id";
    public static String ARG_IS_MANAGE_USERS = "is_manage_users";
    public static String ARG_LIST_TYPE = "list_type";
    /**
     * Selection behaviour handed to the adapter; its int value is what callers put under
     * ARG_LIST_TYPE.
     */
    public enum SelectionMode {
        UNLIMITED(0),
        SINGLE(1);

        private final int value;

        SelectionMode(int value) {
            this.value = value;
        }

        /**
         * An unknown value such as 7 matches no constant and falls back to UNLIMITED, so this
         * method never returns null.
         */
        public static SelectionMode fromInt(int value) {
            for (SelectionMode mode : SelectionMode.values()) {
                if (mode.getValue() == value) {
                    return mode;
                }
            }
            return UNLIMITED;
        }

        public int getValue() {
            return this.value;
        }
    }
    private String slotId;
    private String groupId;
    private View vContent;
    private View vContainer;
    private ImageView ivClearSearch;
    private TextView vError;
    private LoaderView vLoader;
    private View llContent;
    private AppCompatImageView ivExitContacts;
    private TextView tvSelectedAmount;
    private TextView tvSave;
    private EditText etSearchUsers;
    private RecyclerView rvUsers;
    private SubscriptionContactsAdapter adapter;
    private SubscriptionContactsContract.Presenter presenter;
    /**
     * The running count shown in the title; it lets onSelectedUsersCountChanged tell whether the
     * count went up.
     */
    private int selectedCount = 0;
    private OnCallbackListener callbackListener;
    /**
     * The last filter sent to the presenter, so text that differs from it only in case is not sent
     * again.
     */
    private String lastSearchedValue = "";
    private boolean isManageUsers;
    /**
     * The most users allowed on save. The default of -1, or any value of 0 or less, turns the
     * check off.
     */
    private int limit;
    public static String ARG_LIMIT_SLOT_USERS = "limit_slot_users";
    private SelectionMode selectionMode;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // With no arguments, every field keeps its default: no group or slot, empty lists, manage
        // mode off and a null selectionMode.
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey(ARG_GROUP_ID)) {
                this.groupId = b.getString(ARG_GROUP_ID);
            }
            if (b.containsKey(ARG_SELECTED_USER_LIST)) {
                // The extras are appended to lists owned by this fragment, which start empty.
                this.arraySelectedUsers.addAll((ArrayList) b.getSerializable(ARG_SELECTED_USER_LIST));
            }
            if (b.containsKey(ARG_LOCKED_USER_LIST)) {
                this.arrayLockedUsers.addAll((ArrayList) b.getSerializable(ARG_LOCKED_USER_LIST));
            }
            if (b.containsKey(ARG_SLOT_ID)) {
                this.slotId = b.getString(ARG_SLOT_ID);
            }
            this.isManageUsers = b.getBoolean(ARG_IS_MANAGE_USERS, false);

            this.selectionMode = SelectionMode.fromInt(b.getInt(ARG_LIST_TYPE, SelectionMode.UNLIMITED.getValue()));

            this.limit = b.getInt(ARG_LIMIT_SLOT_USERS, -1);
        }

    }

    /**
     * Order matters: views must be found before the adapter is set on rvUsers, and before setViews
     * writes the title and attaches listeners.
     */
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        initViews();
        initPresenter();
        configureUsersListing();
        setViews();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscription_contacts;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public String getGAName() {
        return "Subscription Contacts Screen";
    }

    private void initPresenter() {
        // The new presenter receives the locked users and the group id, is attached to this view
        // and is started at once.
        if (presenter == null) {
            SubscriptionContactsInteractor interactor = new SubscriptionContactsInteractor();
            SubscriptionContactsPresenter presenter1 = new SubscriptionContactsPresenter(interactor, this.arrayLockedUsers, this.groupId);
            presenter1.onViewAttached(this);
            presenter1.onViewStarted();
        }
    }

    private void initViews() {
        vContent = findViewById(R.id.vContent);
        vContainer = findViewById(R.id.vContainer);
        ivClearSearch = findViewById(R.id.ivClearSearch);
        vError = findViewById(R.id.vError);
        vLoader = (LoaderView) findViewById(R.id.vLoader);
        llContent = findViewById(R.id.llContent);
        ivExitContacts = findViewById(R.id.ivExitContacts);
        tvSelectedAmount = findViewById(R.id.tvSelectedAmount);
        tvSave = findViewById(R.id.tvSave);
        etSearchUsers = findViewById(R.id.etSearchUsers);
        rvUsers = findViewById(R.id.rvUsers);
    }

    private void setViews() {
        ivExitContacts.setOnClickListener(v -> {
            if (callbackListener != null) {
                callbackListener.onCancelled();
            }
        });
        // The title first shows the number of preselected users that came in the arguments.
        setTitle(arraySelectedUsers.size());
        tvSave.setOnClickListener(v -> onSaveClicked());
        setUpSearch();
    }

    private void setUpSearch() {
        // Each text change is trimmed, and only the last value in any 500 ms quiet period reaches
        // onNext, on the main thread.
        RxTextView.textChangeEvents(etSearchUsers)
                .map(textView -> textView.getText().toString().trim())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String text) {
                        // Text is sent only when it differs from the last sent value (ignoring
                        // case) and only once a presenter exists. The clear icon is shown only for
                        // non-empty text.
                        if (!(text.equalsIgnoreCase(lastSearchedValue))) {
                            if (presenter != null) {
                                lastSearchedValue = text;
                                if (!(text.isEmpty()))
                                    ivClearSearch.setVisibility(View.VISIBLE);
                                else
                                    ivClearSearch.setVisibility(View.GONE);
                                presenter.onFilterInputChanged(text);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // The clear icon resets the filter at once, then empties the field and hides the keyboard.
        ivClearSearch.setOnClickListener(v -> {
            ivClearSearch.setVisibility(View.GONE);
            presenter.onFilterInputChanged("");
            etSearchUsers.getText().clear();
            S.hideKeyboardNew(mContext, getView());
        });
    }

    private void configureUsersListing() {
        // The adapter gets arraySelectedUsers as its initial selection, plus the selection mode;
        // on save, its getSelectedList replaces that list.
        adapter = new SubscriptionContactsAdapter(getContext(), this.arraySelectedUsers, selectionMode, listenerAdapter);
        rvUsers.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvUsers.setLayoutManager(layoutManager);
    }

    private SubscriptionContactsAdapter.OnCallbackListener listenerAdapter = new SubscriptionContactsAdapter.OnCallbackListener() {
        // Scrolls back to the top only when the count rises above zero, for example from 2 to 3,
        // not from 3 to 2 or down to 0. It then stores and shows the new count.
        @Override
        public void onSelectedUsersCountChanged(int amount) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvUsers.getLayoutManager();
            if (amount > 0) {
                if (selectedCount < amount) {
                    if (layoutManager != null)
                        layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
            selectedCount = amount;
            setTitle(amount);
        }

        // In single mode one pick is reported at once: the user is added to the list, the count
        // goes up by one, and the list goes out with the focal group id and slot id without
        // waiting for Save.
        @Override
        public void onSingleUserSelected(SubscriptionUser selectedUser) {
            arraySelectedUsers.add(selectedUser);
            getSelectedUserCount(1, false);
            if (callbackListener != null) {
                String focalGroupId = presenter.getSelectedFocalGroupId();
                callbackListener.onContactsUpdated(arraySelectedUsers, focalGroupId, slotId);
            }
        }
    };


    /**
     * Resets the count to zero when isEmpty is true, otherwise adds amount to it, then refreshes
     * the title.
     */
    private void getSelectedUserCount(int amount, boolean isEmpty) {
        if (isEmpty)
            selectedCount = 0;
        else
            selectedCount += amount;
        setTitle(selectedCount);
    }

    private void setTitle(int amount) {
        tvSelectedAmount.setText(getString(R.string.selected_v1, amount));
    }


    /**
     * Shows the list and hides the loader, the error and the focal-group container.
     */
    @Override
    public void showContent() {
        vLoader.hideLoader();
        vContent.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);
        vContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContentLoading() {
        vLoader.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        vError.setVisibility(View.GONE);
        vContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vError.setVisibility(View.VISIBLE);
        vLoader.hideLoader();
        llContent.setVisibility(View.GONE);
        vContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateUserList(ArrayList<SubscriptionUser> array) {
        this.adapter.updateList(array);
    }

    /**
     * Hides the contacts content and shows vContainer, where the group selector fragment is
     * placed.
     */
    @Override
    public void showGroupSelector(ArrayList<SubscriptionFocalGroup> array) {
        vContent.setVisibility(View.GONE);
        vContainer.setVisibility(View.VISIBLE);
        openFocalGroupSelector(array);
    }

    @Override
    public void setPresenter(SubscriptionContactsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void openFocalGroupSelector(ArrayList<SubscriptionFocalGroup> arrayFocalGroups) {
        SubscriptionFocalGroupsFragment selectorFragment = new SubscriptionFocalGroupsFragment();
        Bundle args = new Bundle();
        // With a null or empty list no arguments are set, so the selector starts without groups.
        if (arrayFocalGroups != null && !arrayFocalGroups.isEmpty()) {
            args.putSerializable(SubscriptionFocalGroupsFragment.ARG_FOCAL_GROUPS, arrayFocalGroups);
            selectorFragment.setArguments(args);
        }
        selectorFragment.setCallbackListener(listenerGroupsFragment);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.vContainer, selectorFragment);
        // Adding the selector to the back stack lets closeFocalGroupSelector remove it with
        // popBackStackImmediate.
        transaction.addToBackStack(selectorFragment.getTag());
        transaction.commit();
    }

    private void closeFocalGroupSelector() {
        getFragmentManager().popBackStackImmediate();
    }

    private SubscriptionFocalGroupsFragment.OnCallbackListener listenerGroupsFragment = new SubscriptionFocalGroupsFragment.OnCallbackListener() {
        @Override
        public void onGroupSelected(SubscriptionFocalGroup selectedGroup) {
            // Pops the selector first, restores the content view, then tells the presenter which
            // group was picked.
            closeFocalGroupSelector();
            showContent();
            presenter.onFocalGroupSelected(selectedGroup);
        }
    };

    private void onSaveClicked() {
        // Example: limit 5 in manage mode with 3 selected and 3 locked users gives 6, so the
        // warning shows and nothing is sent. With limit -1, the list is always sent when a
        // listener is set.
        int size = getSelectedUserListSize();
        if ((limit > 0) && (size > limit)) {
            showAddUserLimitWarning(size);
        } else {
            if (callbackListener != null) {
                String focalGroupId = presenter.getSelectedFocalGroupId();
                callbackListener.onContactsUpdated(arraySelectedUsers, focalGroupId, slotId);
            }
        }
    }

    private int getSelectedUserListSize() {
        // As a side effect, this replaces the stored selection with the adapter's current one, so
        // the list sent on save is the adapter's. In manage mode, locked users add to the size but
        // not to the list.
        arraySelectedUsers.clear();
        arraySelectedUsers.addAll(adapter.getSelectedList());
        if (isManageUsers)
            return arraySelectedUsers.size() + arrayLockedUsers.size();
        return arraySelectedUsers.size();
    }

    /**
     * The dialog shows the chosen count and the limit; OK only dismisses it and leaves the user on
     * this screen.
     */
    private void showAddUserLimitWarning(int numberOfUsersAdded) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.max_number_of_slots_reached));
        builder.setMessage(getString(R.string.subscription__number_of_users_chosen_v1_higher_limit_v2, numberOfUsersAdded, limit));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    public void setCallbackListener(OnCallbackListener cb) {
        this.callbackListener = cb;
    }

    /**
     * Implemented by the host to receive the picked users, focal group id and slot id, or a
     * cancel.
     */
    public interface OnCallbackListener {
        void onContactsUpdated(ArrayList<SubscriptionUser> selected, String selectedFocalGroup, String slotId);

        void onCancelled();
    }
}
