/*
 * Shows the proof-of-payment attachments of one invoice and lets the user add a file from the
 * media picker, uploading the picked path through the presenter. The invoice's attachment list is
 * the shared state. onViewCreated and setContentLoading choose between the empty view and the
 * content from it, and addInvoiceDocument appends the uploaded document to it. The presenter gets
 * the view in onAttach and is stopped in onDestroyView. The fragment passes itself to the
 * attachments view as the downloading callback, and those calls toggle the loader.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.FragmentUploadInvoiceDocumentsBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class UploadInvoiceDocumentsFragment extends Hilt_UploadInvoiceDocumentsFragment implements UploadInvoiceDocumentsContract.View, DownloadingInterface {

    @Inject UploadInvoiceDocumentsContract.Presenter presenter;

    private FragmentUploadInvoiceDocumentsBinding binding;

    /**
     * Set only through newInstance or setInvoice and kept in neither the arguments nor saved
     * state.
     */
    private Invoice invoice;

    public static UploadInvoiceDocumentsFragment newInstance(Invoice invoice) {
        UploadInvoiceDocumentsFragment fragment = new UploadInvoiceDocumentsFragment();
        fragment.setInvoice(invoice);

        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.proof_of_payment), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUploadInvoiceDocumentsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null invoice, a null list and an empty list all show the empty view.
        if (invoice == null || invoice.getAttachments() == null || invoice.getAttachments().isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.GONE);
        }
        else {
            binding.emptyView.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
            // The cast requires the host activity to be a RayBaseActivity; any other host throws
            // ClassCastException.
            binding.attachmentsView.setAttachments((RayBaseActivity)requireActivity(), invoice.getAttachments(), this);
        }

        // Same three picker sources as the lease screen. With should_upload false, the picked path
        // comes back and the presenter uploads it.
        binding.addProofOfPayment.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), RayMediaPickerActivity.class);
            ArrayList<Integer> mediaLocations = new ArrayList<>();
            mediaLocations.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
            mediaLocations.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
            mediaLocations.add(RayMediaPickerActivity.MediaAction.FILE.getValue());

            intent.putIntegerArrayListExtra("dialog_items", mediaLocations);
            intent.putExtra("should_upload", false);

            startActivityForResult(intent, RayMediaPickerActivity.RESULT_ATTACHMENTS);
        });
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
        presenter.onViewStopped();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RayMediaPickerActivity.RESULT_ATTACHMENTS) {
                // The presenter gets the whole invoice with the picked path.
                presenter.uploadAttachment(invoice, data.getStringExtra("path"));
            }
        }
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public void addInvoiceDocument(InvoiceDocument newDocument) {
        // A null list is replaced by a new one and written back with setAttachments, so
        // setContentLoading sees it. Example: null attachments become a one-item list, and the
        // content is shown instead of the empty view.
        List<InvoiceDocument> garageDocuments = invoice.getAttachments();
        if (garageDocuments == null) {
            garageDocuments = new ArrayList<>();
        }
        garageDocuments.add(newDocument);
        invoice.setAttachments(garageDocuments);

        binding.attachmentsView.setAttachments((RayBaseActivity)requireActivity(), garageDocuments, this);
        // Clearing the loading state here re-runs the empty-or-content choice, which now finds at
        // least one attachment.
        setContentLoading(false);
    }

    @Override
    public void setContentLoading(boolean isLoading) {
        // While loading, only the loader is visible. Otherwise the attachment list decides between
        // the content and the empty view.
        if (isLoading) {
            binding.loader.setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
        }
        else {
            binding.loader.setVisibility(View.GONE);
            if (invoice.getAttachments() != null && !invoice.getAttachments().isEmpty()) {
                binding.content.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
            else {
                binding.content.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Hides the loader before the toast, using the same empty-or-content choice.
        setContentLoading(false);
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void downloading() {
        setContentLoading(true);
    }

    @Override
    public void doneDownloading() {
        setContentLoading(false);
    }

    @Override
    public String getGAName() {
        return "Upload Invoice Documents Screen";
    }

}
