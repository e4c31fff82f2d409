/*
 * Holds typed references to the views of the fragment_add_visitor_2 visitor form and to its
 * AddVisitorViewModel. The form has name, ID number, nationality, email, country code and phone
 * fields, each an input layout wrapping an edit text, plus photo controls, a toolbar and a submit
 * button. Every inflate and bind factory passes R.layout.fragment_add_visitor_2 to
 * ViewDataBinding, which builds the layout's concrete subclass and hands the views to the
 * protected constructor. The subclass's setViewModel fills mViewModel, and getViewModel only reads
 * it back.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentAddVisitor2Binding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the set of views stays
   * fixed for the life of the binding.
   */
  @NonNull
  public final MaterialButton addImage;

  @NonNull
  public final ConstraintLayout addVisitorLayout;

  @NonNull
  public final TextInputEditText countryCodeEditText;

  @NonNull
  public final TextInputLayout countryCodeInput;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final ImageView emailShape;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final ImageView firstNameShape;

  @NonNull
  public final TextInputEditText idNumberEditText;

  @NonNull
  public final TextInputLayout idNumberInput;

  @NonNull
  public final ImageView idNumberShape;

  @NonNull
  public final ConstraintLayout idPhotoLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final TextInputEditText nationalityEditText;

  @NonNull
  public final TextInputLayout nationalityInput;

  @NonNull
  public final ImageView nationalityShape;

  @NonNull
  public final TextView phoneHelperText;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final ImageView phoneShape;

  @NonNull
  public final TextView requiredTitleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MediaThumbnailView thumbnailImage;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected AddVisitorViewModel mViewModel;

  /**
   * The view arguments arrive in the same order as the fields and are assigned one to one;
   * _localFieldCount is the number of observable fields the subclass will track.
   */
  protected FragmentAddVisitor2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addImage,
      ConstraintLayout addVisitorLayout,
      TextInputEditText countryCodeEditText,
      TextInputLayout countryCodeInput,
      TextInputEditText emailEditText,
      TextInputLayout emailInput,
      ImageView emailShape,
      TextInputEditText firstNameEditText,
      TextInputLayout firstNameInput,
      ImageView firstNameShape,
      TextInputEditText idNumberEditText,
      TextInputLayout idNumberInput,
      ImageView idNumberShape,
      ConstraintLayout idPhotoLayout,
      TextInputEditText lastNameEditText,
      TextInputLayout lastNameInput,
      TextInputEditText nationalityEditText,
      TextInputLayout nationalityInput,
      ImageView nationalityShape,
      TextView phoneHelperText,
      ConstraintLayout phoneLayout,
      TextInputEditText phoneNumberEditText,
      TextInputLayout phoneNumberInput,
      ImageView phoneShape,
      TextView requiredTitleText,
      MaterialButton submitButton,
      MediaThumbnailView thumbnailImage,
      RayToolbar toolbar) {
    // ViewDataBinding sizes its table of field observers from _localFieldCount here, before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addVisitorLayout = addVisitorLayout;
    this.countryCodeEditText = countryCodeEditText;
    this.countryCodeInput = countryCodeInput;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.emailShape = emailShape;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.firstNameShape = firstNameShape;
    this.idNumberEditText = idNumberEditText;
    this.idNumberInput = idNumberInput;
    this.idNumberShape = idNumberShape;
    this.idPhotoLayout = idPhotoLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInput = lastNameInput;
    this.nationalityEditText = nationalityEditText;
    this.nationalityInput = nationalityInput;
    this.nationalityShape = nationalityShape;
    this.phoneHelperText = phoneHelperText;
    this.phoneLayout = phoneLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneShape = phoneShape;
    this.requiredTitleText = requiredTitleText;
    this.submitButton = submitButton;
    this.thumbnailImage = thumbnailImage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AddVisitorViewModel viewModel);

  /**
   * Returns the last stored model, which is null until setViewModel has been called with one.
   */
  public AddVisitorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentAddVisitor2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; it and the two-argument overload are where all inflate
   * calls end, both inflating through inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentAddVisitor2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVisitor2Binding>inflateInternal(inflater, R.layout.fragment_add_visitor_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentAddVisitor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVisitor2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVisitor2Binding>inflateInternal(inflater, R.layout.fragment_add_visitor_2, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_add_visitor_2, using the default
   * component.
   */
  public static FragmentAddVisitor2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVisitor2Binding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind looks up the binding for this layout id; the cast relies on the view having
    // been inflated from fragment_add_visitor_2.
    return (FragmentAddVisitor2Binding)bind(component, view, R.layout.fragment_add_visitor_2);
  }
}
