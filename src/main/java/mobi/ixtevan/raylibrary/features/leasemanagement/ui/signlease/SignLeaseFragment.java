/*
 * Shows a lease's title and HTML terms and lets the user sign it by typing their name. The sign
 * button is enabled only while the terms checkbox is ticked and the trimmed name has at least
 * three characters. Tapping it asks the injected presenter to sign, and the presenter reads the
 * lease id and signature back through the getters. On success this screen is left and a success
 * screen is added. The presenter is attached in onAttach, started in onViewCreated and stopped in
 * onDestroyView, where the Rx subscription is also cleared.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.databinding.FragmentSignLeaseBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class SignLeaseFragment extends Hilt_SignLeaseFragment implements SignLeaseContract.View {

    private FragmentSignLeaseBinding binding;

    @Inject
    SignLeaseContract.Presenter presenter;

    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    private static final String ARG_LEASE_TITLE = "ARG_LEASE_TITLE";
    private static final String ARG_LEASE_TERMS = "ARG_LEASE_TERMS";
    /**
     * Stays -1 only when no arguments are set; newInstance always sets them.
     */
    private int leaseId = -1;
    private String leaseTitle;
    private String leaseTerms;

    /**
     * Holds the subscription that enables the button. It is cleared rather than disposed in
     * onDestroyView, so it can take a new subscription when the view is recreated.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The lease must be non-null; only its id, title and terms text are copied into the arguments.
     */
    public static SignLeaseFragment newInstance(Lease lease) {
        SignLeaseFragment fragment = new SignLeaseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LEASE_ID, lease.getId());
        args.putString(ARG_LEASE_TITLE, lease.getTitle());
        args.putString(ARG_LEASE_TERMS, lease.getTermsConditions());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.agreement), RayToolbar.Type.MAIN, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leaseId = getArguments().getInt(ARG_LEASE_ID);
            leaseTitle = getArguments().getString(ARG_LEASE_TITLE);
            leaseTerms = getArguments().getString(ARG_LEASE_TERMS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignLeaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.onViewStarted();
        binding.leaseTitle.setText(leaseTitle);
        // Empty or null terms hide the text view. If the HTML conversion returns null, the view
        // stays visible with no text set. LinkMovementMethod makes links in the converted text
        // tappable.
        if (!TextUtils.isEmpty(leaseTerms)) {
            Spanned html = HtmlUtils.htmlToString(leaseTerms);
            if (html != null) {
                binding.leaseTerms.setText(html);
                binding.leaseTerms.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            binding.leaseTerms.setVisibility(View.GONE);
        }

        // Both RxBinding sources emit their current value on subscribe, so combineLatest sets the
        // button state at once. Example: with the box ticked, " Al " trims to "Al", length 2, so
        // the button stays disabled; "Ali" enables it.
        disposable.add(
                Observable.combineLatest(
                                RxCompoundButton.checkedChanges(binding.acceptTermsCheckBox),
                                RxTextView.textChanges(Objects.requireNonNull(binding.fullNameInputLayout.getEditText()))
                                        .map(name ->
                                                !TextUtils.isEmpty(name) && name.toString().trim().length() >= 3),
                                (checkTerms, hasName) -> checkTerms && hasName)
                        .subscribe(
                                enabled -> binding.btnSign.setEnabled(enabled))
        );

        binding.btnSign.setOnClickListener(v -> presenter.signLease());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        disposable.clear();
        presenter.onViewStopped();
    }

    @Override
    public int getLeaseId() {
        return leaseId;
    }

    @Override
    public String getSignature() {
        // Trimmed the same way as the enable check, so leading and trailing spaces never reach the
        // presenter.
        return Objects.requireNonNull(binding.fullNameInputLayout.getEditText()).getText().toString().trim();
    }

    @Override
    public void setContentLoading() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void onSignSuccess() {
        // Leaves this screen first, then adds the success screen.
        onBackPressed();
        addFragment(SuccessFragment.newInstance());
    }

    @Override
    public void showLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public String getGAName() {
        return "Sign Lease Screen";
    }
}
