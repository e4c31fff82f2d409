/*
 * Holds the company screen's views as public final fields, so callers reach them without lookups,
 * and carries the CompaniesViewModel variable. Instances come only from the static inflate and
 * bind methods, which go through ViewDataBinding with R.layout.fragment_companies. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent and delegates to a deprecated
 * overload, so those are where every path ends. The concrete subclass decides how each view is
 * found and what setViewModel does.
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
 * Binding base for the company screen: the company header, the General and Billing toggle, the shared card and the content below; binds the CompaniesViewModel.
 */
public abstract class FragmentCompaniesBinding extends ViewDataBinding {
  /**
   * Each view reference is fixed when the binding is built; if a view is later replaced in the
   * tree, the field still points at the old one.
   */
  @NonNull
  public final android.widget.ImageView arrowDownImage;

  @NonNull
  public final com.google.android.material.button.MaterialButton billingButton;

  @NonNull
  public final android.widget.LinearLayout collapsingLayout;

  @NonNull
  public final com.google.android.material.card.MaterialCardView companyInfoCard;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView companyLogoImage;

  @NonNull
  public final android.widget.TextView companyNameText;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton generalButton;

  @NonNull
  public final android.widget.LinearLayout item1Layout;

  @NonNull
  public final android.widget.TextView item1SubtitleText;

  @NonNull
  public final android.widget.TextView item1TitleText;

  @NonNull
  public final android.widget.LinearLayout item2Layout;

  @NonNull
  public final android.widget.TextView item2SubtitleText;

  @NonNull
  public final android.widget.TextView item2TitleText;

  @NonNull
  public final android.view.View splitView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.google.android.material.button.MaterialButtonToggleGroup toggleBtnGroup;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order, not layout order, so the subclass must cast each
   * slot of its bindings array to the type at the matching position; a slip puts a view in the
   * wrong field or fails the cast.
   */
  protected FragmentCompaniesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrowDownImage, com.google.android.material.button.MaterialButton billingButton, android.widget.LinearLayout collapsingLayout, com.google.android.material.card.MaterialCardView companyInfoCard, com.google.android.material.imageview.ShapeableImageView companyLogoImage, android.widget.TextView companyNameText, android.widget.FrameLayout contentContainer, com.google.android.material.button.MaterialButton generalButton, android.widget.LinearLayout item1Layout, android.widget.TextView item1SubtitleText, android.widget.TextView item1TitleText, android.widget.LinearLayout item2Layout, android.widget.TextView item2SubtitleText, android.widget.TextView item2TitleText, android.view.View splitView, android.widget.TextView titleText, com.google.android.material.button.MaterialButtonToggleGroup toggleBtnGroup, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    // _localFieldCount sizes the table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownImage = arrowDownImage;
    this.billingButton = billingButton;
    this.collapsingLayout = collapsingLayout;
    this.companyInfoCard = companyInfoCard;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.contentContainer = contentContainer;
    this.generalButton = generalButton;
    this.item1Layout = item1Layout;
    this.item1SubtitleText = item1SubtitleText;
    this.item1TitleText = item1TitleText;
    this.item2Layout = item2Layout;
    this.item2SubtitleText = item2SubtitleText;
    this.item2TitleText = item2TitleText;
    this.splitView = splitView;
    this.titleText = titleText;
    this.toggleBtnGroup = toggleBtnGroup;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless the app
    // has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; either way, root supplies the
    // layout params for the layout's top view.
    return ViewDataBinding.<FragmentCompaniesBinding>inflateInternal(inflater, R.layout.fragment_companies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout params are applied until the
    // caller adds the root somewhere.
    return ViewDataBinding.<FragmentCompaniesBinding>inflateInternal(inflater, R.layout.fragment_companies, null, false, component);
  }

  @NonNull
  public static FragmentCompaniesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps view against R.layout.fragment_companies; the cast to this type
    // holds when view is that layout's root.
    return (FragmentCompaniesBinding)bind(component, view, R.layout.fragment_companies);
  }
}
