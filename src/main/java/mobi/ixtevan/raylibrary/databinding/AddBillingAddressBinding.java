/*
 * Declares the data binding class for the add billing address layout: final fields expose its text
 * inputs, icons, switch, progress bar, scroll container and toolbar, alongside a bindable view
 * model field. The class is abstract and leaves setViewModel to a subclass. The static inflate and
 * bind methods all route to ViewDataBinding's inflateInternal or its three-argument bind, using
 * this layout's id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated overloads that take an explicit
 * component are the single path each pair shares.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class AddBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextInputEditText entityNameEditText;

  @NonNull
  public final ImageView entityNameIcon;

  @NonNull
  public final TextInputLayout entityNameTextInputLayout;

  @NonNull
  public final LinearLayout floorBuildingLayout;

  @NonNull
  public final TextInputEditText floorEditText;

  @NonNull
  public final TextInputLayout floorTextInputLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final MaterialSwitch setDefaultSwitch;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final TextInputLayout streetTextInputLayout;

  @NonNull
  public final TextInputEditText taxNumberEditText;

  @NonNull
  public final ImageView taxNumberIcon;

  @NonNull
  public final TextInputLayout taxNumberTextInputLayout;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected BillingAddressViewModel mViewModel;

  /**
   * Protected, so instances come from the static factories below by way of a subclass;
   * _localFieldCount goes straight to ViewDataBinding together with the root and component.
   */
  protected AddBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText buildingEditText, TextInputLayout buildingTextInputLayout,
      TextInputEditText cityEditText, TextInputLayout cityTextInputLayout,
      TextInputEditText countryEditText, TextInputLayout countryTextInputLayout,
      MaterialDivider divider, TextInputEditText entityNameEditText, ImageView entityNameIcon,
      TextInputLayout entityNameTextInputLayout, LinearLayout floorBuildingLayout,
      TextInputEditText floorEditText, TextInputLayout floorTextInputLayout,
      ProgressBar loadingProgress, ImageView locationIcon, NestedScrollView scrollLayout,
      MaterialSwitch setDefaultSwitch, TextInputEditText stateEditText,
      TextInputLayout stateTextInputLayout, TextInputEditText streetEditText,
      TextInputLayout streetTextInputLayout, TextInputEditText taxNumberEditText,
      ImageView taxNumberIcon, TextInputLayout taxNumberTextInputLayout, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.countryEditText = countryEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.divider = divider;
    this.entityNameEditText = entityNameEditText;
    this.entityNameIcon = entityNameIcon;
    this.entityNameTextInputLayout = entityNameTextInputLayout;
    this.floorBuildingLayout = floorBuildingLayout;
    this.floorEditText = floorEditText;
    this.floorTextInputLayout = floorTextInputLayout;
    this.loadingProgress = loadingProgress;
    this.locationIcon = locationIcon;
    this.scrollLayout = scrollLayout;
    this.setDefaultSwitch = setDefaultSwitch;
    this.stateEditText = stateEditText;
    this.stateTextInputLayout = stateTextInputLayout;
    this.streetEditText = streetEditText;
    this.streetTextInputLayout = streetTextInputLayout;
    this.taxNumberEditText = taxNumberEditText;
    this.taxNumberIcon = taxNumberIcon;
    this.taxNumberTextInputLayout = taxNumberTextInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete subclass defines it; the parameter is nullable, so passing null is a
   * valid call.
   */
  public abstract void setViewModel(@Nullable BillingAddressViewModel viewModel);

  /**
   * Reads mViewModel directly, so it reflects whatever setViewModel last stored there, and is null
   * before anything is stored.
   */
  @Nullable
  public BillingAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's global default and delegates to the deprecated
    // overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_billing_address into root, attaching it if asked, and binds it;
    // unlike the view binding classes, attaching is left to the data binding library rather than
    // an explicit addView.
    return ViewDataBinding.<AddBillingAddressBinding>inflateInternal(inflater, R.layout.add_billing_address, root, attachToRoot, component);
  }

  @NonNull
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, the same as the four-argument form with null and false, routed
    // through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddBillingAddressBinding>inflateInternal(inflater, R.layout.add_billing_address, null, false, component);
  }

  /**
   * Binds an already inflated add_billing_address view using the default component.
   */
  @NonNull
  public static AddBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddBillingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments in (component, view, layout id) order resolve to ViewDataBinding's inherited
    // static bind rather than the overloads here; its result is cast to AddBillingAddressBinding.
    return (AddBillingAddressBinding)bind(component, view, R.layout.add_billing_address);
  }
}
