/*
 * Shows one lease, chosen from a spinner of leases, as the view half of LeaseContract. The
 * injected presenter is attached in onAttach, started in onViewCreated once the spinner adapter
 * exists, and stopped in onDestroyView. It reports back through updateLeaseList, setLeaseInfo,
 * setLeaseSection and the loading and error callbacks. Picking a lease asks the presenter for it
 * and saves its id for the hosting activity. The last Lease received is kept in a field and drives
 * the section actions, the sign section and the down payment and security deposit invoices, each
 * of which opens a further fragment through addFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.DisplayAttachmentsFragment;
import mobi.ixtevan.raylibrary.common.ui.DisplayHtmlTextFragment;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewCallback;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.databinding.FragmentSingleLeaseBinding;
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoiceListener;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesAdapter;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsFragment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class LeaseFragment extends Hilt_LeaseFragment implements LeaseContract.View, ActionViewCallback {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null. Every view
     * callback below writes through it.
     */
    private FragmentSingleLeaseBinding binding;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Last non-null lease passed to setLeaseInfo. onActionClicked does nothing while it is null,
     * and the sign button reads it at click time.
     */
    private Lease lease;
    private LeaseSpinnerAdapter leaseAdapter;

    @Inject
    LeaseContract.Presenter presenter;
    /**
     * Id taken from the arguments, to be selected once the lease list arrives. The value -1 means
     * select nothing, matching newInstance, which attaches no arguments for -1.
     */
    private int leaseIdToPreSelect = -1;

    public static LeaseFragment newInstance(int leaseId) {
        LeaseFragment fragment = new LeaseFragment();
        // -1 is the activity's value for no known lease. Skipping the arguments keeps
        // leaseIdToPreSelect at -1.
        if (leaseId != -1) {
            Bundle args = new Bundle();
            args.putInt(LeaseManagementActivity.ARG_LEASE_ID, leaseId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leaseIdToPreSelect = getArguments().getInt(LeaseManagementActivity.ARG_LEASE_ID);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.lease_management), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSingleLeaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built and set before the presenter is started, because updateLeaseList
        // clears and fills leaseAdapter.
        leaseAdapter = new LeaseSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, new ArrayList<>());
        leaseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.leaseSpinner.setAdapter(leaseAdapter);
        presenter.onViewStarted();
        binding.leaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection, whether by the user or by setSelection in updateLeaseList, first
                // switches to the lease loader. It then requests the full lease and stores the id
                // as LAST_SELECTED_LEASE_ID, which the activity uses on its next DEFAULT start
                // without a lease id.
                LeaseMinimal leaseMinimal = leaseAdapter.getItem(position);
                if (leaseMinimal != null) {
                    showLeaseLoading();
                    presenter.getLease(leaseMinimal.getId());
                    SharedPreferencesHelper.put(LeaseManagementActivity.LAST_SELECTED_LEASE_ID, leaseMinimal.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Attaching here, before onViewCreated calls onViewStarted, gives the presenter its view
        // first.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released together with the presenter's view session. A presenter callback
        // after this point would find binding null.
        binding = null;
        disposable.clear();
        presenter.onViewStopped();
    }

    // <editor-fold desc="LeaseContract.View">

    @Override
    public void updateLeaseList(List<LeaseMinimal> leaseList) {
        // Replaces the spinner's items wholesale, then searches for leaseIdToPreSelect by id.
        // Example: ids [5, 9, 12] with 9 to preselect select position 1. An id not in the list
        // changes no selection.
        leaseAdapter.clear();
        leaseAdapter.addAll(leaseList);
        leaseAdapter.notifyDataSetChanged();

        if (leaseIdToPreSelect != -1) {
            for (int i = 0; i < leaseList.size(); i++) {
                if (leaseList.get(i).getId() == leaseIdToPreSelect) {
                    binding.leaseSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void setLeaseInfo(Lease lease) {
        // A null lease is ignored, keeping the previous lease and views.
        if (lease != null) {
            this.lease = lease;
            binding.sectionsContainer.setVisibility(View.VISIBLE);
            binding.statusBadge.setText(lease.getStatusText(requireContext()));
            binding.statusBadge.setColor(lease.getStatusColor());
            binding.statusBadge.setVisibility(View.VISIBLE);

            // The sign section appears only for a pending lease that isSigningLeaseEnabled also
            // allows.
            toggleSignSectionVisibility(lease.isPending());

            setupLeaseInvoicesRecycler();
        }
    }

    @Override
    public void setLeaseSection(List<TitleWithActionsViewContent> sections) {
        // A null or empty list keeps the sections already shown. Otherwise they are rebuilt from
        // scratch in list order, with null entries skipped.
        if (sections != null && !sections.isEmpty()) {
            binding.sectionsContainer.removeAllViews();

            // One params object with an 8dp top margin is shared by every section view.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, S.utils.dipToPixels(requireContext(), 8.0F), 0, 0);

            for (TitleWithActionsViewContent content : sections) {
                if (content != null) {
                    TitleWithActionsView view = new TitleWithActionsView(requireContext());
                    // Passing this fragment as the callback routes every section action to
                    // onActionClicked.
                    view.setContent(content, LeaseFragment.this);
                    view.setLayoutParams(params);
                    binding.sectionsContainer.addView(view);
                }
            }
        }
    }

    private void setupLeaseInvoicesRecycler() {
        // Runs on every setLeaseInfo, so the adapter and click listeners are rebuilt for each
        // lease shown.
        if (lease.canViewLeaseDetails()) {
            binding.invoicesLayout.setVisibility(View.VISIBLE);
            List<InvoiceNew> invoices = new ArrayList<>();
            // Lists the down payment first, then the security deposit; either may be null.
            // Example: only a deposit gives a one-item list. Neither gives an empty list, which
            // hides the recycler while the invoices block itself stays visible.
            if (lease.getDownPayment() != null) {
                invoices.add(lease.getDownPayment());
            }
            if (lease.getSecurityDeposit() != null) {
                invoices.add(lease.getSecurityDeposit());
            }
            if (invoices.isEmpty()) {
                binding.invoicesRecycler.setVisibility(View.GONE);
            } else {
                binding.invoicesRecycler.setVisibility(View.VISIBLE);
                // A tapped invoice opens its details by id in FragmentContainerActivity. Both
                // lambdas return null to satisfy the listener's return type.
                InvoicesAdapter adapter = new InvoicesAdapter(new InvoiceListener(invoice -> {
                    FragmentContainerActivity.openFragment(requireContext(), InvoiceDetailsFragment.newInstance(invoice.getId()));
                    return null;
                }, () -> null));

                binding.invoicesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.invoicesRecycler.setHasFixedSize(true);
                binding.invoicesRecycler.setNestedScrollingEnabled(false);
                binding.invoicesRecycler.setClipToPadding(false);
                binding.invoicesRecycler.setAdapter(adapter);

                adapter.addHeaderAndSubmitList(invoices);
            }

            // The payment schedule screen receives the lease held in the field when it is tapped.
            binding.paymentScheduleLayout.setOnClickListener(view -> addFragment(LeaseInvoicesFragment.newInstance(lease)));
        } else {
            // When details can't be viewed, the whole invoices block is hidden. The branch above
            // shows it again for a later lease that can be viewed.
            binding.invoicesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentLoading() {
        // Full loading hides the content and the error, unlike showLeaseLoading, which leaves the
        // content's visibility as it is.
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingComplete() {
        // Reveals the content but not the sections container or status badge; setLeaseInfo makes
        // those visible.
        binding.loader.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(int stringId) {
        // Hides the loader and every lease-specific part, including the sign section, and leaves
        // the content's visibility unchanged.
        binding.loader.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.VISIBLE);
        binding.errorTextView.setText(stringId);
        binding.sectionsContainer.setVisibility(View.GONE);
        binding.statusBadge.setVisibility(View.GONE);

        toggleSignSectionVisibility(false);
    }

    @Override
    public void showLeaseLoading() {
        // Used while a single lease is fetched. Only the lease-specific parts are hidden, and the
        // content keeps its current visibility.
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.sectionsContainer.setVisibility(View.GONE);
        binding.statusBadge.setVisibility(View.GONE);

        toggleSignSectionVisibility(false);
    }

    @Override
    public void setSignBtnEnabled(boolean enabled) {
        binding.btnSign.setEnabled(enabled);
    }
    // </editor-fold desc="LeaseContract.View">


    // <editor-fold desc="ActionViewCallback">
    @Override
    public void onActionClicked(String type) {
        // Actions arriving before any lease has loaded are ignored. A type that matches no case
        // does nothing.
        if (lease == null) return;

        switch (type) {
            case "ACTION_OPEN_TERMS":
                addFragment(DisplayHtmlTextFragment.newInstance(getString(R.string.terms_and_conditions), lease.getTermsConditions(), "Terms And Conditions"));
                break;

            case "ACTION_OPEN_ATTACHMENTS":
                addFragment(DisplayAttachmentsFragment.newInstance(getString(R.string.contract_and_other_attachments), lease.getAttachments()));
                break;

            case "ACTION_OPEN_DOCUMENTS":
                addFragment(UploadDocumentsFragment.newInstance(lease));
                break;

            case "ACTION_OPEN_UNIT":
                // For a lease without a unit this action opens nothing.
                if (lease.getUnit() != null) {
                    addFragment(UnitBuildingFragment.newInstance(lease.getUnit()));
                }
                break;

            case "ACTION_OPEN_LEASE_MEMBERS":
                addFragment(LeaseMembersFragment.newInstance(lease));
                break;
        }
    }
    // </editor-fold desc="ActionViewCallback">

    private void toggleSignSectionVisibility(boolean visible) {
        // The click listener reads the lease field when tapped, so it signs the lease shown at
        // that moment rather than the one shown when the listener was set.
        if (isSigningLeaseEnabled() && visible) {
            binding.signSection.setVisibility(View.VISIBLE);
            binding.btnSign.setOnClickListener(v -> addFragment(SignLeaseFragment.newInstance(lease)));
        } else {
            binding.signSection.setVisibility(View.GONE);
        }
    }

    private boolean isSigningLeaseEnabled() {
        // All three must hold: signing not turned off in AppConfig, a lease loaded, and that lease
        // signable.
        return !AppConfig.disableSigningLeases && lease != null && lease.isSignable();
    }

    @NonNull
    @Override
    public String getGAName() {
        // Returns a fixed screen name whatever lease is shown.
        return "Lease Screen";
    }
}
