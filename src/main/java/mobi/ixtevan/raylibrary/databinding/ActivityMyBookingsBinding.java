/*
 * Gives typed access to the views of the my bookings layout, rooted in a ConstraintLayout,
 * including a nested binding for its toolbar. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind. bind looks up seven views by id
 * in a fixed order. The last of these is bound further through RayToolbarBinding.bind, and all of
 * them go to the private constructor; a missing id aborts with an exception naming it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RayTabs;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityMyBookingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ProgressBar progressbarHistory;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewUpcomings;

  @NonNull
  public final RayTabs tabs;

  @NonNull
  public final FFTextView textViewNoResultsFound;

  /**
   * Holds a nested binding rather than a View; the toolbar's own views are reached through it, and
   * its root is the view found under the toolbar id.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityMyBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstSeparator, @NonNull ProgressBar progressbarHistory,
      @NonNull RecyclerView recyclerViewHistory, @NonNull RecyclerView recyclerViewUpcomings,
      @NonNull RayTabs tabs, @NonNull FFTextView textViewNoResultsFound,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.progressbarHistory = progressbarHistory;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewUpcomings = recyclerViewUpcomings;
    this.tabs = tabs;
    this.textViewNoResultsFound = textViewNoResultsFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first view that was not
      // found.
      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.progressbar_history;
      ProgressBar progressbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressbarHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView_upcomings;
      RecyclerView recyclerViewUpcomings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpcomings == null) {
        break missingId;
      }

      id = R.id.tabs;
      RayTabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_view_no_results_found;
      FFTextView textViewNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResultsFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because only the toolbar's root is needed here; its inner views are
      // resolved by the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // RayToolbarBinding.bind does the lookups inside the toolbar, and anything it throws
      // propagates out of this bind without reaching the missing-id message below.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new ActivityMyBookingsBinding((ConstraintLayout) rootView, firstSeparator,
          progressbarHistory, recyclerViewHistory, recyclerViewUpcomings, tabs,
          textViewNoResultsFound, binding_toolbar);
    }
    // For example, a layout without the tabs view reports a name ending in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
