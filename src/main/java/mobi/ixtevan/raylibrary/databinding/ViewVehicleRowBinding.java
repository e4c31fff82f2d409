/*
 * Binds the vehicle-row layout: a FrameLayout root holding a check box, three image views and five
 * text views. inflate builds the tree from R.layout.view_vehicle_row and hands it to bind. bind
 * resolves the nine children by id once and builds an instance whose fields never change. The root
 * is exposed both through getRoot and as the field vRow.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewVehicleRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivDeleteVehicle;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvVisitorName;

  @NonNull
  public final TextView tvYearModel;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of looking up a
   * child.
   */
  @NonNull
  public final FrameLayout vRow;

  private ViewVehicleRowBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView ivDeleteVehicle, @NonNull ImageView ivDot,
      @NonNull AppCompatImageView ivUserImage, @NonNull TextView tvCar, @NonNull TextView tvColor,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvVisitorName,
      @NonNull TextView tvYearModel, @NonNull FrameLayout vRow) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivDeleteVehicle = ivDeleteVehicle;
    this.ivDot = ivDot;
    this.ivUserImage = ivUserImage;
    this.tvCar = tvCar;
    this.tvColor = tvColor;
    this.tvPlateNumber = tvPlateNumber;
    this.tvVisitorName = tvVisitorName;
    this.tvYearModel = tvYearModel;
    this.vRow = vRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row keeps its own layout params and the caller must add it to
   * a container.
   */
  @NonNull
  public static ViewVehicleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the optional addView below decides attachment, and the
    // returned root is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.view_vehicle_row, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in declaration order, and the first one absent ends the search. For
   * example, if checkBox is missing, the very first check exits with id equal to R.id.checkBox,
   * and only that name is reported, even if later views are also missing.
   */
  @NonNull
  public static ViewVehicleRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivDeleteVehicle;
      // Each lookup casts to the type of its variable, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException rather than returning null.
      AppCompatImageView ivDeleteVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVehicle == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvCar;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvVisitorName;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.tvYearModel;
      TextView tvYearModel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearModel == null) {
        break missingId;
      }

      // No lookup happens for vRow, because the root itself fills that field, so it can never be
      // reported missing. A root of another type fails this cast with ClassCastException.
      FrameLayout vRow = (FrameLayout) rootView;

      return new ViewVehicleRowBinding((FrameLayout) rootView, checkBox, ivDeleteVehicle, ivDot,
          ivUserImage, tvCar, tvColor, tvPlateNumber, tvVisitorName, tvYearModel, vRow);
    }
    // Reached only by a break. It converts the remembered id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
