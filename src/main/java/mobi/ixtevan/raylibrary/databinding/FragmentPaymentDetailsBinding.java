/*
 * Holds typed references to the views of the payment details layout: the toolbar, two
 * title-with-actions sections, the payments list, the loader, the remaining-amount action, two
 * separators and the error and empty-list texts. Both inflate overloads build the tree from
 * R.layout.fragment_payment_details and hand it to bind. bind can also be used on a tree that is
 * already inflated. bind resolves every required child once and returns a holder whose references
 * never change afterwards.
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
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TitleWithActionsView dueDetails;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final TextView noPayments;

  @NonNull
  public final TitleWithActionsView paymentDetails;

  @NonNull
  public final RecyclerView paymentsRecycler;

  @NonNull
  public final ActionView remainingContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * every view for null first.
   */
  private FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TitleWithActionsView dueDetails,
      @NonNull TextView errorText, @NonNull LoaderView loader, @NonNull TextView noPayments,
      @NonNull TitleWithActionsView paymentDetails, @NonNull RecyclerView paymentsRecycler,
      @NonNull ActionView remainingContainer, @NonNull View separator, @NonNull View separator2,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.dueDetails = dueDetails;
    this.errorText = errorText;
    this.loader = loader;
    this.noPayments = noPayments;
    this.paymentDetails = paymentDetails;
    this.paymentsRecycler = paymentsRecycler;
    this.remainingContainer = remainingContainer;
    this.separator = separator;
    this.separator2 = separator2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so the parent only supplies layout params
    // and the root is added by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching. A break therefore leaves the block holding the
    // id of the first missing view. For example, if content is present but dueDetails is not, the
    // lookups stop at dueDetails and the error names dueDetails.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches below the root, not the root itself, and the result is assigned
      // to the declared view type.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dueDetails;
      TitleWithActionsView dueDetails = ViewBindings.findChildViewById(rootView, id);
      if (dueDetails == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noPayments;
      TextView noPayments = ViewBindings.findChildViewById(rootView, id);
      if (noPayments == null) {
        break missingId;
      }

      id = R.id.paymentDetails;
      TitleWithActionsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.paymentsRecycler;
      RecyclerView paymentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecycler == null) {
        break missingId;
      }

      id = R.id.remainingContainer;
      ActionView remainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainingContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The cast throws ClassCastException
      // if the view given to bind is not a ConstraintLayout.
      return new FragmentPaymentDetailsBinding((ConstraintLayout) rootView, content, dueDetails,
          errorText, loader, noPayments, paymentDetails, paymentsRecycler, remainingContainer,
          separator, separator2, toolbar);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
