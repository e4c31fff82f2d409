/*
 * Declares the data-binding holder for the item_icon_with_message layout, exposing its message
 * text view and icon image view; it declares no bindable variable. The inflate overloads inflate
 * that layout, optionally into a parent, and bind wraps a view already inflated from it. Every
 * path passes the layout resource id to ViewDataBinding together with a binding component, which
 * is the default one unless the caller gives its own.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

public abstract class ItemIconWithMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoIconContent;

  @NonNull
  public final ImageView infoIconImage;

  /**
   * Receives both views already found by a subclass; the fields are final, so they cannot be
   * replaced after construction.
   */
  protected ItemIconWithMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoIconContent, ImageView infoIconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIconContent = infoIconContent;
    this.infoIconImage = infoIconImage;
  }

  @NonNull
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconWithMessageBinding>inflateInternal(inflater, R.layout.item_icon_with_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ItemIconWithMessageBinding>inflateInternal(inflater, R.layout.item_icon_with_message, null, false, component);
  }

  public static ItemIconWithMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconWithMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for the view is an ItemIconWithMessageBinding.
    return (ItemIconWithMessageBinding)bind(component, view, R.layout.item_icon_with_message);
  }
}
