/*
 * Wraps the inflated landlord dashboard layout and exposes its child views as typed final fields,
 * so callers reach them without repeated ID lookups. Control runs from either inflate overload
 * into bind, which resolves 22 IDs beneath the root view in a fixed order and passes the results
 * to the private constructor. bind can also be called directly on a view inflated elsewhere. The
 * object holds no state beyond these references, which are set once in the constructor. If any
 * lookup fails, binding stops with a NullPointerException that names the resource, so no instance
 * is built with a null field.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.customviews.RevenueItemView;
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentLandlordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its type is ConstraintLayout because bind casts the
   * root view to that type before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of five RevenueItemView references. Like every public field here, it is final and assigned
   * only by the constructor, so the binding points at the same view for its whole lifetime.
   */
  @NonNull
  public final RevenueItemView collected;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ConstraintLayout duesAndPaymentsContainer;

  @NonNull
  public final LinearLayout duesAndPaymentsList;

  /**
   * The loader, list, title and empty-state views come in parallel sets, one for the
   * dues-and-payments section and one for the revenue section. Each is a distinct reference found
   * by its own ID.
   */
  @NonNull
  public final ContentLoadingProgressBar duesAndPaymentsLoader;

  @NonNull
  public final TextView duesAndPaymentsTitle;

  @NonNull
  public final TextView emptyDuesAndPaymentsState;

  @NonNull
  public final TextView emptyRevenueState;

  @NonNull
  public final RecentItemView issues;

  @NonNull
  public final RevenueItemView outstanding;

  @NonNull
  public final RevenueItemView overdue;

  @NonNull
  public final RevenueItemView processing;

  @NonNull
  public final ConstraintLayout revenueContainer;

  @NonNull
  public final LinearLayout revenueList;

  @NonNull
  public final ContentLoadingProgressBar revenueLoader;

  /**
   * Declared as android.widget.Spinner. bind assigns the looked-up view to this type, so a
   * different widget class under this ID fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final Spinner revenueSpinner;

  @NonNull
  public final TextView revenueTitle;

  @NonNull
  public final RevenueItemView scheduled;

  @NonNull
  public final TextView seeAllDuesAndPayments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final RecentItemView units;

  private FragmentLandlordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RevenueItemView collected, @NonNull NestedScrollView content,
      @NonNull ConstraintLayout duesAndPaymentsContainer, @NonNull LinearLayout duesAndPaymentsList,
      @NonNull ContentLoadingProgressBar duesAndPaymentsLoader,
      @NonNull TextView duesAndPaymentsTitle, @NonNull TextView emptyDuesAndPaymentsState,
      @NonNull TextView emptyRevenueState, @NonNull RecentItemView issues,
      @NonNull RevenueItemView outstanding, @NonNull RevenueItemView overdue,
      @NonNull RevenueItemView processing, @NonNull ConstraintLayout revenueContainer,
      @NonNull LinearLayout revenueList, @NonNull ContentLoadingProgressBar revenueLoader,
      @NonNull Spinner revenueSpinner, @NonNull TextView revenueTitle,
      @NonNull RevenueItemView scheduled, @NonNull TextView seeAllDuesAndPayments,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RayToolbar toolbar,
      @NonNull RecentItemView units) {
    this.rootView = rootView;
    this.collected = collected;
    this.content = content;
    this.duesAndPaymentsContainer = duesAndPaymentsContainer;
    this.duesAndPaymentsList = duesAndPaymentsList;
    this.duesAndPaymentsLoader = duesAndPaymentsLoader;
    this.duesAndPaymentsTitle = duesAndPaymentsTitle;
    this.emptyDuesAndPaymentsState = emptyDuesAndPaymentsState;
    this.emptyRevenueState = emptyRevenueState;
    this.issues = issues;
    this.outstanding = outstanding;
    this.overdue = overdue;
    this.processing = processing;
    this.revenueContainer = revenueContainer;
    this.revenueList = revenueList;
    this.revenueLoader = revenueLoader;
    this.revenueSpinner = revenueSpinner;
    this.revenueTitle = revenueTitle;
    this.scheduled = scheduled;
    this.seeAllDuesAndPayments = seeAllDuesAndPayments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.units = units;
  }

  /**
   * Returns the exact view that was given to bind. It is the top of the hierarchy in which all the
   * fields were found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout params and stays
   * unattached.
   */
  @NonNull
  public static FragmentLandlordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params from it. Keeping attachToRoot false
    // makes the call return the layout's own root rather than the parent, which matters because
    // bind casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_landlord, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is attached before bind runs, so a failed lookup leaves it already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandlordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup yields null, the code breaks out of
    // the labelled block with id still set to that ID, which is how the exception below names the
    // right view.
    int id;
    // The labelled block lets each failed check jump to the shared error path with a single break,
    // instead of repeating a throw for every view.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, the earliest one in
      // this sequence is reported. For example, if both content and toolbar were missing, id would
      // be R.id.content at the break, toolbar would never be looked up, and the message would name
      // content.
      id = R.id.collected;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none of them has the ID.
      RevenueItemView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dues_and_payments_container;
      ConstraintLayout duesAndPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (duesAndPaymentsContainer == null) {
        break missingId;
      }

      id = R.id.dues_and_payments_list;
      LinearLayout duesAndPaymentsList = ViewBindings.findChildViewById(rootView, id);
      if (duesAndPaymentsList == null) {
        break missingId;
      }

      id = R.id.dues_and_payments_loader;
      ContentLoadingProgressBar duesAndPaymentsLoader = ViewBindings.findChildViewById(rootView, id);
      if (duesAndPaymentsLoader == null) {
        break missingId;
      }

      id = R.id.dues_and_payments_title;
      TextView duesAndPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (duesAndPaymentsTitle == null) {
        break missingId;
      }

      id = R.id.empty_dues_and_payments_state;
      TextView emptyDuesAndPaymentsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyDuesAndPaymentsState == null) {
        break missingId;
      }

      id = R.id.empty_revenue_state;
      TextView emptyRevenueState = ViewBindings.findChildViewById(rootView, id);
      if (emptyRevenueState == null) {
        break missingId;
      }

      id = R.id.issues;
      RecentItemView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = R.id.outstanding;
      RevenueItemView outstanding = ViewBindings.findChildViewById(rootView, id);
      if (outstanding == null) {
        break missingId;
      }

      id = R.id.overdue;
      RevenueItemView overdue = ViewBindings.findChildViewById(rootView, id);
      if (overdue == null) {
        break missingId;
      }

      id = R.id.processing;
      RevenueItemView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.revenue_container;
      ConstraintLayout revenueContainer = ViewBindings.findChildViewById(rootView, id);
      if (revenueContainer == null) {
        break missingId;
      }

      id = R.id.revenue_list;
      LinearLayout revenueList = ViewBindings.findChildViewById(rootView, id);
      if (revenueList == null) {
        break missingId;
      }

      id = R.id.revenue_loader;
      ContentLoadingProgressBar revenueLoader = ViewBindings.findChildViewById(rootView, id);
      if (revenueLoader == null) {
        break missingId;
      }

      id = R.id.revenue_spinner;
      Spinner revenueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (revenueSpinner == null) {
        break missingId;
      }

      id = R.id.revenue_title;
      TextView revenueTitle = ViewBindings.findChildViewById(rootView, id);
      if (revenueTitle == null) {
        break missingId;
      }

      id = R.id.scheduled;
      RevenueItemView scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.see_all_dues_and_payments;
      TextView seeAllDuesAndPayments = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDuesAndPayments == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.units;
      RecentItemView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all 22 lookups have succeeded.
      return new FragmentLandlordBinding((ConstraintLayout) rootView, collected, content,
          duesAndPaymentsContainer, duesAndPaymentsList, duesAndPaymentsLoader,
          duesAndPaymentsTitle, emptyDuesAndPaymentsState, emptyRevenueState, issues, outstanding,
          overdue, processing, revenueContainer, revenueList, revenueLoader, revenueSpinner,
          revenueTitle, scheduled, seeAllDuesAndPayments, swipeRefreshLayout, toolbar, units);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so the caller receives no object when any
    // required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
