/*
 * Abstract binding for the item_balance layout: it exposes four views as final fields and holds
 * the UnitBalance variable that a subclass binds through setUnitBalance. The static inflate and
 * bind methods all end in ViewDataBinding calls tied to R.layout.item_balance. The overloads that
 * take no component fill in DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance;

public abstract class ItemBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceLastUpdate;

  @NonNull
  public final TextView balanceName;

  @NonNull
  public final MaterialButton balanceSettleBtn;

  @NonNull
  public final TextView balanceValue;

  /**
   * Written by a subclass's setUnitBalance and returned by getUnitBalance. It may be null.
   */
  @Bindable
  protected UnitBalance mUnitBalance;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots a
   * subclass can register.
   */
  protected ItemBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceLastUpdate, TextView balanceName, MaterialButton balanceSettleBtn,
      TextView balanceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLastUpdate = balanceLastUpdate;
    this.balanceName = balanceName;
    this.balanceSettleBtn = balanceSettleBtn;
    this.balanceValue = balanceValue;
  }

  /**
   * A subclass stores the value and schedules a rebind of the four views.
   */
  public abstract void setUnitBalance(@Nullable UnitBalance unitBalance);

  @Nullable
  public UnitBalance getUnitBalance() {
    return mUnitBalance;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBalanceBinding>inflateInternal(inflater, R.layout.item_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemBalanceBinding>inflateInternal(inflater, R.layout.item_balance, null, false, component);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_balance view and casts the result to this type.
    return (ItemBalanceBinding)bind(component, view, R.layout.item_balance);
  }
}
