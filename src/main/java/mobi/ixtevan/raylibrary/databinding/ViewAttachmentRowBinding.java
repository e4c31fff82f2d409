/*
 * Binds one row layout with a ConstraintLayout root and nine children found by id: a CardView,
 * four TextViews, a Material Chip, an AppCompatImageView, a nested LinearLayout and a
 * MaterialDivider. Callers either use inflate, which inflates and calls bind, or call bind on an
 * existing view. bind either fills every field or throws NullPointerException with the resource
 * name of the first missing id. Because of the field types, the class depends on both AndroidX
 * CardView and Material Components.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;

public final class ViewAttachmentRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; this class has no public alias for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView attachmentIconCard;

  @NonNull
  public final TextView attachmentNameText;

  /**
   * The lookup's implicit cast requires the view under attachment_status_chip to be a Chip or a
   * subclass of it.
   */
  @NonNull
  public final Chip attachmentStatusChip;

  @NonNull
  public final TextView attachmentTypeText;

  @NonNull
  public final AppCompatImageView deleteImage;

  /**
   * A nested LinearLayout found by id, separate from the root; the two rejection TextViews are
   * separate fields and are found from rootView, not through this layout.
   */
  @NonNull
  public final LinearLayout rejectionLayout;

  @NonNull
  public final TextView rejectionReasonLabelText;

  @NonNull
  public final TextView rejectionReasonText;

  /**
   * Typed as MaterialDivider, so a plain View under separator1 would fail with ClassCastException
   * at lookup.
   */
  @NonNull
  public final MaterialDivider separator1;

  private ViewAttachmentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView attachmentIconCard, @NonNull TextView attachmentNameText,
      @NonNull Chip attachmentStatusChip, @NonNull TextView attachmentTypeText,
      @NonNull AppCompatImageView deleteImage, @NonNull LinearLayout rejectionLayout,
      @NonNull TextView rejectionReasonLabelText, @NonNull TextView rejectionReasonText,
      @NonNull MaterialDivider separator1) {
    this.rootView = rootView;
    this.attachmentIconCard = attachmentIconCard;
    this.attachmentNameText = attachmentNameText;
    this.attachmentStatusChip = attachmentStatusChip;
    this.attachmentTypeText = attachmentTypeText;
    this.deleteImage = deleteImage;
    this.rejectionLayout = rejectionLayout;
    this.rejectionReasonLabelText = rejectionReasonLabelText;
    this.rejectionReasonText = rejectionReasonText;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static ViewAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; the attach happens through addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_attachment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order from attachment_icon_card to separator1; the first null breaks
    // out with id set to that view.
    missingId: {
      id = R.id.attachment_icon_card;
      CardView attachmentIconCard = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIconCard == null) {
        break missingId;
      }

      id = R.id.attachment_name_text;
      TextView attachmentNameText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentNameText == null) {
        break missingId;
      }

      id = R.id.attachment_status_chip;
      Chip attachmentStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (attachmentStatusChip == null) {
        break missingId;
      }

      id = R.id.attachment_type_text;
      TextView attachmentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTypeText == null) {
        break missingId;
      }

      id = R.id.delete_image;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.rejection_layout;
      LinearLayout rejectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rejectionLayout == null) {
        break missingId;
      }

      id = R.id.rejection_reason_label_text;
      TextView rejectionReasonLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonLabelText == null) {
        break missingId;
      }

      id = R.id.rejection_reason_text;
      TextView rejectionReasonText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all nine children exist.
      id = R.id.separator1;
      MaterialDivider separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The root cast happens only here, after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ViewAttachmentRowBinding((ConstraintLayout) rootView, attachmentIconCard,
          attachmentNameText, attachmentStatusChip, attachmentTypeText, deleteImage, rejectionLayout,
          rejectionReasonLabelText, rejectionReasonText, separator1);
    }
    // For example, a layout lacking rejection_layout passes five lookups and reports
    // rejection_layout, even if the two rejection texts are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
