/*
 * Declares the data-binding class for fragment_add_vehicle_2, a vehicle form with make, model,
 * color, year, license plate and nickname inputs, an info card, a title, a submit button and a
 * toolbar. Unlike a plain view binding, it extends ViewDataBinding, keeps an AddVehicleViewModel
 * in a bindable field and leaves setViewModel abstract for a subclass. The static inflate and bind
 * methods only pick a binding component and defer to ViewDataBinding, so the resulting object is
 * an instance of that subclass.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentAddVehicle2Binding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText carMakeEditText;

  @NonNull
  public final TextInputLayout carMakeInput;

  @NonNull
  public final LinearLayout carMakeModelLayout;

  @NonNull
  public final TextInputEditText carModelEditText;

  @NonNull
  public final TextInputLayout carModelInput;

  @NonNull
  public final TextInputEditText colorEditText;

  @NonNull
  public final TextInputLayout colorInput;

  /**
   * Typed as a binding, not a view, so the views of the included card are reached through
   * infoCard's own fields.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextInputEditText licensePlateEditText;

  @NonNull
  public final TextInputLayout licensePlateInput;

  @NonNull
  public final ImageView licensePlateShape;

  @NonNull
  public final TextInputEditText nicknameEdit;

  @NonNull
  public final TextInputLayout nicknameInput;

  @NonNull
  public final TextView requiredTitleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextInputEditText yearEditText;

  @NonNull
  public final TextInputLayout yearInput;

  @Bindable
  protected AddVehicleViewModel mViewModel;

  /**
   * Protected, so only a subclass constructs it; the framework values go to ViewDataBinding, and
   * each view argument goes to its own final field.
   */
  protected FragmentAddVehicle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText carMakeEditText,
      TextInputLayout carMakeInput,
      LinearLayout carMakeModelLayout,
      TextInputEditText carModelEditText,
      TextInputLayout carModelInput,
      TextInputEditText colorEditText,
      TextInputLayout colorInput,
      MaterialInfoCardBinding infoCard,
      LinearLayout infoLayout,
      TextInputEditText licensePlateEditText,
      TextInputLayout licensePlateInput,
      ImageView licensePlateShape,
      TextInputEditText nicknameEdit,
      TextInputLayout nicknameInput,
      TextView requiredTitleText,
      MaterialButton submitButton,
      RayToolbar toolbar,
      TextInputEditText yearEditText,
      TextInputLayout yearInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carMakeEditText = carMakeEditText;
    this.carMakeInput = carMakeInput;
    this.carMakeModelLayout = carMakeModelLayout;
    this.carModelEditText = carModelEditText;
    this.carModelInput = carModelInput;
    this.colorEditText = colorEditText;
    this.colorInput = colorInput;
    this.infoCard = infoCard;
    this.infoLayout = infoLayout;
    this.licensePlateEditText = licensePlateEditText;
    this.licensePlateInput = licensePlateInput;
    this.licensePlateShape = licensePlateShape;
    this.nicknameEdit = nicknameEdit;
    this.nicknameInput = nicknameInput;
    this.requiredTitleText = requiredTitleText;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.yearEditText = yearEditText;
    this.yearInput = yearInput;
  }

  /**
   * Abstract here, so storing the model and refreshing the bound views happen in the subclass;
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable AddVehicleViewModel viewModel);

  /**
   * Returns the last model stored, or null if none has been set.
   */
  public AddVehicleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddVehicle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_vehicle_2 through data binding and returns its
    // binding, cast to this type.
    return ViewDataBinding.<FragmentAddVehicle2Binding>inflateInternal(inflater, R.layout.fragment_add_vehicle_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVehicle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument overload, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentAddVehicle2Binding>inflateInternal(inflater, R.layout.fragment_add_vehicle_2, null, false, component);
  }

  public static FragmentAddVehicle2Binding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVehicle2Binding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id, then casts the generic result to
    // this class.
    return (FragmentAddVehicle2Binding)bind(component, view, R.layout.fragment_add_vehicle_2);
  }
}
