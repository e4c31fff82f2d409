/*
 * Holds direct references to the views of update_status_bottom_sheet, whose root is a
 * ConstraintLayout. inflate always inflates detached, then adds the root to the parent itself if
 * asked, and hands the root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when all of them are found. The first absent child stops the search and
 * is reported by resource name in a NullPointerException. Nothing here observes data or rebinds:
 * the fields are set once in the constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout file {@code update_status_bottom_sheet.xml}.
 */
public final class UpdateStatusBottomSheetBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object as modalBottomSheet, because bind passes the root for both
   * parameters; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code com.google.android.material.textview.MaterialTextView} with id
   * {@code archive_submission_text}.
   */
  @NonNull
  public final MaterialTextView archiveSubmissionText;

  /**
   * The {@code android.widget.ImageView} with id {@code arrow_image}.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * The {@code com.google.android.material.textview.MaterialTextView} with id
   * {@code cancel_confirmed_submission_text}.
   */
  @NonNull
  public final MaterialTextView cancelConfirmedSubmissionText;

  /**
   * The {@code com.google.android.material.textview.MaterialTextView} with id
   * {@code cancel_submission_text}.
   */
  @NonNull
  public final MaterialTextView cancelSubmissionText;

  /**
   * The {@code com.google.android.material.textview.MaterialTextView} with id
   * {@code confirm_submission_text}.
   */
  @NonNull
  public final MaterialTextView confirmSubmissionText;

  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} with id
   * {@code constraint_layout}.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The {@code com.google.android.material.bottomsheet.BottomSheetDragHandleView} with id
   * {@code drag_handle}.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * The root {@code androidx.constraintlayout.widget.ConstraintLayout} of the layout.
   */
  @NonNull
  public final ConstraintLayout modalBottomSheet;

  /**
   * The {@code android.widget.ProgressBar} with id {@code progress_bar}.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The {@code com.google.android.material.textview.MaterialTextView} with id
   * {@code update_status_text}.
   */
  @NonNull
  public final MaterialTextView updateStatusText;

  private UpdateStatusBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView archiveSubmissionText, @NonNull ImageView arrowImage,
      @NonNull MaterialTextView cancelConfirmedSubmissionText,
      @NonNull MaterialTextView cancelSubmissionText,
      @NonNull MaterialTextView confirmSubmissionText,
      @NonNull ConstraintLayout constraintLayout, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull ConstraintLayout modalBottomSheet, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView updateStatusText) {
    this.rootView = rootView;
    this.archiveSubmissionText = archiveSubmissionText;
    this.arrowImage = arrowImage;
    this.cancelConfirmedSubmissionText = cancelConfirmedSubmissionText;
    this.cancelSubmissionText = cancelSubmissionText;
    this.confirmSubmissionText = confirmSubmissionText;
    this.constraintLayout = constraintLayout;
    this.dragHandle = dragHandle;
    this.modalBottomSheet = modalBottomSheet;
    this.progressBar = progressBar;
    this.updateStatusText = updateStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout parameters here and
    // attaching happens through addView below. That also means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.update_status_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateStatusBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup either stores a view or breaks out of this labeled block. Only the block's
    // return statement is reached when all nine children exist.
    missingId: {
      id = R.id.archive_submission_text;
      // findChildViewById searches below rootView and skips the root itself, so a root carrying
      // this id would not satisfy the check.
      MaterialTextView archiveSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (archiveSubmissionText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cancel_confirmed_submission_text;
      MaterialTextView cancelConfirmedSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirmedSubmissionText == null) {
        break missingId;
      }

      id = R.id.cancel_submission_text;
      MaterialTextView cancelSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubmissionText == null) {
        break missingId;
      }

      id = R.id.confirm_submission_text;
      MaterialTextView confirmSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmissionText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException here, not with the missing-view error.
      ConstraintLayout modalBottomSheet = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update_status_text;
      MaterialTextView updateStatusText = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusText == null) {
        break missingId;
      }

      return new UpdateStatusBottomSheetBinding((ConstraintLayout) rootView, archiveSubmissionText,
          arrowImage, cancelConfirmedSubmissionText, cancelSubmissionText, confirmSubmissionText,
          constraintLayout, dragHandle, modalBottomSheet, progressBar, updateStatusText);
    }
    // Example: if arrow_image is absent, the loop stops after archive_submission_text, id still
    // holds R.id.arrow_image, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
