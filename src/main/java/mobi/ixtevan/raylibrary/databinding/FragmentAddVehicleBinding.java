/*
 * Wraps the add-vehicle layout in one object: inflate builds the view tree, and bind finds each
 * required child by id in a fixed order. bind stops at the first child that is absent and throws a
 * NullPointerException naming its resource id. The toolbar is an included layout, so it is found
 * as a plain view and then handed to RayToolbarBinding.bind. The toolbar field holds the resulting
 * nested binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;

public final class FragmentAddVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout colorInputLayout;

  @NonNull
  public final ScrollView formContainer;

  @NonNull
  public final TextInputLayout makeInputLayout;

  @NonNull
  public final TextInputLayout modelInputLayout;

  @NonNull
  public final TextInputLayout plateNumberInputLayout;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextInputLayout yearInputLayout;

  private FragmentAddVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout colorInputLayout, @NonNull ScrollView formContainer,
      @NonNull TextInputLayout makeInputLayout, @NonNull TextInputLayout modelInputLayout,
      @NonNull TextInputLayout plateNumberInputLayout, @NonNull RayToolbarBinding toolbar,
      @NonNull TextView tvMessage, @NonNull TextInputLayout yearInputLayout) {
    this.rootView = rootView;
    this.colorInputLayout = colorInputLayout;
    this.formContainer = formContainer;
    this.makeInputLayout = makeInputLayout;
    this.modelInputLayout = modelInputLayout;
    this.plateNumberInputLayout = plateNumberInputLayout;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.yearInputLayout = yearInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the layout's root rather than the parent is returned and
    // bound, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, the first absent one
      // here is reported, starting with colorInputLayout.
      id = R.id.colorInputLayout;
      TextInputLayout colorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorInputLayout == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ScrollView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.makeInputLayout;
      TextInputLayout makeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeInputLayout == null) {
        break missingId;
      }

      id = R.id.modelInputLayout;
      TextInputLayout modelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelInputLayout == null) {
        break missingId;
      }

      id = R.id.plateNumberInputLayout;
      TextInputLayout plateNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is bound separately below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the include before tvMessage and yearInputLayout are checked, so its own lookups run
      // even if a later view turns out to be missing.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.yearInputLayout;
      TextInputLayout yearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearInputLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to ConstraintLayout here.
      return new FragmentAddVehicleBinding((ConstraintLayout) rootView, colorInputLayout,
          formContainer, makeInputLayout, modelInputLayout, plateNumberInputLayout, binding_toolbar,
          tvMessage, yearInputLayout);
    }
    // Turns the numeric id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
