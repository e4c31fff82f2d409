/*
 * An abstract data-binding class for bottom_sheet_company_manager. The constructor stores the
 * laid-out views, and a subclass supplies the setters for the member and view-model variables.
 * Every inflate and bind overload goes through ViewDataBinding using the layout id. The overloads
 * without a component use DataBindingUtil's default component.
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
 * Data binding base for bottom_sheet_company_manager; the Impl subclass fills the view fields and binds the variables.
 */
public abstract class BottomSheetCompanyManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionDescLabelText;

  @NonNull
  public final android.widget.TextView actionLabelText;

  @NonNull
  public final android.widget.TextView actionRemoveLabelText;

  @NonNull
  public final android.widget.ImageView editMemberImage;

  @NonNull
  public final android.widget.TextView emailText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout managerEditAction;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout managerRemoveAction;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider memberProfileDivider;

  @NonNull
  public final android.widget.TextView memberTypeText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout modalBottomSheet;

  /**
   * A binding for a nested layout, not a view. Its own fields give access to the profile icon's
   * views.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileIcon;

  @NonNull
  public final android.widget.ImageView removeMemberImage;

  @NonNull
  public final android.widget.TextView userNameText;

  /**
   * Read by getMember(). It is written only through the abstract setMember, and stays null until
   * that runs.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.companies.model.CompanyMember mMember;

  /**
   * Read by getViewModel(). It is written only through the abstract setViewModel, and may be null.
   */
  @Bindable
  protected mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel mViewModel;

  /**
   * Takes the binding component, the root view and a local field count, which go to
   * ViewDataBinding. The views are stored in the final fields.
   */
  protected BottomSheetCompanyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionDescLabelText, android.widget.TextView actionLabelText, android.widget.TextView actionRemoveLabelText, android.widget.ImageView editMemberImage, android.widget.TextView emailText, androidx.constraintlayout.widget.ConstraintLayout managerEditAction, androidx.constraintlayout.widget.ConstraintLayout managerRemoveAction, com.google.android.material.divider.MaterialDivider memberProfileDivider, android.widget.TextView memberTypeText, androidx.constraintlayout.widget.ConstraintLayout modalBottomSheet, ProfileIconLayoutBinding profileIcon, android.widget.ImageView removeMemberImage, android.widget.TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDescLabelText = actionDescLabelText;
    this.actionLabelText = actionLabelText;
    this.actionRemoveLabelText = actionRemoveLabelText;
    this.editMemberImage = editMemberImage;
    this.emailText = emailText;
    this.managerEditAction = managerEditAction;
    this.managerRemoveAction = managerRemoveAction;
    this.memberProfileDivider = memberProfileDivider;
    this.memberTypeText = memberTypeText;
    this.modalBottomSheet = modalBottomSheet;
    this.profileIcon = profileIcon;
    this.removeMemberImage = removeMemberImage;
    this.userNameText = userNameText;
  }

  public abstract void setMember(@Nullable mobi.ixtevan.raylibrary.features.companies.model.CompanyMember member);

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has not been called.
   */
  @Nullable
  public mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public mobi.ixtevan.raylibrary.features.companies.model.CompanyMember getMember() {
    return mMember;
  }

  @NonNull
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set on DataBindingUtil as the default, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step. With attachToRoot true, the view is added to
    // root.
    return ViewDataBinding.<BottomSheetCompanyManagerBinding>inflateInternal(inflater, R.layout.bottom_sheet_company_manager, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCompanyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the sheet's root has no parent until it is added somewhere.
    return ViewDataBinding.<BottomSheetCompanyManagerBinding>inflateInternal(inflater, R.layout.bottom_sheet_company_manager, null, false, component);
  }

  @NonNull
  public static BottomSheetCompanyManagerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCompanyManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of bottom_sheet_company_manager. The result of the ViewDataBinding
    // call is cast to this type.
    return (BottomSheetCompanyManagerBinding)bind(component, view, R.layout.bottom_sheet_company_manager);
  }
}
