/*
 * Declares the amenity row's data-binding type: fields for the icon ImageView and label TextView,
 * plus a bindable Amenity slot whose setter a subclass implements and whose getter returns the
 * stored value. The static inflate and bind overloads hand R.layout.item_amenity to the
 * ViewDataBinding runtime, using the default component when none is given, and cast the result to
 * this type.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data binding base for item_amenity; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ItemAmenityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView amenityImage;

  @NonNull
  public final android.widget.TextView amenityText;

  /**
   * Set through setAmenity, and null until an amenity is assigned.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.model.Amenity mAmenity;

  /**
   * The image comes before the text, and the subclass passes them in that order from its bindings
   * array.
   */
  protected ItemAmenityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView amenityImage,
      android.widget.TextView amenityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityImage = amenityImage;
    this.amenityText = amenityText;
  }

  /**
   * The shown implementation stores the amenity, marks it dirty and requests a rebind, so the
   * views update only when bindings execute.
   */
  public abstract void setAmenity(@Nullable mobi.ixtevan.raylibrary.features.coworking.model.Amenity amenity);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.model.Amenity getAmenity() {
    return mAmenity;
  }

  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, root receives the row at once; otherwise a non-null root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityBinding>inflateInternal(inflater, R.layout.item_amenity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityBinding>inflateInternal(inflater, R.layout.item_amenity, null, false, component);
  }

  /**
   * view must be the root of an inflated item_amenity.
   */
  public static ItemAmenityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result; a view tree from another layout will not yield this type.
    return (ItemAmenityBinding)bind(component, view, R.layout.item_amenity);
  }
}
