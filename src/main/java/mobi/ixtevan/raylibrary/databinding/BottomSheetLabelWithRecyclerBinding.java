/*
 * Wraps the inflated bottom sheet layout, with a drag handle, a label and a recycler, so callers
 * reach those views through typed final fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves each required child by
 * id, and the private constructor only stores what bind found. A binding does not change once
 * built, and callers use getRoot and the public fields.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetLabelWithRecyclerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextView labelText;

  /**
   * Same object as rootView, since bind assigns the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout modalBottomSheet;

  @NonNull
  public final RecyclerView sheetRecycler;

  private BottomSheetLabelWithRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TextView labelText,
      @NonNull ConstraintLayout modalBottomSheet, @NonNull RecyclerView sheetRecycler) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.labelText = labelText;
    this.modalBottomSheet = modalBottomSheet;
    this.sheetRecycler = sheetRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLabelWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater build layout params from parent
   * without attaching; attachment happens through addView instead, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static BottomSheetLabelWithRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_label_with_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding reflects the root whether or not it already
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetLabelWithRecyclerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // No lookup or null check here: if the inflated root is not a ConstraintLayout, this cast
      // throws ClassCastException instead of reporting a missing id.
      ConstraintLayout modalBottomSheet = (ConstraintLayout) rootView;

      id = R.id.sheet_recycler;
      RecyclerView sheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sheetRecycler == null) {
        break missingId;
      }

      return new BottomSheetLabelWithRecyclerBinding((ConstraintLayout) rootView, dragHandle,
          labelText, modalBottomSheet, sheetRecycler);
    }
    // id still holds the last id tried, so only the first missing view in lookup order is named; a
    // later missing one goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
