/*
 * Wraps the item_visit layout, whose root must be a CardView, and exposes four text views found
 * under it plus the root again as cvVisit. inflate creates the view and hands it to bind. bind
 * checks the ids in order and throws on the first one it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ItemVisitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvVisit;

  @NonNull
  public final TextView leaseStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVehicles;

  @NonNull
  public final TextView tvVisitors;

  private ItemVisitBinding(@NonNull CardView rootView, @NonNull CardView cvVisit,
      @NonNull TextView leaseStatus, @NonNull TextView tvDate, @NonNull TextView tvVehicles,
      @NonNull TextView tvVisitors) {
    this.rootView = rootView;
    this.cvVisit = cvVisit;
    this.leaseStatus = leaseStatus;
    this.tvDate = tvDate;
    this.tvVehicles = tvVehicles;
    this.tvVisitors = tvVisitors;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller attaches it or uses getRoot directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a CardView fails with ClassCastException
      // rather than with the missing-view error.
      CardView cvVisit = (CardView) rootView;

      // Lookups run leaseStatus, tvDate, tvVehicles, tvVisitors in that order, so if both tvDate
      // and tvVisitors are absent only tvDate is reported.
      id = R.id.leaseStatus;
      TextView leaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaseStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvVehicles;
      TextView tvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicles == null) {
        break missingId;
      }

      id = R.id.tvVisitors;
      TextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitors == null) {
        break missingId;
      }

      return new ItemVisitBinding((CardView) rootView, cvVisit, leaseStatus, tvDate, tvVehicles,
          tvVisitors);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
