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
 * Data binding base for item_select_payment_header; the generated Impl subclass holds the actual binding logic.
 */
public abstract class ItemSelectPaymentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;


  protected ItemSelectPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }


  @NonNull
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectPaymentHeaderBinding>inflateInternal(inflater, R.layout.item_select_payment_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectPaymentHeaderBinding>inflateInternal(inflater, R.layout.item_select_payment_header, null, false, component);
  }

  public static ItemSelectPaymentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectPaymentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectPaymentHeaderBinding)bind(component, view, R.layout.item_select_payment_header);
  }
}
