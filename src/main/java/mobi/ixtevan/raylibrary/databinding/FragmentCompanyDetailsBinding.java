/*
 * Holds the company details views as fixed fields and carries one Company as its variable.
 * Instances come only from the static inflate and bind methods, which route through
 * ViewDataBinding with R.layout.fragment_company_details; each overload without a component passes
 * DataBindingUtil.getDefaultComponent. How the fields are found, and whether setCompany fills
 * them, is left to the concrete subclass.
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
 * Binding base for the company details screen: logo, name, email and bio, then a card of location, contact email, phone and website; binds one Company.
 */
public abstract class FragmentCompanyDetailsBinding extends ViewDataBinding {
  /**
   * Each view is fixed once the binding is built; replacing one in the tree later leaves its field
   * pointing at the old view.
   */
  @NonNull
  public final android.widget.TextView companyBioText;

  @NonNull
  public final android.widget.TextView companyEmailText;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView companyLogoImage;

  @NonNull
  public final android.widget.TextView companyNameText;

  @NonNull
  public final android.widget.TextView emailText;

  @NonNull
  public final android.widget.TextView locationText;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView profileInfoCard;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.TextView websiteText;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.companies.model.Company mCompany;

  /**
   * Parameters come in alphabetical field order, from companyBioText to websiteText, so the
   * subclass must cast each bindings slot to the type at the matching position.
   */
  protected FragmentCompanyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView companyBioText, android.widget.TextView companyEmailText, com.google.android.material.imageview.ShapeableImageView companyLogoImage, android.widget.TextView companyNameText, android.widget.TextView emailText, android.widget.TextView locationText, android.widget.TextView phoneText, com.google.android.material.card.MaterialCardView profileInfoCard, mobi.ixtevan.raylibrary.view.RayToolbar toolbar, android.widget.TextView websiteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyBioText = companyBioText;
    this.companyEmailText = companyEmailText;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.emailText = emailText;
    this.locationText = locationText;
    this.phoneText = phoneText;
    this.profileInfoCard = profileInfoCard;
    this.toolbar = toolbar;
    this.websiteText = websiteText;
  }

  /**
   * Abstract, so whether setting a company refreshes the views is decided by the concrete binding.
   */
  public abstract void setCompany(@Nullable mobi.ixtevan.raylibrary.features.companies.model.Company company);

  @Nullable
  public mobi.ixtevan.raylibrary.features.companies.model.Company getCompany() {
    return mCompany;
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated tree its layout params; the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCompanyDetailsBinding>inflateInternal(inflater, R.layout.fragment_company_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and unattached, so no parent layout params are applied yet.
    return ViewDataBinding.<FragmentCompanyDetailsBinding>inflateInternal(inflater, R.layout.fragment_company_details, null, false, component);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds when view is the root of fragment_company_details.
    return (FragmentCompanyDetailsBinding)bind(component, view, R.layout.fragment_company_details);
  }
}
