/*
 * Declares the data-binding class for fragment_add_visit_2, the screen that sets up a visit:
 * dates, visit category and purpose inputs, a toggle between two buttons, visitor and vehicle
 * lists with add buttons, terms text, an info card, a submit button and a toolbar. It extends
 * ViewDataBinding and stores an AddVisitViewModel in a bindable field whose setter a subclass
 * implements. The static inflate and bind overloads either pass the default binding component or
 * take one, and defer to ViewDataBinding with the fragment_add_visit_2 layout id. Every view is a
 * final field, set once by the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentAddVisit2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView addVehicleIconButton;

  @NonNull
  public final ConstraintLayout addVehiclesLayout;

  @NonNull
  public final ImageView addVisitorIconButton;

  @NonNull
  public final ConstraintLayout addVisitorsLayout;

  @NonNull
  public final MaterialDivider dateDivider;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final MaterialButton defaultButton;

  /**
   * A nested binding for an included layout; its views are reached through this object, not
   * directly from the root.
   */
  @NonNull
  public final MaterialInfoCardBinding infoCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton pedestrianButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView termsDescriptionText;

  @NonNull
  public final MaterialDivider termsDivider;

  @NonNull
  public final TextView termsTitleText;

  /**
   * MaterialButtonToggleGroup holds checkable buttons, here likely defaultButton and
   * pedestrianButton; its checked state is read from the group, not from each button.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final MaterialDivider vehiclesDivider;

  /**
   * Both lists use RecyclerWithLoaderView, a custom view, one for visitors and one for vehicles.
   */
  @NonNull
  public final RecyclerWithLoaderView vehiclesRecycler;

  @NonNull
  public final TextInputLayout visitCategoryMenu;

  /**
   * The category field is an auto-complete text view inside the visitCategoryMenu container, the
   * usual Material pattern for a dropdown menu.
   */
  @NonNull
  public final MaterialAutoCompleteTextView visitCategoryMenuText;

  @NonNull
  public final TextInputLayout visitPurposeInput;

  @NonNull
  public final TextInputEditText visitPurposeInputText;

  @NonNull
  public final RecyclerWithLoaderView visitorsRecycler;

  @NonNull
  public final TextView visitorsTitleText;

  @Bindable
  protected AddVisitViewModel mViewModel;

  /**
   * Protected so only a subclass builds it; the first three arguments go to ViewDataBinding, and
   * the 25 views each go to the field of the same name.
   */
  protected FragmentAddVisit2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addVehicleIconButton,
      ConstraintLayout addVehiclesLayout,
      ImageView addVisitorIconButton,
      ConstraintLayout addVisitorsLayout,
      MaterialDivider dateDivider,
      LinearLayout datesLayout,
      MaterialButton defaultButton,
      MaterialInfoCardBinding infoCard,
      LinearLayout infoLayout,
      ConstraintLayout mainLayout,
      MaterialButton pedestrianButton,
      MaterialButton submitButton,
      TextView termsDescriptionText,
      MaterialDivider termsDivider,
      TextView termsTitleText,
      MaterialButtonToggleGroup toggleButton,
      RayToolbar toolbar,
      MaterialDivider vehiclesDivider,
      RecyclerWithLoaderView vehiclesRecycler,
      TextInputLayout visitCategoryMenu,
      MaterialAutoCompleteTextView visitCategoryMenuText,
      TextInputLayout visitPurposeInput,
      TextInputEditText visitPurposeInputText,
      RecyclerWithLoaderView visitorsRecycler,
      TextView visitorsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleIconButton = addVehicleIconButton;
    this.addVehiclesLayout = addVehiclesLayout;
    this.addVisitorIconButton = addVisitorIconButton;
    this.addVisitorsLayout = addVisitorsLayout;
    this.dateDivider = dateDivider;
    this.datesLayout = datesLayout;
    this.defaultButton = defaultButton;
    this.infoCard = infoCard;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.pedestrianButton = pedestrianButton;
    this.submitButton = submitButton;
    this.termsDescriptionText = termsDescriptionText;
    this.termsDivider = termsDivider;
    this.termsTitleText = termsTitleText;
    this.toggleButton = toggleButton;
    this.toolbar = toolbar;
    this.vehiclesDivider = vehiclesDivider;
    this.vehiclesRecycler = vehiclesRecycler;
    this.visitCategoryMenu = visitCategoryMenu;
    this.visitCategoryMenuText = visitCategoryMenuText;
    this.visitPurposeInput = visitPurposeInput;
    this.visitPurposeInputText = visitPurposeInputText;
    this.visitorsRecycler = visitorsRecycler;
    this.visitorsTitleText = visitorsTitleText;
  }

  /**
   * Abstract, so storing the model and refreshing bindings are left to the subclass; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable AddVisitViewModel viewModel);

  /**
   * Returns only the stored field, so it reflects the last model the subclass recorded.
   */
  public AddVisitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddVisit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so the deprecated four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and casts the binding it produces
    // to this type.
    return ViewDataBinding.<FragmentAddVisit2Binding>inflateInternal(inflater, R.layout.fragment_add_visit_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVisit2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the default component is passed through.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a tree not yet in any container.
    return ViewDataBinding.<FragmentAddVisit2Binding>inflateInternal(inflater, R.layout.fragment_add_visit_2, null, false, component);
  }

  public static FragmentAddVisit2Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVisit2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind needs the layout id, fragment_add_visit_2, to find the right
    // binding, and the result is cast to this class.
    return (FragmentAddVisit2Binding)bind(component, view, R.layout.fragment_add_visit_2);
  }
}
