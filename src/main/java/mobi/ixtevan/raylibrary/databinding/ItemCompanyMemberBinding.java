/*
 * Declares the typed views of the company member row, together with its bound CompanyMember: the
 * content container, the name text and the nested profile-icon binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal for the item_company_member layout, and bind wraps an
 * existing view through the data-binding lookup for the same id. Overloads without a component use
 * DataBindingUtil's default component. setMember is abstract, and the subclass that implements it
 * stores the member read by getMember.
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
 * Binding base for one row of the company members: the member's picture or initials beside the name; binds the CompanyMember.
 */
public abstract class ItemCompanyMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final android.widget.TextView memberNameText;

  /**
   * The included profile icon is exposed as its own binding rather than as a view, so callers
   * reach its inner views through it.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.databinding.ProfileIconLayoutBinding profileIcon;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.companies.model.CompanyMember mMember;

  protected ItemCompanyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentContainer, android.widget.TextView memberNameText, mobi.ixtevan.raylibrary.databinding.ProfileIconLayoutBinding profileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.memberNameText = memberNameText;
    this.profileIcon = profileIcon;
  }

  /**
   * Implementations should store the value in mMember so getMember returns the member currently
   * shown.
   */
  public abstract void setMember(@Nullable mobi.ixtevan.raylibrary.features.companies.model.CompanyMember member);

  @Nullable
  public mobi.ixtevan.raylibrary.features.companies.model.CompanyMember getMember() {
    return mMember;
  }

  @NonNull
  public static ItemCompanyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so one set through DataBindingUtil applies to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_company_member into root when attachToRoot is true and returns its binding as
    // this type.
    return ViewDataBinding.<ItemCompanyMemberBinding>inflateInternal(inflater, R.layout.item_company_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ItemCompanyMemberBinding>inflateInternal(inflater, R.layout.item_company_member, null, false, component);
  }

  @NonNull
  public static ItemCompanyMemberBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is narrowed to this class.
    return (ItemCompanyMemberBinding)bind(component, view, R.layout.item_company_member);
  }
}
