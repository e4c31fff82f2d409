/*
 * Binds a booking-field amenities layout made of a title text, an info text and a RecyclerView
 * under a ConstraintLayout root. inflate produces the tree and passes its root to bind. bind
 * resolves the three children in order and throws on the first missing one. The recycler is
 * exposed so callers can attach their own adapter and layout manager.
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

public final class ItemBookingFieldAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Only the view is provided here; no adapter or layout manager is set, so the caller must supply
   * both before items appear.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ItemBookingFieldAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView info, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingFieldAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingFieldAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. The next lines attach only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_booking_field_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingFieldAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: info, recycler, title. If info and title are both missing, the message
      // names info.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout raises ClassCastException at this cast.
      return new ItemBookingFieldAmenitiesBinding((ConstraintLayout) rootView, info, recycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
