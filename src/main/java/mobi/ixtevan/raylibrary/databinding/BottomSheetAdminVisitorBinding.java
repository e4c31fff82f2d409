/*
 * Declares typed view references for the admin visitor bottom sheet layout, along with static
 * factories that inflate that layout or bind an existing view of it through the data binding
 * library. The final fields are filled once by the protected constructor, which a concrete
 * subclass calls with the views it found while mapping the layout. The three tile rows and the
 * profile icon are held as bindings of included layouts rather than as plain views. Every factory
 * ends in inflateInternal or ViewDataBinding.bind keyed on the same layout resource, and the
 * shorter overloads supply the default binding component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;

/**
 * Callers use this abstract type, and a layout-specific subclass supplies the constructor
 * arguments and the binding logic.
 */
public abstract class BottomSheetAdminVisitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailText;

  @NonNull
  public final ShapeableImageView idImage;

  @NonNull
  public final TextView idImageLabelText;

  @NonNull
  public final DynamicListTileViewBinding idNumberTextTile;

  @NonNull
  public final ConstraintLayout modalBottomSheet;

  @NonNull
  public final DynamicListTileViewBinding nationalityTextTile;

  @NonNull
  public final DynamicListTileViewBinding phoneNumberTextTile;

  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final MaterialDivider visitorProfileDivider;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed
   * unchanged to ViewDataBinding; the views arrive already located and cast by the subclass.
   */
  protected BottomSheetAdminVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailText, ShapeableImageView idImage, TextView idImageLabelText,
      DynamicListTileViewBinding idNumberTextTile, ConstraintLayout modalBottomSheet,
      DynamicListTileViewBinding nationalityTextTile,
      DynamicListTileViewBinding phoneNumberTextTile, ProfileIconLayoutBinding profileIcon,
      Chip statusChip, TextView userNameText, MaterialDivider visitorProfileDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailText = emailText;
    this.idImage = idImage;
    this.idImageLabelText = idImageLabelText;
    this.idNumberTextTile = idNumberTextTile;
    this.modalBottomSheet = modalBottomSheet;
    this.nationalityTextTile = nationalityTextTile;
    this.phoneNumberTextTile = phoneNumberTextTile;
    this.profileIcon = profileIcon;
    this.statusChip = statusChip;
    this.userNameText = userNameText;
    this.visitorProfileDivider = visitorProfileDivider;
  }

  @NonNull
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters that a parent would supply are not applied and the view is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be the parent that receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The layout resource id decides which binding class inflateInternal builds, so the result is
    // this type.
    return ViewDataBinding.<BottomSheetAdminVisitorBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_visitor, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdminVisitorBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<BottomSheetAdminVisitorBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_visitor, null, false, _bindingComponent);
  }

  public static BottomSheetAdminVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAdminVisitorBinding bind(@NonNull View view, Object _bindingComponent) {
    // The layout id tells the binding mapper which class to build for the view, and the cast
    // relies on that class being this one.
    return (BottomSheetAdminVisitorBinding)bind(_bindingComponent, view, R.layout.bottom_sheet_admin_visitor);
  }
}
