/*
 * Abstract data-binding class for the add_invitee_from_member_layout layout. It exposes five bound
 * views (a button, two recycler loaders, a progress bar and a toolbar) as final fields and holds
 * the InviteeViewModel variable. The static inflate and bind overloads all route through
 * ViewDataBinding using that layout ID. The form without a component uses the default
 * DataBindingComponent, and implementations supply setViewModel and the actual binding logic.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class AddInviteeFromMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button addInviteesBtn;

  @NonNull
  public final RecyclerWithLoaderView addedContactsRecycler;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Returned by getViewModel, and null until something assigns it.
   */
  @Bindable
  protected InviteeViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the view references are stored
   * exactly as given.
   */
  protected AddInviteeFromMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addInviteesBtn, RecyclerWithLoaderView addedContactsRecycler,
      ProgressBar loadingProgress, RecyclerWithLoaderView recycler, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInviteesBtn = addInviteesBtn;
    this.addedContactsRecycler = addedContactsRecycler;
    this.loadingProgress = loadingProgress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable InviteeViewModel viewModel);

  @Nullable
  public InviteeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddInviteeFromMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddInviteeFromMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddInviteeFromMemberLayoutBinding>inflateInternal(inflater, R.layout.add_invitee_from_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddInviteeFromMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddInviteeFromMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back standalone.
    return ViewDataBinding.<AddInviteeFromMemberLayoutBinding>inflateInternal(inflater, R.layout.add_invitee_from_member_layout, null, false, component);
  }

  @NonNull
  public static AddInviteeFromMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddInviteeFromMemberLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout ID tells ViewDataBinding which binding
    // class to build, so the view must come from this layout for the cast to hold.
    return (AddInviteeFromMemberLayoutBinding)bind(component, view, R.layout.add_invitee_from_member_layout);
  }
}
