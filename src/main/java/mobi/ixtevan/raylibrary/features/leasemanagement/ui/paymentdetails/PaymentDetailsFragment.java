/*
 * Displays one lease invoice: its type, one relevant date, the amount, a colour-coded status, the
 * remaining balance, a proof-of-payment action and the recorded payments. The invoice either
 * arrives whole in the arguments or is fetched by id through the injected presenter, which has a
 * separate call for the landlord case; either way, rendering happens in setInvoice. The presenter
 * is attached in onAttach and stopped in onDestroyView. It drives the screen through the three
 * state methods, each of which shows exactly one of the loader, the error text and the content.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewCallback;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewContent;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.databinding.FragmentPaymentDetailsBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;
import mobi.ixtevan.raylibrary.utils.StatusUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class PaymentDetailsFragment extends Hilt_PaymentDetailsFragment
        implements PaymentDetailsContract.View,
        ActionViewCallback {
    /**
     * Action id given to the Add row in the payments section; onActionClicked matches on it to
     * open the upload screen.
     */
    private static final String ACTION_ADD_PROOF_OF_PAYMENT = "ACTION_ADD_PROOF_OF_PAYMENT";

    private static final String ARG_INVOICE = "ARG_INVOICE";

    private FragmentPaymentDetailsBinding binding;

    @Inject
    PaymentDetailsContract.Presenter presenter;

    /**
     * Set from the arguments or by setInvoice; while it is null, onViewCreated loads the invoice
     * by invoiceId instead.
     */
    private Invoice invoice;
    private int invoiceId;

    /**
     * Used when the caller already holds the invoice. With a null invoice no arguments are set, so
     * invoiceId stays 0 and the screen falls back to loading by that id.
     */
    public static PaymentDetailsFragment newInstance(Invoice invoice) {
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        if (invoice != null) {
            Bundle args = new Bundle();
            args.putParcelable(ARG_INVOICE, invoice);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private boolean isLandlord;

    /**
     * Used when only the id is known; the flag chooses which presenter call fetches the invoice in
     * onViewCreated.
     */
    public static PaymentDetailsFragment newInstance(int invoiceId, boolean isLandlord) {
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_INVOICE_ID", invoiceId);
        args.putBoolean("arg_is_landlord", isLandlord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A key missing from the bundle reads back as its default (null, 0 or false), so
            // arguments from either factory work here.
            invoice = getArguments().getParcelable(ARG_INVOICE);
            invoiceId = getArguments().getInt("ARG_INVOICE_ID");
            isLandlord = getArguments().getBoolean("arg_is_landlord");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.payment_details), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       // A passed-in invoice is rendered at once with no presenter call; otherwise the presenter
       // is expected to answer through setInvoice or setError.
       if (invoice != null) {
            setInvoice(invoice);
        } else {
            if (isLandlord) {
                presenter.getLandlordInvoice(invoiceId);
            } else {
                presenter.getInvoice(invoiceId);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The presenter gets the view here, before onViewCreated starts any load.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The binding is already null at this point, so the state methods and setInvoice must not
        // run after the view is destroyed.
        presenter.onViewStopped();
    }

    @Override
    public void onActionClicked(String actionId) {
        if (ACTION_ADD_PROOF_OF_PAYMENT.equals(actionId)) {
            // Passes the invoice currently held, which is the fetched one once setInvoice has run.
            addFragment(UploadInvoiceDocumentsFragment.newInstance(invoice));
        }
    }

    @Override
    public void setContentLoading() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void setError(int errorMessage) {
        binding.loader.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);

        binding.errorText.setText(errorMessage);
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void setInvoice(Invoice invoice) {
        // Kept so onActionClicked can hand the loaded invoice to the upload screen.
        this.invoice = invoice;
        TitleWithActionsViewContent dueDetailsContent = new TitleWithActionsViewContent();
        dueDetailsContent.setTitle(getString(R.string.due_details));
        List<ActionViewContent> dueDetails = new ArrayList<>();
        dueDetails.add(new ActionViewContent(
                getString(R.string.type),
                invoice.getInvoiceTypeAsText(requireContext()))
        );

        // At most one date row is shown. It comes from the first matching status in the order
        // paid, unpaid, canceled, and only if that date is non-empty. An invoice matching none of
        // them gets no date row.
        if (invoice.isPaid() && !TextUtils.isEmpty(invoice.getSettledOn())) {
            dueDetails.add(new ActionViewContent(
                    getString(R.string.settled_on),
                    StringDateConverter.formatDateFromApi(invoice.getSettledOn()))
            );
        } else if (invoice.isUnpaid() && !TextUtils.isEmpty(invoice.getDueOn())) {
            dueDetails.add(new ActionViewContent(
                    getString(R.string.due_on),
                    StringDateConverter.formatDateFromApi(invoice.getDueOn()))
            );
        } else if (invoice.isCanceled() && !TextUtils.isEmpty(invoice.getCanceledOn())) {
            dueDetails.add(new ActionViewContent(
                    getString(R.string.canceled_on),
                    StringDateConverter.formatDateFromApi(invoice.getCanceledOn()))
            );
        }

        // Currency and total are joined with a single space and no further formatting.
        dueDetails.add(new ActionViewContent(
                getString(R.string.amount),
                invoice.getCurrency() + " " + invoice.getTotalAmount())
        );

        ActionViewContent statusAction = new ActionViewContent(
                getString(R.string.status),
                invoice.getStatusAsText(requireContext()));
        // The raw status code picks the colour: 2 gets the paid colour, 3 the canceled colour, and
        // every other value, unknown ones included, the pending colour.
        switch (invoice.getStatus()) {
            case 2:
                statusAction.setContentTextColor(
                        StatusUtils.getColor(StatusUtils.Color.PAID));
                break;
            case 3:
                statusAction.setContentTextColor(
                        StatusUtils.getColor(StatusUtils.Color.CANCELED));
                break;
            default:
                statusAction.setContentTextColor(
                        StatusUtils.getColor(StatusUtils.Color.PENDING));
                break;
        }
        dueDetails.add(statusAction);
        dueDetailsContent.setActions(dueDetails);
        binding.dueDetails.setContent(dueDetailsContent);

        double remaining = invoice.getRemainingAmount();
        // A negative remaining amount is shown as 0; for example -50.0 becomes 0.0 and then takes
        // the paid colour below.
        if (remaining < 0) {
            remaining = 0;
        }

        ActionViewContent remainingContent = new ActionViewContent(
                getString(R.string.remaining).toUpperCase(),
                invoice.getCurrency() + " " + remaining);
        // Any positive remainder, however small, is coloured as pending; only exactly 0, including
        // the clamped case, counts as paid.
        if (remaining == 0) {
            remainingContent.setContentTextColor(
                    StatusUtils.getColor(StatusUtils.Color.PAID));
        } else {
            remainingContent.setContentTextColor(
                    StatusUtils.getColor(StatusUtils.Color.PENDING));
        }
        binding.remainingContainer.setContent(remainingContent);

        TitleWithActionsViewContent paymentContent = new TitleWithActionsViewContent();
        paymentContent.setTitle(getString(R.string.payments));
        List<ActionViewContent> paymentDetails = new ArrayList<>();
        // The action id in this row is what reaches onActionClicked, through the fragment passed
        // as the callback on the setContent call below.
        paymentDetails.add(new ActionViewContent(
                getString(R.string.proof_of_payment),
                getString(R.string.add),
                true,
                ACTION_ADD_PROOF_OF_PAYMENT)
        );
        paymentContent.setActions(paymentDetails);
        binding.paymentDetails.setContent(paymentContent, this);

        // A null list and an empty list are treated alike and both show the placeholder.
        if (invoice.getPayments() != null && !invoice.getPayments().isEmpty()) {
            PaymentDetailsAdapter adapter = new PaymentDetailsAdapter();
            binding.paymentsRecycler.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            binding.paymentsRecycler.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    requireContext(),
                    layoutManager.getOrientation());
            binding.paymentsRecycler.addItemDecoration(dividerItemDecoration);
            // With nested scrolling off, the list moves with the surrounding content instead of
            // scrolling on its own.
            binding.paymentsRecycler.setNestedScrollingEnabled(false);

            binding.noPayments.setVisibility(View.GONE);
            adapter.setList(invoice.getPayments());
        } else {
            // Hides the list so that only the no-payments text remains visible.
            binding.paymentsRecycler.setVisibility(View.GONE);
            binding.noPayments.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getGAName() {
        return "Lease Payment Details Screen";
    }
}
