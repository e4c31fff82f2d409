/*
 * Binds the QR display sheet, with two text views, a drag handle, an inner content layout, a card
 * and an image, all under a ConstraintLayout root. inflate produces the tree, and bind looks up
 * the six children one by one, leaving the labelled block with the failing id on the first miss.
 * The constructor only stores the views. Callers work through getRoot and the final fields.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetShowQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeDescription;

  @NonNull
  public final TextView codeId;

  /**
   * The field name follows the layout id handle, while some other sheets here bind their drag
   * handle under drag_handle.
   */
  @NonNull
  public final BottomSheetDragHandleView handle;

  /**
   * A nested ConstraintLayout found by id, distinct from modalBottomSheet, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ConstraintLayout modalBottomSheet;

  @NonNull
  public final CardView qrCodeCard;

  @NonNull
  public final ImageView qrCodeImage;

  private BottomSheetShowQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeDescription, @NonNull TextView codeId,
      @NonNull BottomSheetDragHandleView handle, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout modalBottomSheet, @NonNull CardView qrCodeCard,
      @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.codeDescription = codeDescription;
    this.codeId = codeId;
    this.handle = handle;
    this.mainContent = mainContent;
    this.modalBottomSheet = modalBottomSheet;
    this.qrCodeCard = qrCodeCard;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShowQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_show_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShowQrBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // Lookups run in alphabetical id order, so with several children missing the exception names
    // the first in that order, e.g. code_id before handle.
    missingId: {
      id = R.id.code_description;
      TextView codeDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeDescription == null) {
        break missingId;
      }

      id = R.id.code_id;
      TextView codeId = ViewBindings.findChildViewById(rootView, id);
      if (codeId == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it cannot trigger the missing-id path; a root
      // of another type fails here with ClassCastException before qr_code_card is searched.
      ConstraintLayout modalBottomSheet = (ConstraintLayout) rootView;

      id = R.id.qr_code_card;
      CardView qrCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCard == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both ConstraintLayout arguments are the
      // same object.
      return new BottomSheetShowQrBinding((ConstraintLayout) rootView, codeDescription, codeId,
          handle, mainContent, modalBottomSheet, qrCodeCard, qrCodeImage);
    }
    // Reached only through a break, because the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
