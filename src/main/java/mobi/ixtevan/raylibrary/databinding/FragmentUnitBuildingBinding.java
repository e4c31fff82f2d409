/*
 * Holds direct references to the unit-and-building screen's views: an image slider, four
 * TitleWithActionsView sections, a location area with address text and a map, and an actions row
 * with two buttons. inflate creates the layout and hands its root to bind. bind looks each view up
 * by id in a fixed order and builds the binding only when all eleven are found. The first id not
 * found ends the search and is reported by resource name in a NullPointerException.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_unit_building.
 */
public final class FragmentUnitBuildingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageSliderView imagesSliderView;

  @NonNull
  public final TitleWithActionsView unitInfo;

  @NonNull
  public final TitleWithActionsView buildingInfo;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView buildingAddress;

  /**
   * The Maps SDK expects the host to forward lifecycle calls such as onCreate and onResume to a
   * MapView; this binding only holds the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TitleWithActionsView attachmentsContainer;

  @NonNull
  public final TitleWithActionsView pricingContainer;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final MaterialButton btnReserve;

  @NonNull
  public final MaterialButton btnRequestViewing;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentUnitBuildingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageSliderView imagesSliderView, @NonNull TitleWithActionsView unitInfo, @NonNull TitleWithActionsView buildingInfo, @NonNull LinearLayout locationContainer, @NonNull TextView buildingAddress, @NonNull MapView mapView, @NonNull TitleWithActionsView attachmentsContainer, @NonNull TitleWithActionsView pricingContainer, @NonNull LinearLayout actionsContainer, @NonNull MaterialButton btnReserve, @NonNull MaterialButton btnRequestViewing) {
    this.rootView = rootView;
    this.imagesSliderView = imagesSliderView;
    this.unitInfo = unitInfo;
    this.buildingInfo = buildingInfo;
    this.locationContainer = locationContainer;
    this.buildingAddress = buildingAddress;
    this.mapView = mapView;
    this.attachmentsContainer = attachmentsContainer;
    this.pricingContainer = pricingContainer;
    this.actionsContainer = actionsContainer;
    this.btnReserve = btnReserve;
    this.btnRequestViewing = btnRequestViewing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not applied until a parent
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. The root is then added by hand, and bind receives the ConstraintLayout it casts
    // to.
    View root = inflater.inflate(R.layout.fragment_unit_building, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBuildingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if images_slider_view is found but unit_info is not, the break at that check leaves
    // id as R.id.unit_info, and the throw below names that resource.
    missingId: {
      id = R.id.images_slider_view;
      ImageSliderView imagesSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imagesSliderView == null) {
        break missingId;
      }

      id = R.id.unit_info;
      TitleWithActionsView unitInfo = ViewBindings.findChildViewById(rootView, id);
      if (unitInfo == null) {
        break missingId;
      }

      id = R.id.building_info;
      TitleWithActionsView buildingInfo = ViewBindings.findChildViewById(rootView, id);
      if (buildingInfo == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.building_address;
      TextView buildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddress == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.attachments_container;
      TitleWithActionsView attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.pricing_container;
      TitleWithActionsView pricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricingContainer == null) {
        break missingId;
      }

      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.btn_reserve;
      MaterialButton btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.btn_request_viewing;
      MaterialButton btnRequestViewing = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestViewing == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast needs rootView to be a ConstraintLayout; any other
      // root type throws ClassCastException here.
      return new FragmentUnitBuildingBinding((ConstraintLayout) rootView, imagesSliderView, unitInfo, buildingInfo, locationContainer, buildingAddress, mapView, attachmentsContainer, pricingContainer, actionsContainer, btnReserve, btnRequestViewing);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
