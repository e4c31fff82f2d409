/*
 * A form screen for adding a member to one lease, which hands all work to an injected presenter.
 * The lease id comes in through the fragment arguments. The presenter pulls the lease id, names,
 * email and role back through the getters, and calls back to switch between the loader and the
 * content. Calls must follow the fragment lifecycle: the presenter is attached in onAttach,
 * started once the view exists, and stopped when the view is torn down. The add button is enabled
 * only while all three text fields pass validation.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.widget.RxTextView;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.FragmentAddLeaseMemberBinding;
import mobi.ixtevan.raylibrary.utils.EmailUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class AddLeaseMemberFragment extends Hilt_AddLeaseMemberFragment implements AddLeaseMemberContract.View {

    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    private FragmentAddLeaseMemberBinding binding;
    /**
     * Stays -1 only when the fragment has no arguments at all.
     */
    private int leaseId = -1;

    /**
     * Always create the fragment through this method so that onCreate can read the lease id back
     * from the arguments.
     */
    public static AddLeaseMemberFragment newInstance(int leaseId) {
        AddLeaseMemberFragment fragment = new AddLeaseMemberFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LEASE_ID, leaseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    AddLeaseMemberContract.Presenter presenter;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a fragment with arguments but no
        // lease id gets 0, not -1.
        if (getArguments() != null) leaseId = getArguments().getInt(ARG_LEASE_ID);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.add_lease_member), RayToolbar.Type.MAIN, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddLeaseMemberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewStarted();

        // combineLatest emits only after every field has emitted once, and textChanges emits the
        // current text on subscription, so the button state is set at once. A name is valid when
        // it is at least 2 characters long after trimming, so " A " fails and "Al" passes. The
        // email is valid when emailAddressNotValid returns false for the trimmed text.
        disposable.add(Observable.combineLatest(
                RxTextView.textChanges(Objects.requireNonNull(binding.firstNameInputLayout.getEditText()))
                        .map(sequence -> !TextUtils.isEmpty(sequence) &&
                                sequence.toString().trim().length() >= 2),
                RxTextView.textChanges(Objects.requireNonNull(binding.lastNameInputLayout.getEditText()))
                        .map(sequence -> !TextUtils.isEmpty(sequence) &&
                                sequence.toString().trim().length() >= 2),
                RxTextView.textChanges(Objects.requireNonNull(binding.emailInputLayout.getEditText()))
                        .map(sequence -> !EmailUtils.emailAddressNotValid(sequence.toString().trim())),
                (validFirstName, validLastName, validEmail) -> validFirstName && validLastName && validEmail)
                .subscribe(isValid -> binding.btnAddMember.setEnabled(isValid)));

        // The presenter reads the form values through the getters below, so these must still point
        // at a live binding when it runs.
        binding.btnAddMember.setOnClickListener(v -> presenter.addMember());
        binding.ownerContainer.setOnClickListener(v -> binding.radioOwnerMember.setChecked(true));
        binding.regularContainer.setOnClickListener(v -> binding.radioRegularMember.setChecked(true));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Hilt performs injection in super.onAttach, so the presenter is only usable after that
        // call.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every getter and loading method throws, because each one dereferences the
        // binding.
        binding = null;
        // clear() disposes the validation subscription but keeps the composite usable, so the next
        // onViewCreated can add a new one.
        disposable.clear();
        presenter.onViewStopped();
    }

    @Override
    public int getLeaseId() {
        return leaseId;
    }

    @Override
    public int getRole() {
        // Returns 1 for owner and 2 for anything else, including when neither radio button is
        // checked.
        return binding.radioOwnerMember.isChecked() ? 1 : 2;
    }

    @Override
    public String getEmail() {
        // Unlike the validation, the getters return the text untrimmed.
        return Objects.requireNonNull(binding.emailInputLayout.getEditText()).getText().toString();
    }

    @Override
    public String getFirstName() {
        return Objects.requireNonNull(binding.firstNameInputLayout.getEditText()).getText().toString();
    }

    @Override
    public String getLastName() {
        return Objects.requireNonNull(binding.lastNameInputLayout.getEditText()).getText().toString();
    }

    @Override
    public void setContentLoading() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void onAddMemberSuccess() {
        // Success simply closes the screen and goes back.
        onBackPressed();
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public String getGAName() {
        return "Add Lease Member Screen";
    }
}
