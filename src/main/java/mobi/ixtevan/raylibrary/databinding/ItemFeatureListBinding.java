/*
 * Declares the data-binding holder for the item_feature_list layout. It exposes an image view and
 * a name text view and carries one bindable Feature variable. Instances come from the inflate
 * overloads, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * Every path ends in ViewDataBinding with the same layout resource id. A subclass supplies setItem
 * and writes mItem, which getItem then reads.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.Feature;

public abstract class ItemFeatureListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView featureImage;

  @NonNull
  public final TextView featureNameText;

  /**
   * Only subclass setItem implementations write this, and getItem returns it as is; it stays null
   * until an item is set.
   */
  @Bindable
  protected Feature mItem;

  /**
   * The subclass finds both views first and passes them in; the local field count goes to
   * ViewDataBinding for tracking observable fields.
   */
  protected ItemFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView featureImage, TextView featureNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureImage = featureImage;
    this.featureNameText = featureNameText;
  }

  public abstract void setItem(@Nullable Feature item);

  @Nullable
  public Feature getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeatureListBinding>inflateInternal(inflater, R.layout.item_feature_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is never attached to a
    // container.
    return ViewDataBinding.<ItemFeatureListBinding>inflateInternal(inflater, R.layout.item_feature_list, null, false, component);
  }

  public static ItemFeatureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeatureListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeatureListBinding)bind(component, view, R.layout.item_feature_list);
  }
}
