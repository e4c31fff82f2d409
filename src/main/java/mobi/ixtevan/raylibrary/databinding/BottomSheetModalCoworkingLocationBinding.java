/*
 * Holds the views of a coworking-location bottom sheet: a title text, a RecyclerView of locations
 * and a separator, all inside a ConstraintLayout root. inflate builds the
 * bottom_sheet_modal_coworking_location tree and passes it to bind. bind finds the three children
 * in order and returns a binding only if all of them exist.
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

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetModalCoworkingLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coworkingLocationTitleText;

  /**
   * bind sets no adapter on this RecyclerView; it returns the view as found.
   */
  @NonNull
  public final RecyclerView locationsRecycler;

  @NonNull
  public final View separator;

  /**
   * The constructor is private, reached only through bind once all three views are found.
   */
  private BottomSheetModalCoworkingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coworkingLocationTitleText, @NonNull RecyclerView locationsRecycler,
      @NonNull View separator) {
    this.rootView = rootView;
    this.coworkingLocationTitleText = coworkingLocationTitleText;
    this.locationsRecycler = locationsRecycler;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModalCoworkingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetModalCoworkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here. Attaching is done by addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_modal_coworking_location, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, yet it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModalCoworkingLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.coworking_location_title_text;
      TextView coworkingLocationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (coworkingLocationTitleText == null) {
        break missingId;
      }

      id = R.id.locations_recycler;
      RecyclerView locationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecycler == null) {
        break missingId;
      }

      // If both the recycler and the separator are missing, the recycler check comes first, so its
      // id is the one reported.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new BottomSheetModalCoworkingLocationBinding((ConstraintLayout) rootView,
          coworkingLocationTitleText, locationsRecycler, separator);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
