/*
 * Shows a lease's documents as one row per document and lets each row pick a file through the
 * media picker activity, then hands the file's path to the presenter for upload. The presenter
 * gets the view in onAttach, is started in onViewCreated and is stopped in onDestroyView. Rows and
 * loading state arrive through setLeaseDocuments and the show methods, which write through binding
 * and so work only while the view exists. A pick records the requesting row and its document id.
 * After the picker returns, onActivityResult either uploads at once or parks the path until
 * setLeaseDocuments rebuilds the row with that id.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentCallback;
import mobi.ixtevan.raylibrary.customviews.uploaddocument.UploadDocumentView;
import mobi.ixtevan.raylibrary.databinding.FragmentUploadDocumentsBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class UploadDocumentsFragment extends Hilt_UploadDocumentsFragment implements UploadDocumentsContract.View, UploadDocumentCallback {

    /**
     * Argument key for the lease id. newInstance writes it only for a non-null lease, so without a
     * lease leaseId stays 0.
     */
    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    /**
     * Saved-state key for the pending document id. onCreate checks containsKey first, so a missing
     * key leaves documentToUploadId null rather than 0.
     */
    private static final String STATE_DOCUMENT_TO_UPLOAD_ID = "STATE_DOCUMENT_TO_UPLOAD_ID";

    @Inject UploadDocumentsContract.Presenter presenter;

    private FragmentUploadDocumentsBinding binding;

    private int leaseId = 0;

    /**
     * Remembers which row asked for a file, since the picker result comes back later with no row
     * attached; only the latest request is kept. Its document id is kept in the saved state too,
     * so that setLeaseDocuments finds the row again in a fragment recreated while the picker is open.
     */
    private UploadDocumentView documentToUploadView;
    private Integer documentToUploadId;

    /** A file picked before the recreated fragment's rows were set; setLeaseDocuments uploads it. */
    private String pickedPath;

    /**
     * Only the lease id goes into the arguments, not the Lease object, so a recreated fragment
     * still knows its lease id.
     */
    public static UploadDocumentsFragment newInstance(Lease lease) {
        UploadDocumentsFragment fragment = new UploadDocumentsFragment();
        if (lease != null) {
            Bundle arguments = new Bundle();
            arguments.putInt(ARG_LEASE_ID, lease.getId());
            fragment.setArguments(arguments);
        }

        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.documents), RayToolbar.Type.MAIN, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            leaseId = getArguments().getInt(ARG_LEASE_ID);
        }
        // Restores the id of the row that was waiting on the picker; setLeaseDocuments later
        // matches it to a rebuilt row.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_DOCUMENT_TO_UPLOAD_ID)) {
            documentToUploadId = savedInstanceState.getInt(STATE_DOCUMENT_TO_UPLOAD_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bundle.putInt takes a primitive int, so passing a null Integer would throw on unboxing;
        // with no pending request nothing is saved.
        if (documentToUploadId != null) {
            outState.putInt(STATE_DOCUMENT_TO_UPLOAD_ID, documentToUploadId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUploadDocumentsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started only after onCreateView has set binding, which setLeaseDocuments and the show
        // methods dereference.
        presenter.onViewStarted();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // onAttach runs before onCreate and onViewCreated, so the presenter holds this view before
        // onViewStarted is called.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Once binding is null, any later call to setLeaseDocuments or a show method would fail on
        // it.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public void onUploadDocument(UploadDocumentView documentView) {
        documentToUploadView = documentView;
        // The id is recorded along with the view because only the id reaches saved state; the view
        // object does not survive recreation.
        documentToUploadId = documentView.getDocument().getDocId();

        Intent intent = new Intent(requireContext(), RayMediaPickerActivity.class);
        // Offers camera capture, gallery and file as sources. With should_upload false, the picker
        // returns a path and the fragment uploads it through the presenter.
        ArrayList<Integer> mediaLocations = new ArrayList<>();
        mediaLocations.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        mediaLocations.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        mediaLocations.add(RayMediaPickerActivity.MediaAction.FILE.getValue());

        intent.putIntegerArrayListExtra("dialog_items", mediaLocations);
        intent.putExtra("should_upload", false);

        startActivityForResult(intent, RayMediaPickerActivity.RESULT_ATTACHMENTS);
    }

    @Override
    public void onOpenDocument(UploadDocumentView documentView) {
        presenter.openDocument(documentView);
    }

    @Override
    public void onRemoveDocument(UploadDocumentView documentView) {
        presenter.removeDocumentFile(documentView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RayMediaPickerActivity.RESULT_ATTACHMENTS) {
                // Only a successful pick reaches here, and the data extra "path" is read from it
                // directly. A recreated fragment gets the result before its rows are set, so the
                // file waits for its row there.
                if (documentToUploadView != null) {
                    presenter.uploadDocumentFile(documentToUploadView, data.getStringExtra("path"));
                } else {
                    // Only one waiting path is held, so a second result before the rows arrive
                    // replaces the first.
                    pickedPath = data.getStringExtra("path");
                }
            }
        }
    }

    @Override
    public int getLeaseId() {
        return leaseId;
    }

    @Override
    public void setLeaseDocuments(List<LeaseDocument> leaseDocuments, boolean isEditMode) {
        // Rows are rebuilt from scratch on every call, so the old row views are discarded and
        // documentToUploadView must be pointed at the new matching row below.
        binding.documentsContainer.removeAllViews();

        // A single LayoutParams with an 8dp top margin, converted to pixels, is shared by every
        // row.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, S.utils.dipToPixels(requireContext(), 8), 0, 0);

        for (LeaseDocument leaseDocument: leaseDocuments) {
            UploadDocumentView uploadDocumentView = new UploadDocumentView(getContext());
            uploadDocumentView.setDocument(leaseDocument, this, isEditMode);
            uploadDocumentView.setLayoutParams(layoutParams);
            binding.documentsContainer.addView(uploadDocumentView);
            // Example: the saved id is 5 and the rows have ids 3 and 5. Row 5 becomes
            // documentToUploadView, and if a path was waiting it is uploaded and cleared, so a
            // later rebuild does not upload it again.
            if (documentToUploadId != null && documentToUploadId == leaseDocument.getDocId()) {
                documentToUploadView = uploadDocumentView;
                if (pickedPath != null) {
                    presenter.uploadDocumentFile(uploadDocumentView, pickedPath);
                    pickedPath = null;
                }
            }
        }
    }

    @Override
    public void showContentLoading() {
        // Loading hides the content; both the error path and the complete path bring it back.
        binding.loader.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public String getGAName() {
        return "Upload Documents Screen";
    }

}
