/*
 * Wraps one inflated booking-info view tree and exposes its thirteen required child views as typed
 * final fields, so callers reach them without repeated lookups. Both inflate overloads build the
 * tree from R.layout.view_trip_bookings_info and pass it to bind, which can also be called on a
 * tree built elsewhere. bind resolves every child once. The constructor is private and called only
 * from bind, so every instance holds all fields non-null, and the fields never change afterwards.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.AspectRatioImageView;

public final class ViewTripBookingsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AspectRatioImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvDates;

  @NonNull
  public final AppCompatTextView tvDoorPin;

  @NonNull
  public final AppCompatTextView tvDoorPinLabel;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSpaceCapacity;

  @NonNull
  public final AppCompatTextView tvSpaceName;

  @NonNull
  public final AppCompatTextView tvSpaceType;

  @NonNull
  public final AppCompatTextView tvSpaceTypeName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final ConstraintLayout vSpaceAccess;

  /**
   * Unlike vRow and vContent in the other bindings, this container is a separate child found by
   * id, not the root itself.
   */
  @NonNull
  public final LinearLayout vSpaceType;

  /**
   * Only bind calls this, and it passes each view only after checking it is non-null.
   */
  private ViewTripBookingsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGallery, @NonNull AspectRatioImageView ivPhoto,
      @NonNull AppCompatTextView tvDates, @NonNull AppCompatTextView tvDoorPin,
      @NonNull AppCompatTextView tvDoorPinLabel, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvSpaceCapacity, @NonNull AppCompatTextView tvSpaceName,
      @NonNull AppCompatTextView tvSpaceType, @NonNull AppCompatTextView tvSpaceTypeName,
      @NonNull AppCompatTextView tvStatus, @NonNull ConstraintLayout vSpaceAccess,
      @NonNull LinearLayout vSpaceType) {
    this.rootView = rootView;
    this.ivGallery = ivGallery;
    this.ivPhoto = ivPhoto;
    this.tvDates = tvDates;
    this.tvDoorPin = tvDoorPin;
    this.tvDoorPinLabel = tvDoorPinLabel;
    this.tvNumber = tvNumber;
    this.tvSpaceCapacity = tvSpaceCapacity;
    this.tvSpaceName = tvSpaceName;
    this.tvSpaceType = tvSpaceType;
    this.tvSpaceTypeName = tvSpaceTypeName;
    this.tvStatus = tvStatus;
    this.vSpaceAccess = vSpaceAccess;
    this.vSpaceType = vSpaceType;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripBookingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripBookingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attaching is
    // always false here. Any attaching happens in the next step, so bind sees the same detached
    // root in both cases.
    View root = inflater.inflate(R.layout.view_trip_bookings_info, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first absent one, so when several are missing
   * only the earliest is reported. For example, if ivGallery and ivPhoto are found but tvDates is
   * not, id still holds R.id.tvDates when the block exits, and the exception names that resource.
   */
  @NonNull
  public static ViewTripBookingsInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.ivGallery;
      // The lookup's result type follows the variable it is assigned to. A view with this id but a
      // different class therefore fails with ClassCastException here instead of yielding null.
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AspectRatioImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDates;
      AppCompatTextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvDoorPin;
      AppCompatTextView tvDoorPin = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorPin == null) {
        break missingId;
      }

      id = R.id.tvDoorPinLabel;
      AppCompatTextView tvDoorPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorPinLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSpaceCapacity;
      AppCompatTextView tvSpaceCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceCapacity == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      AppCompatTextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      id = R.id.tvSpaceType;
      AppCompatTextView tvSpaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceType == null) {
        break missingId;
      }

      id = R.id.tvSpaceTypeName;
      AppCompatTextView tvSpaceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceTypeName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vSpaceAccess;
      ConstraintLayout vSpaceAccess = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceAccess == null) {
        break missingId;
      }

      id = R.id.vSpaceType;
      LinearLayout vSpaceType = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceType == null) {
        break missingId;
      }

      // rootView is cast only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ViewTripBookingsInfoBinding((LinearLayout) rootView, ivGallery, ivPhoto, tvDates,
          tvDoorPin, tvDoorPinLabel, tvNumber, tvSpaceCapacity, tvSpaceName, tvSpaceType,
          tvSpaceTypeName, tvStatus, vSpaceAccess, vSpaceType);
    }
    // Turns the numeric id into its full resource name, so the message names the absent view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
