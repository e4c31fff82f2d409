/*
 * Ties the edit-company-details layout to code. It holds final references to each input, button,
 * image, toolbar and scroll view the layout exposes, plus a bindable CompaniesViewModel that
 * subclasses push into those views. The static inflate and bind factories all end in
 * ViewDataBinding, either inflating the layout by its resource id or wrapping a view already
 * inflated, and return the concrete subclass typed as this abstract class. Callers then supply a
 * model through setViewModel, and the model field stays null until they do.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Editable fields (the ...Edit names) each come paired with their surrounding TextInputLayout (the
 * ...Input names). All view references are assigned once in the constructor and, being final, are
 * never replaced.
 */
public abstract class FragmentEditCompanyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final TextInputLayout addressInput;

  @NonNull
  public final TextInputEditText businessEmailEdit;

  @NonNull
  public final TextInputLayout businessEmailInput;

  @NonNull
  public final MaterialButton changeLogoBtn;

  @NonNull
  public final TextInputEditText companyBioEdit;

  @NonNull
  public final TextInputLayout companyBioInput;

  @NonNull
  public final ShapeableImageView companyLogoImage;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextInputEditText publicEmailEdit;

  @NonNull
  public final TextInputLayout publicEmailInput;

  @NonNull
  public final TextInputEditText publicPhoneEdit;

  @NonNull
  public final TextInputLayout publicPhoneInput;

  @NonNull
  public final MaterialButton removeLogoBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextInputEditText webLinkEdit;

  @NonNull
  public final TextInputLayout webLinkInput;

  /**
   * Holds the model last passed to setViewModel. It starts null, and getViewModel returns it
   * unchanged, so callers must handle null until a model is set.
   */
  @Bindable
  protected CompaniesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will track, so
   * its observer slots are sized before any binding pass runs. The view arguments arrive already
   * resolved from the inflated layout.
   */
  protected FragmentEditCompanyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText addressEdit, TextInputLayout addressInput,
      TextInputEditText businessEmailEdit, TextInputLayout businessEmailInput,
      MaterialButton changeLogoBtn, TextInputEditText companyBioEdit,
      TextInputLayout companyBioInput, ShapeableImageView companyLogoImage,
      TextView companyNameText, TextInputEditText publicEmailEdit, TextInputLayout publicEmailInput,
      TextInputEditText publicPhoneEdit, TextInputLayout publicPhoneInput,
      MaterialButton removeLogoBtn, NestedScrollView scrollView, MaterialButton submitBtn,
      RayToolbar toolbar, TextInputEditText webLinkEdit, TextInputLayout webLinkInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.addressInput = addressInput;
    this.businessEmailEdit = businessEmailEdit;
    this.businessEmailInput = businessEmailInput;
    this.changeLogoBtn = changeLogoBtn;
    this.companyBioEdit = companyBioEdit;
    this.companyBioInput = companyBioInput;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.publicEmailEdit = publicEmailEdit;
    this.publicEmailInput = publicEmailInput;
    this.publicPhoneEdit = publicPhoneEdit;
    this.publicPhoneInput = publicPhoneInput;
    this.removeLogoBtn = removeLogoBtn;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.webLinkEdit = webLinkEdit;
    this.webLinkInput = webLinkInput;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views pick up its values on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable CompaniesViewModel viewModel);

  @Nullable
  public CompaniesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which stays null unless one was
    // installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentEditCompanyDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_company_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets layout parameters only once
    // it is added to a container.
    return ViewDataBinding.<FragmentEditCompanyDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_company_details, null, false, component);
  }

  @NonNull
  public static FragmentEditCompanyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCompanyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_edit_company_details layout, and the cast assumes
    // the binding found for that layout id is a subclass of this type.
    return (FragmentEditCompanyDetailsBinding)bind(component, view, R.layout.fragment_edit_company_details);
  }
}
