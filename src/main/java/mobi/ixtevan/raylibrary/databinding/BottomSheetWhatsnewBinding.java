/*
 * Binds the what's-new sheet, with a dismiss button, a drag handle, a label and a recycler, whose
 * root is a NestedScrollView rather than a ConstraintLayout. inflate creates the tree and passes
 * its root to bind, which resolves the four children by id and throws, naming the first missing
 * one. The constructor only keeps the views. getRoot returns the scroll view typed as such, so
 * callers can use scroll methods without a cast.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetWhatsnewBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so if the layout's root changes type, the cast at the end of bind
   * fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton dismissBtn;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextView whatsNewLabelText;

  @NonNull
  public final RecyclerView whatsNewRecycler;

  private BottomSheetWhatsnewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton dismissBtn, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull TextView whatsNewLabelText, @NonNull RecyclerView whatsNewRecycler) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.dragHandle = dragHandle;
    this.whatsNewLabelText = whatsNewLabelText;
    this.whatsNewRecycler = whatsNewRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWhatsnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself; with true it would
    // return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_whatsnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWhatsnewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // Each lookup must succeed before the next; the first absent one, e.g. drag_handle with
    // dismiss_btn present, ends the block with id still set to it.
    missingId: {
      id = R.id.dismiss_btn;
      MaterialButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.whats_new_label_text;
      TextView whatsNewLabelText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewLabelText == null) {
        break missingId;
      }

      id = R.id.whats_new_recycler;
      RecyclerView whatsNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewRecycler == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a wrong root type gives
      // ClassCastException rather than the missing-id message.
      return new BottomSheetWhatsnewBinding((NestedScrollView) rootView, dismissBtn, dragHandle,
          whatsNewLabelText, whatsNewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
