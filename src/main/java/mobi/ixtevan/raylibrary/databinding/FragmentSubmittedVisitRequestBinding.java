/*
 * Holds typed references to the views of the submitted visit request layout, including a nested
 * binding for its included toolbar. An instance comes from inflate, which builds
 * R.layout.fragment_submitted_visit_request and passes the root to bind, or from bind on an
 * existing tree. bind looks up twenty children by id in a fixed order and throws, naming the id,
 * at the first absent one. Otherwise each field is set once in the constructor. The root is
 * exposed both through getRoot and as vContent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.PurposeFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.ToFromDateFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VehiclesFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VisitorsFieldView;
import mobi.ixtevan.rayui.FFButton;

public final class FragmentSubmittedVisitRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFButton btnCancel;

  @NonNull
  public final TextView leaseStatus;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final AppCompatImageView shareQrCode;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout termsContainer;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvShareQrCodeMessage;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvVisitCode;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it among
   * the children.
   */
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

  @NonNull
  public final LinearLayout visitCodeContainer;

  @NonNull
  public final LinearLayout visitDetailsContainer;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentSubmittedVisitRequestBinding(@NonNull LinearLayout rootView,
      @NonNull FFButton btnCancel, @NonNull TextView leaseStatus,
      @NonNull LinearLayout qrCodeContainer, @NonNull AppCompatImageView shareQrCode,
      @NonNull LinearLayout statusContainer, @NonNull LinearLayout termsContainer,
      @NonNull RayToolbarBinding toolbar, @NonNull TextView tvQrCode,
      @NonNull TextView tvShareQrCodeMessage, @NonNull TextView tvTermsAndConditions,
      @NonNull TextView tvVisitCode, @NonNull LinearLayout vContent,
      @NonNull ToFromDateFieldView vDates, @NonNull LinearLayout vDetails,
      @NonNull LoaderView vLoader, @NonNull TextView vMessage, @NonNull PurposeFieldView vPurpose,
      @NonNull VehiclesFieldView vVehicles, @NonNull VisitorsFieldView vVisitors,
      @NonNull LinearLayout visitCodeContainer, @NonNull LinearLayout visitDetailsContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.leaseStatus = leaseStatus;
    this.qrCodeContainer = qrCodeContainer;
    this.shareQrCode = shareQrCode;
    this.statusContainer = statusContainer;
    this.termsContainer = termsContainer;
    this.toolbar = toolbar;
    this.tvQrCode = tvQrCode;
    this.tvShareQrCodeMessage = tvShareQrCodeMessage;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvVisitCode = tvVisitCode;
    this.vContent = vContent;
    this.vDates = vDates;
    this.vDetails = vDetails;
    this.vLoader = vLoader;
    this.vMessage = vMessage;
    this.vPurpose = vPurpose;
    this.vVehicles = vVehicles;
    this.vVisitors = vVisitors;
    this.visitCodeContainer = visitCodeContainer;
    this.visitDetailsContainer = visitDetailsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the view to hand to the framework as this screen's
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentSubmittedVisitRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmittedVisitRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, and a
    // non-null parent still supplies layout params. Attaching happens by addView below.
    View root = inflater.inflate(R.layout.fragment_submitted_visit_request, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmittedVisitRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      FFButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.leaseStatus;
      TextView leaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaseStatus == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.shareQrCode;
      AppCompatImageView shareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shareQrCode == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since its children are resolved by the nested binding rather
      // than by this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are searched under the toolbar view, not under rootView.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_share_qr_code_message;
      TextView tvShareQrCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQrCodeMessage == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvVisitCode;
      TextView tvVisitCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCode == null) {
        break missingId;
      }

      // Not searched: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout vContent = (LinearLayout) rootView;

      id = R.id.vDates;
      ToFromDateFieldView vDates = ViewBindings.findChildViewById(rootView, id);
      if (vDates == null) {
        break missingId;
      }

      id = R.id.vDetails;
      LinearLayout vDetails = ViewBindings.findChildViewById(rootView, id);
      if (vDetails == null) {
        break missingId;
      }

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

      id = R.id.visitCodeContainer;
      LinearLayout visitCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitCodeContainer == null) {
        break missingId;
      }

      id = R.id.visitDetailsContainer;
      LinearLayout visitDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitDetailsContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. rootView fills both the root and vContent
      // parameters, and the toolbar slot receives the nested binding instead of the view.
      return new FragmentSubmittedVisitRequestBinding((LinearLayout) rootView, btnCancel,
          leaseStatus, qrCodeContainer, shareQrCode, statusContainer, termsContainer,
          binding_toolbar, tvQrCode, tvShareQrCodeMessage, tvTermsAndConditions, tvVisitCode,
          vContent, vDates, vDetails, vLoader, vMessage, vPurpose, vVehicles, vVisitors,
          visitCodeContainer, visitDetailsContainer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the NullPointerException
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
