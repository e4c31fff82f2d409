/*
 * Binds a layout that holds a RecyclerView and an included toolbar under a RelativeLayout root.
 * bind finds both by id, then wraps the toolbar view in its own RayToolbarBinding, so the
 * toolbar's inner views are reached through that nested binding rather than through fields of this
 * class.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ActivityRecurringDonationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRecurringDonations;

  /**
   * A nested binding rather than a View; the toolbar view itself and its contents are reached
   * through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityRecurringDonationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewRecurringDonations, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerViewRecurringDonations = recyclerViewRecurringDonations;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recurring_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringDonationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.recycler_view_recurring_donations;
      RecyclerView recyclerViewRecurringDonations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecurringDonations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, so RayToolbarBinding.bind always receives a non-null
      // view; anything it throws propagates out of this bind uncaught.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new ActivityRecurringDonationsBinding((RelativeLayout) rootView,
          recyclerViewRecurringDonations, binding_toolbar);
    }
    // Only the two ids above can be reported here; failures inside the toolbar's own binding do
    // not pass through this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
