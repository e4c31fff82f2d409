/*
 * Binds the location sheet layout, with a title, a recycler and a divider under a ConstraintLayout
 * root, to typed fields. inflate creates the tree and passes its root to bind, which finds each
 * child by id and fails with the id's resource name at the first one absent. The constructor just
 * stores the results. The root has no public alias field here, so getRoot is the only way to reach
 * it.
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

import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;

public final class BottomSheetLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coworkingLocationTitleText;

  @NonNull
  public final RecyclerView locationsRecycler;

  @NonNull
  public final MaterialDivider separator;

  private BottomSheetLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coworkingLocationTitleText, @NonNull RecyclerView locationsRecycler,
      @NonNull MaterialDivider separator) {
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
  public static BottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the inflated root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the caller's flag decides attachment, so the view handed to bind
    // is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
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

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // surfaces as ClassCastException, never as a missing-id message.
      return new BottomSheetLocationBinding((ConstraintLayout) rootView,
          coworkingLocationTitleText, locationsRecycler, separator);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
