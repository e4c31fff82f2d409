/*
 * Gives typed access to the views of the fragment_add_visit layout so callers skip their own
 * lookups. inflate builds the layout, adds it to a parent only if asked, and passes the root to
 * bind. bind looks up each child by ID in a fixed order and creates the instance only when every
 * lookup succeeds; any missing view ends in a NullPointerException naming its ID. The toolbar
 * child is wrapped in its own RayToolbarBinding, and vDetails is the root itself, so vDetails and
 * getRoot() return the same LinearLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.PurposeFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.ToFromDateFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VehiclesFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VisitorsFieldView;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentAddVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnSubmit;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final ToFromDateFieldView vDates;

  @NonNull
  public final LinearLayout vDetails;

  @NonNull
  public final LoaderView vLoader;

  @NonNull
  public final TextView vMessage;

  @NonNull
  public final PurposeFieldView vPurpose;

  @NonNull
  public final VehiclesFieldView vVehicles;

  @NonNull
  public final VisitorsFieldView vVisitors;

  private FragmentAddVisitBinding(@NonNull LinearLayout rootView, @NonNull FFButton btnSubmit,
      @NonNull LinearLayout termsContainer, @NonNull RayToolbarBinding toolbar,
      @NonNull TextView tvTermsAndConditions, @NonNull LinearLayout vContent,
      @NonNull ToFromDateFieldView vDates, @NonNull LinearLayout vDetails,
      @NonNull LoaderView vLoader, @NonNull TextView vMessage, @NonNull PurposeFieldView vPurpose,
      @NonNull VehiclesFieldView vVehicles, @NonNull VisitorsFieldView vVisitors) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.termsContainer = termsContainer;
    this.toolbar = toolbar;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.vContent = vContent;
    this.vDates = vDates;
    this.vDetails = vDetails;
    this.vLoader = vLoader;
    this.vMessage = vMessage;
    this.vPurpose = vPurpose;
    this.vVehicles = vVehicles;
    this.vVisitors = vVisitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the layout root; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVisitBinding bind(@NonNull View rootView) {
    // id keeps the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the exception after it; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.btnSubmit;
      FFButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and only then handed to RayToolbarBinding.bind
      // for its inner views.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.vContent;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vDates;
      ToFromDateFieldView vDates = ViewBindings.findChildViewById(rootView, id);
      if (vDates == null) {
        break missingId;
      }

      // No lookup is needed because vDetails is the root itself; the cast requires the layout root
      // to be a LinearLayout, otherwise a ClassCastException is thrown.
      LinearLayout vDetails = (LinearLayout) rootView;

      id = R.id.vLoader;
      LoaderView vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      id = R.id.vMessage;
      TextView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.vPurpose;
      PurposeFieldView vPurpose = ViewBindings.findChildViewById(rootView, id);
      if (vPurpose == null) {
        break missingId;
      }

      id = R.id.vVehicles;
      VehiclesFieldView vVehicles = ViewBindings.findChildViewById(rootView, id);
      if (vVehicles == null) {
        break missingId;
      }

      id = R.id.vVisitors;
      VisitorsFieldView vVisitors = ViewBindings.findChildViewById(rootView, id);
      if (vVisitors == null) {
        break missingId;
      }

      return new FragmentAddVisitBinding((LinearLayout) rootView, btnSubmit, termsContainer,
          binding_toolbar, tvTermsAndConditions, vContent, vDates, vDetails, vLoader, vMessage,
          vPurpose, vVehicles, vVisitors);
    }
    // getResourceName turns the numeric ID into its resource name; for example, if vLoader is
    // absent, id still equals R.id.vLoader and the message ends with a name of the form
    // package:id/vLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
