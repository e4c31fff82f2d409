/*
 * Binds view_upload_document, a LinearLayout root whose children cover an attachment row, a
 * document name, a progress area with a loading message, a status badge and an upload text.
 * inflate creates the tree and defers to bind. bind resolves the six ids in field order and
 * constructs a binding whose fields are all non-null only if every one is found; otherwise it
 * throws, naming the first absent id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.StatusBadgeView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowView;

/**
 * View binding for layout view_upload_document: the root and every child view with an id.
 */
public final class ViewUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AttachmentRowView; a view with this id of a different type fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final AttachmentRowView attachmentView;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView loadingMessage;

  /**
   * Found independently of loadingMessage; both are searched from the root, so how they are nested
   * does not affect binding.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final StatusBadgeView statusBadge;

  @NonNull
  public final TextView uploadFile;

  private ViewUploadDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull AttachmentRowView attachmentView,
      @NonNull TextView documentName,
      @NonNull TextView loadingMessage,
      @NonNull LinearLayout progressContainer,
      @NonNull StatusBadgeView statusBadge,
      @NonNull TextView uploadFile) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.documentName = documentName;
    this.loadingMessage = loadingMessage;
    this.progressContainer = progressContainer;
    this.statusBadge = statusBadge;
    this.uploadFile = uploadFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so the error path reads the id of the view that just
    // failed.
    missingId: {
      id = R.id.attachmentView;
      AttachmentRowView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.documentName;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // When statusBadge is missing, the first four lookups have succeeded and only statusBadge is
      // reported, even if uploadFile is also absent.
      id = R.id.statusBadge;
      StatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.uploadFile;
      TextView uploadFile = ViewBindings.findChildViewById(rootView, id);
      if (uploadFile == null) {
        break missingId;
      }

      return new ViewUploadDocumentBinding((LinearLayout) rootView, attachmentView, documentName, loadingMessage, progressContainer, statusBadge, uploadFile);
    }
    // Example: a layout without uploadFile passes five checks and ends here with a message naming
    // the uploadFile entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
