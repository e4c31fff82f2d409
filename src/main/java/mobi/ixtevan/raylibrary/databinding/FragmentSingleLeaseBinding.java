/*
 * Holds direct references to the views of the single-lease fragment layout, so callers don't
 * repeat view lookups. Callers get an instance through inflate, which builds the tree from
 * R.layout.fragment_single_lease and passes it to bind, or call bind on a tree they already have.
 * bind looks up fourteen required children by id in a fixed order. It either builds the holder
 * from all of them or throws at the first one that is absent. Once built, none of the fields is
 * reassigned.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.customviews.StatusBadgeView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentSingleLeaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FFButton btnSign;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout invoicesLayout;

  @NonNull
  public final RecyclerView invoicesRecycler;

  @NonNull
  public final Spinner leaseSpinner;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final ConstraintLayout paymentScheduleLayout;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout signSection;

  @NonNull
  public final StatusBadgeView statusBadge;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Private, so instances come only from bind, which passes a view in every argument only after
   * each lookup has returned non-null.
   */
  private FragmentSingleLeaseBinding(@NonNull ConstraintLayout rootView, @NonNull FFButton btnSign,
      @NonNull ScrollView content, @NonNull TextView errorTextView,
      @NonNull LinearLayout invoicesLayout, @NonNull RecyclerView invoicesRecycler,
      @NonNull Spinner leaseSpinner, @NonNull LoaderView loader,
      @NonNull ConstraintLayout paymentScheduleLayout, @NonNull LinearLayout sectionsContainer,
      @NonNull View separator, @NonNull LinearLayout signSection,
      @NonNull StatusBadgeView statusBadge, @NonNull RayToolbar toolbar,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.content = content;
    this.errorTextView = errorTextView;
    this.invoicesLayout = invoicesLayout;
    this.invoicesRecycler = invoicesRecycler;
    this.leaseSpinner = leaseSpinner;
    this.loader = loader;
    this.paymentScheduleLayout = paymentScheduleLayout;
    this.sectionsContainer = sectionsContainer;
    this.separator = separator;
    this.signSection = signSection;
    this.statusBadge = statusBadge;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true. Inflate therefore returns
    // the layout's own root rather than the parent, while a non-null parent still supplies layout
    // params. The view is attached separately by addView below.
    View root = inflater.inflate(R.layout.fragment_single_lease, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleLeaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSign;
      FFButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.invoices_layout;
      LinearLayout invoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicesLayout == null) {
        break missingId;
      }

      id = R.id.invoices_recycler;
      RecyclerView invoicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecycler == null) {
        break missingId;
      }

      id = R.id.leaseSpinner;
      Spinner leaseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leaseSpinner == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.payment_schedule_layout;
      ConstraintLayout paymentScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleLayout == null) {
        break missingId;
      }

      id = R.id.sectionsContainer;
      LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signSection;
      LinearLayout signSection = ViewBindings.findChildViewById(rootView, id);
      if (signSection == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      StatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentSingleLeaseBinding((ConstraintLayout) rootView, btnSign, content,
          errorTextView, invoicesLayout, invoicesRecycler, leaseSpinner, loader,
          paymentScheduleLayout, sectionsContainer, separator, signSection, statusBadge, toolbar,
          topContainer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception names the
    // view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
