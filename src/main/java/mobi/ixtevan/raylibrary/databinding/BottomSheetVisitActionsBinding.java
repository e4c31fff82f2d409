/*
 * Binds a visit actions sheet with a title, a drag handle and three rows, a dismiss row and two
 * visitor action rows, each bound as a layout, an image and a text. inflate builds the tree from
 * the layout, and bind finds eleven children by id in a fixed order. The private constructor then
 * stores them with the root. bind stops at the first id it cannot find and throws with that id's
 * name, so it never returns a partial binding. Callers use getRoot to show the sheet and the final
 * fields to fill or wire up the rows.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetVisitActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissImage;

  /**
   * Each row contributes a layout, an image and a text, looked up separately, so bind does not
   * check that the image and text lie inside their row.
   */
  @NonNull
  public final ConstraintLayout dismissLayout;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final BottomSheetDragHandleView handle;

  /**
   * Alias of the root, the same ConstraintLayout getRoot returns.
   */
  @NonNull
  public final ConstraintLayout modalBottomSheet;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView visitorAction1Image;

  @NonNull
  public final ConstraintLayout visitorAction1Layout;

  @NonNull
  public final TextView visitorAction1Text;

  @NonNull
  public final ImageView visitorAction2Image;

  @NonNull
  public final ConstraintLayout visitorAction2Layout;

  @NonNull
  public final TextView visitorAction2Text;

  /**
   * Thirteen parameters in the same order as the fields; bind passes them by position, so
   * reordering one side without the other would silently swap views of the same type, such as the
   * two action texts.
   */
  private BottomSheetVisitActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissImage, @NonNull ConstraintLayout dismissLayout,
      @NonNull TextView dismissText, @NonNull BottomSheetDragHandleView handle,
      @NonNull ConstraintLayout modalBottomSheet, @NonNull TextView titleText,
      @NonNull ImageView visitorAction1Image, @NonNull ConstraintLayout visitorAction1Layout,
      @NonNull TextView visitorAction1Text, @NonNull ImageView visitorAction2Image,
      @NonNull ConstraintLayout visitorAction2Layout, @NonNull TextView visitorAction2Text) {
    this.rootView = rootView;
    this.dismissImage = dismissImage;
    this.dismissLayout = dismissLayout;
    this.dismissText = dismissText;
    this.handle = handle;
    this.modalBottomSheet = modalBottomSheet;
    this.titleText = titleText;
    this.visitorAction1Image = visitorAction1Image;
    this.visitorAction1Layout = visitorAction1Layout;
    this.visitorAction1Text = visitorAction1Text;
    this.visitorAction2Image = visitorAction2Image;
    this.visitorAction2Layout = visitorAction2Layout;
    this.visitorAction2Text = visitorAction2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVisitActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVisitActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is left to addView, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_visit_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVisitActionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // Order is alphabetical by id, so if visitor_action1_text and dismiss_text were both absent
    // the exception would name dismiss_text.
    missingId: {
      id = R.id.dismiss_image;
      ImageView dismissImage = ViewBindings.findChildViewById(rootView, id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dismiss_layout;
      ConstraintLayout dismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_text;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // Taken from the root directly, so it has no id to report; a root that is not a
      // ConstraintLayout fails with ClassCastException before title_text is searched.
      ConstraintLayout modalBottomSheet = (ConstraintLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.visitor_action1_image;
      ImageView visitorAction1Image = ViewBindings.findChildViewById(rootView, id);
      if (visitorAction1Image == null) {
        break missingId;
      }

      id = R.id.visitor_action1_layout;
      ConstraintLayout visitorAction1Layout = ViewBindings.findChildViewById(rootView, id);
      if (visitorAction1Layout == null) {
        break missingId;
      }

      id = R.id.visitor_action1_text;
      TextView visitorAction1Text = ViewBindings.findChildViewById(rootView, id);
      if (visitorAction1Text == null) {
        break missingId;
      }

      id = R.id.visitor_action2_image;
      ImageView visitorAction2Image = ViewBindings.findChildViewById(rootView, id);
      if (visitorAction2Image == null) {
        break missingId;
      }

      id = R.id.visitor_action2_layout;
      ConstraintLayout visitorAction2Layout = ViewBindings.findChildViewById(rootView, id);
      if (visitorAction2Layout == null) {
        break missingId;
      }

      id = R.id.visitor_action2_text;
      TextView visitorAction2Text = ViewBindings.findChildViewById(rootView, id);
      if (visitorAction2Text == null) {
        break missingId;
      }

      // The twelve found views and the cast root go in at once, matching the constructor's
      // parameter order.
      return new BottomSheetVisitActionsBinding((ConstraintLayout) rootView, dismissImage,
          dismissLayout, dismissText, handle, modalBottomSheet, titleText, visitorAction1Image,
          visitorAction1Layout, visitorAction1Text, visitorAction2Image, visitorAction2Layout,
          visitorAction2Text);
    }
    // Reached only through a break, because the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
