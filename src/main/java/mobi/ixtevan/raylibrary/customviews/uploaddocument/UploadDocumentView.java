/*
 * Shows one LeaseDocument as a row with its name and one of three states: an upload button, a
 * loading indicator, or an attachment with a status badge. setDocument stores the callback and
 * edit mode and renders the document. updateDocument swaps in a new document and re-renders it
 * with that same mode and callback. setLoadingMode shows progress until the next render. User
 * actions go to UploadDocumentCallback with this view, so the caller can tell which row acted.
 */
package mobi.ixtevan.raylibrary.customviews.uploaddocument;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewUploadDocumentBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;

public class UploadDocumentView extends ConstraintLayout {

    private ViewUploadDocumentBinding binding;
    private UploadDocumentCallback callback;

    /**
     * Decides whether the row offers upload and remove actions; only setDocument sets it.
     */
    private boolean isEditMode;
    private LeaseDocument document;

    public UploadDocumentView(Context context) {
        super(context);
        init();
    }

    public UploadDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewUploadDocumentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public LeaseDocument getDocument() {
        return document;
    }

    public void setDocument(LeaseDocument document, UploadDocumentCallback callback, boolean isEditMode) {
        this.callback = callback;
        this.isEditMode = isEditMode;
        // A null document still replaces the callback and edit mode but leaves the name and shown
        // state as they were.
        if (document != null) {
            this.document = document;
            String title = document.getUploadObjectName();
            // Required documents get " *" appended, so "Lease" becomes "Lease *".
            if (document.isRequired()) title += " *";
            binding.documentName.setText(title);
            // The upload click is wired only in edit mode with a callback; otherwise no listener
            // is set here.
            if (isEditMode && callback != null) {
                binding.uploadFile.setOnClickListener(v -> {
                    callback.onUploadDocument(UploadDocumentView.this);
                });
            }
            setupView();
        }
    }

    /**
     * message is a string resource id. This hides every other state until the next setupView call,
     * for example through updateDocument.
     */
    public void setLoadingMode(int message) {
        binding.statusBadge.setVisibility(GONE);
        binding.uploadFile.setVisibility(GONE);
        binding.attachmentView.setVisibility(GONE);
        binding.progressContainer.setVisibility(VISIBLE);
        binding.loadingMessage.setText(message);
    }

    public void updateDocument(LeaseDocument document) {
        this.document = document;
        setupView();
    }


    public void setupView() {
        if (this.document == null) return;

        // A null or empty URL counts as not yet uploaded.
        if (TextUtils.isEmpty(this.document.getUrl())) {
            binding.statusBadge.setVisibility(GONE);
            binding.uploadFile.setVisibility(VISIBLE);
            binding.attachmentView.setVisibility(GONE);
            binding.progressContainer.setVisibility(GONE);
            // In read-only rows the upload button becomes a plain "not provided" label: its text
            // is replaced and its drawables are removed.
            if (!isEditMode) {
                binding.uploadFile.setText(R.string.not_provided);
                binding.uploadFile.setCompoundDrawables(null, null, null, null);
            }
        } else {
            binding.statusBadge.setVisibility(VISIBLE);
            binding.uploadFile.setVisibility(GONE);
            binding.attachmentView.setVisibility(VISIBLE);
            binding.progressContainer.setVisibility(GONE);
            if (isEditMode) {
                // In edit mode the attachment gets a remove action that reports onRemoveDocument;
                // read-only rows show it without one.
                binding.attachmentView.setAttachment(this.document, true, () -> {
                    if (callback != null) {
                        callback.onRemoveDocument(this);
                    }
                });
            } else {
                binding.attachmentView.setAttachment(this.document);
            }
            binding.attachmentView.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onOpenDocument(this);
                }
            });
            // Badge text and colour come from the document, so each setupView refreshes them.
            binding.statusBadge.setText(this.document.getStatusAsText(getContext()));
            binding.statusBadge.setColor(this.document.getStatusColor());
        }
    }
}
