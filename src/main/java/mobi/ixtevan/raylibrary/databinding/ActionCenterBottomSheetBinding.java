/*
 * Holds typed references to the views of the action_center_bottom_sheet layout, so callers need
 * not look them up by id. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id, stops at the first one absent, and otherwise passes every view to the
 * private constructor. The root doubles as contentLayout, and the valet_parking_component view is
 * wrapped in its own SegmentedButtonsVerticalIconsBinding. Instances come only from inflate or
 * bind.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;

public final class ActionCenterBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object as contentLayout.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton accessCode;

  public final ConstraintLayout actionCenterLayout;

  public final RecyclerView availableDoorsRecycler;

  public final Barrier barrier;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  public final CoordinatorLayout contentLayout;

  public final TextView doorAccess;

  public final MaterialButton grantWifi;

  public final BottomSheetDragHandleView handle;

  public final ProgressBar loadingProgress;

  public final ConstraintLayout noAccessPointLayout;

  public final TextView noAccessPointsText;

  public final ConstraintLayout noPinnedAccessPointsLayout;

  public final ImageView permissionInformationImage;

  public final TextView permissionInformationText;

  public final ConstraintLayout permissionsGrantLayout;

  public final TextView pinDoorsFirstText;

  public final TextView pinDoorsSecondText;

  public final RecyclerView pinnedDoorsRecycler;

  public final TextView valetParking;

  /**
   * A nested binding rather than a View, so the sub-layout's own children are reached through
   * typed fields.
   */
  public final SegmentedButtonsVerticalIconsBinding valetParkingComponent;

  /**
   * Private, so the only way in is through bind, which has already checked each looked-up view for
   * null before calling this.
   */
  private ActionCenterBottomSheetBinding(CoordinatorLayout rootView,
      MaterialButton accessCode, ConstraintLayout actionCenterLayout,
      RecyclerView availableDoorsRecycler, Barrier barrier,
      CoordinatorLayout contentLayout, TextView doorAccess,
      MaterialButton grantWifi, BottomSheetDragHandleView handle,
      ProgressBar loadingProgress, ConstraintLayout noAccessPointLayout,
      TextView noAccessPointsText,
      ConstraintLayout noPinnedAccessPointsLayout,
      ImageView permissionInformationImage, TextView permissionInformationText,
      ConstraintLayout permissionsGrantLayout, TextView pinDoorsFirstText,
      TextView pinDoorsSecondText, RecyclerView pinnedDoorsRecycler,
      TextView valetParking,
      SegmentedButtonsVerticalIconsBinding valetParkingComponent) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.actionCenterLayout = actionCenterLayout;
    this.availableDoorsRecycler = availableDoorsRecycler;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.doorAccess = doorAccess;
    this.grantWifi = grantWifi;
    this.handle = handle;
    this.loadingProgress = loadingProgress;
    this.noAccessPointLayout = noAccessPointLayout;
    this.noAccessPointsText = noAccessPointsText;
    this.noPinnedAccessPointsLayout = noPinnedAccessPointsLayout;
    this.permissionInformationImage = permissionInformationImage;
    this.permissionInformationText = permissionInformationText;
    this.permissionsGrantLayout = permissionsGrantLayout;
    this.pinDoorsFirstText = pinDoorsFirstText;
    this.pinDoorsSecondText = pinDoorsSecondText;
    this.pinnedDoorsRecycler = pinnedDoorsRecycler;
    this.valetParking = valetParking;
    this.valetParkingComponent = valetParkingComponent;
  }

  @Override
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  public static ActionCenterBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionCenterBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand afterwards. Passing parent still
    // gives the root layout params suited to that parent. When attachToParent is true, parent must
    // be non-null, or addView fails.
    View root = inflater.inflate(R.layout.action_center_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. A missing view therefore throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first absent id is the one reported. For example, if
   * both door_access and handle are absent, the message names door_access, because its check comes
   * first.
   */
  public static ActionCenterBottomSheetBinding bind(View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.access_code;
      MaterialButton accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        // Breaking skips every later lookup and the constructor call and drops straight to the
        // exception after the block.
        break missingId;
      }

      id = R.id.action_center_layout;
      ConstraintLayout actionCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionCenterLayout == null) {
        break missingId;
      }

      id = R.id.available_doors_recycler;
      RecyclerView availableDoorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableDoorsRecycler == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast rather than looked up.
      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.door_access;
      TextView doorAccess = ViewBindings.findChildViewById(rootView, id);
      if (doorAccess == null) {
        break missingId;
      }

      id = R.id.grant_wifi;
      MaterialButton grantWifi = ViewBindings.findChildViewById(rootView, id);
      if (grantWifi == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.no_access_point_layout;
      ConstraintLayout noAccessPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccessPointLayout == null) {
        break missingId;
      }

      id = R.id.no_access_points_text;
      TextView noAccessPointsText = ViewBindings.findChildViewById(rootView, id);
      if (noAccessPointsText == null) {
        break missingId;
      }

      id = R.id.no_pinned_access_points_layout;
      ConstraintLayout noPinnedAccessPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPinnedAccessPointsLayout == null) {
        break missingId;
      }

      id = R.id.permission_information_image;
      ImageView permissionInformationImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionInformationImage == null) {
        break missingId;
      }

      id = R.id.permission_information_text;
      TextView permissionInformationText = ViewBindings.findChildViewById(rootView, id);
      if (permissionInformationText == null) {
        break missingId;
      }

      id = R.id.permissions_grant_layout;
      ConstraintLayout permissionsGrantLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsGrantLayout == null) {
        break missingId;
      }

      id = R.id.pin_doors_first_text;
      TextView pinDoorsFirstText = ViewBindings.findChildViewById(rootView, id);
      if (pinDoorsFirstText == null) {
        break missingId;
      }

      id = R.id.pin_doors_second_text;
      TextView pinDoorsSecondText = ViewBindings.findChildViewById(rootView, id);
      if (pinDoorsSecondText == null) {
        break missingId;
      }

      id = R.id.pinned_doors_recycler;
      RecyclerView pinnedDoorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pinnedDoorsRecycler == null) {
        break missingId;
      }

      id = R.id.valet_parking;
      TextView valetParking = ViewBindings.findChildViewById(rootView, id);
      if (valetParking == null) {
        break missingId;
      }

      id = R.id.valet_parking_component;
      // Fetched as a plain View, because only the nested binding below needs its contents.
      View valetParkingComponent = ViewBindings.findChildViewById(rootView, id);
      if (valetParkingComponent == null) {
        break missingId;
      }
      // The sub-layout is bound here, so callers reach its children through this binding and not
      // through the raw view.
      SegmentedButtonsVerticalIconsBinding binding_valetParkingComponent = SegmentedButtonsVerticalIconsBinding.bind(valetParkingComponent);

      // The argument order must match the constructor. Several neighbours share a type, such as
      // the runs of TextViews and ConstraintLayouts, so a swap would still compile and bind the
      // wrong views.
      return new ActionCenterBottomSheetBinding((CoordinatorLayout) rootView, accessCode,
          actionCenterLayout, availableDoorsRecycler, barrier, contentLayout, doorAccess,
          grantWifi, handle, loadingProgress, noAccessPointLayout, noAccessPointsText,
          noPinnedAccessPointsLayout, permissionInformationImage, permissionInformationText,
          permissionsGrantLayout, pinDoorsFirstText, pinDoorsSecondText, pinnedDoorsRecycler,
          valetParking, binding_valetParkingComponent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. A layout variant
    // lacking any of these ids fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
