/*
 * Declares the data-binding base for item_whats_new: final references to its description text,
 * icon image and title text, plus the WhatsNew item variable. The static inflate and bind methods
 * pass R.layout.item_whats_new to ViewDataBinding with either the default component or a given
 * one. setItem is abstract; the subclass stores the item and fills the three views on the next
 * rebind.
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
 * Data binding base for item_whats_new; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ItemWhatsNewBinding extends ViewDataBinding {
  /**
   * The three view fields are set once by the constructor from the subclass's view mapping, and
   * never change afterwards.
   */
  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Null until setItem stores a value.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.whats_new.WhatsNew mItem;

  /**
   * The view arguments must come in the order descriptionText, iconImage, titleText, matching the
   * parameter list.
   */
  protected ItemWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descriptionText, android.widget.ImageView iconImage,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable mobi.ixtevan.raylibrary.whats_new.WhatsNew item);

  /**
   * Returns null before setItem has run.
   */
  @Nullable
  public mobi.ixtevan.raylibrary.whats_new.WhatsNew getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_whats_new and binds it. With attachToRoot true, the tree is added to
    // root.
    return ViewDataBinding.<ItemWhatsNewBinding>inflateInternal(inflater, R.layout.item_whats_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemWhatsNewBinding>inflateInternal(inflater, R.layout.item_whats_new, null, false, component);
  }

  public static ItemWhatsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhatsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_whats_new.
    return (ItemWhatsNewBinding)bind(component, view, R.layout.item_whats_new);
  }
}
