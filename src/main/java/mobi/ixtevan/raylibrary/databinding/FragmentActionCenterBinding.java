/*
 * Holds typed references to every view of the fragment_action_center layout that has an id, plus
 * the binding of one included layout, so callers can reach them without lookups. Instances come
 * only from the static inflate and bind factories. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one, and those hand
 * R.layout.fragment_action_center to ViewDataBinding. The fields are final and are filled once by
 * the constructor that FragmentActionCenterBindingImpl calls.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentActionCenterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accessCode;

  @NonNull
  public final ConstraintLayout actionCenterLayout;

  @NonNull
  public final RecyclerView availableDoorsRecycler;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView doorAccess;

  @NonNull
  public final MaterialButton grantWifi;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout noAccessPointLayout;

  @NonNull
  public final TextView noAccessPointsText;

  @NonNull
  public final ConstraintLayout noPinnedAccessPointsLayout;

  @NonNull
  public final ImageView permissionInformationImage;

  @NonNull
  public final TextView permissionInformationText;

  @NonNull
  public final ConstraintLayout permissionsGrantLayout;

  @NonNull
  public final TextView pinDoorsFirstText;

  @NonNull
  public final TextView pinDoorsSecondText;

  @NonNull
  public final RecyclerView pinnedDoorsRecycler;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final Barrier topParkBarrier;

  @NonNull
  public final TextView valetParking;

  /**
   * Unlike the other fields, this one is a binding object rather than a View, so the included
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final SegmentedButtonsVerticalIconsBinding valetParkingComponent;

  /**
   * Many of these parameters share a type, so a subclass that passes views in the wrong order
   * still compiles but wires the wrong widget to a field. The order must match the parameter list
   * exactly.
   */
  protected FragmentActionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accessCode, ConstraintLayout actionCenterLayout,
      RecyclerView availableDoorsRecycler, Barrier barrier, TextView doorAccess,
      MaterialButton grantWifi, ProgressBar loadingProgress, ConstraintLayout noAccessPointLayout,
      TextView noAccessPointsText, ConstraintLayout noPinnedAccessPointsLayout,
      ImageView permissionInformationImage, TextView permissionInformationText,
      ConstraintLayout permissionsGrantLayout, TextView pinDoorsFirstText,
      TextView pinDoorsSecondText, RecyclerView pinnedDoorsRecycler, RayToolbar toolbar,
      Barrier topParkBarrier, TextView valetParking,
      SegmentedButtonsVerticalIconsBinding valetParkingComponent) {
    // The component, root view and local field count go straight to ViewDataBinding, which keeps
    // the root and watches that many observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessCode = accessCode;
    this.actionCenterLayout = actionCenterLayout;
    this.availableDoorsRecycler = availableDoorsRecycler;
    this.barrier = barrier;
    this.doorAccess = doorAccess;
    this.grantWifi = grantWifi;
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
    this.toolbar = toolbar;
    this.topParkBarrier = topParkBarrier;
    this.valetParking = valetParking;
    this.valetParkingComponent = valetParkingComponent;
  }

  /**
   * When root is given, it supplies layout params for the inflated tree, and attachToRoot true
   * also adds the tree to root.
   */
  @NonNull
  public static FragmentActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding cast to this type.
    return ViewDataBinding.<FragmentActionCenterBinding>inflateInternal(inflater, R.layout.fragment_action_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentActionCenterBinding>inflateInternal(inflater, R.layout.fragment_action_center, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one, and uses the
   * default component.
   */
  public static FragmentActionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_action_center, because the
    // layout id passed here decides which binding class is built.
    return (FragmentActionCenterBinding)bind(component, view, R.layout.fragment_action_center);
  }
}
