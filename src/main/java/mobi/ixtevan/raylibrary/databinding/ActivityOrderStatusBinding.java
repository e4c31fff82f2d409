/*
 * Holds typed references to the order status screen's views: tabs, labelled lists for orders and
 * history, a history progress bar, a separator and an included toolbar. inflate builds the layout
 * and passes its root to bind. bind looks up each child, stops at the first one missing, and only
 * after all are found calls the private constructor. The toolbar is found as a plain view and
 * wrapped in its own RayToolbarBinding, so its inner views are reached through that nested binding
 * rather than through fields here.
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

public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ProgressBar progressbarHistory;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final RayTabs tabs;

  @NonNull
  public final FFTextView textViewHistoryLabel;

  @NonNull
  public final FFTextView textViewOrdersLabel;

  /**
   * Unlike the other fields, this holds a binding rather than a view; its root is the child with
   * ID toolbar.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstSeparator, @NonNull ProgressBar progressbarHistory,
      @NonNull RecyclerView recyclerViewHistory, @NonNull RecyclerView recyclerViewOrders,
      @NonNull RayTabs tabs, @NonNull FFTextView textViewHistoryLabel,
      @NonNull FFTextView textViewOrdersLabel, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.progressbarHistory = progressbarHistory;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewOrders = recyclerViewOrders;
    this.tabs = tabs;
    this.textViewHistoryLabel = textViewHistoryLabel;
    this.textViewOrdersLabel = textViewOrdersLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here and done with addView instead, so that root stays the inflated
    // layout root that bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. A null result jumps past the
    // return to the error below with id still set to that view.
    missingId: {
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

      id = R.id.recyclerView_orders;
      RecyclerView recyclerViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrders == null) {
        break missingId;
      }

      id = R.id.tabs;
      RayTabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView_history_label;
      FFTextView textViewHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryLabel == null) {
        break missingId;
      }

      id = R.id.textView_orders_label;
      FFTextView textViewOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrdersLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar is bound only after its view is confirmed present, so
      // RayToolbarBinding.bind never receives null here.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityOrderStatusBinding((ConstraintLayout) rootView, firstSeparator,
          progressbarHistory, recyclerViewHistory, recyclerViewOrders, tabs, textViewHistoryLabel,
          textViewOrdersLabel, binding_toolbar);
    }
    // The message is built from the resource name of the view that stopped the lookups. For
    // example, it names progressbar_history if that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
