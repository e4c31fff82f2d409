/*
 * Gives typed access to the views of the fragment_my_profile layout and to the MyProfileViewModel
 * bound to it. A concrete subclass finds each view in the inflated hierarchy and passes it to the
 * constructor, which stores it in a public final field. The static inflate and bind methods are
 * the entry points: each hands the layout id to the ViewDataBinding base class, which builds or
 * locates the hierarchy and returns the matching binding. The view model is read through
 * getViewModel, and a subclass supplies the code for setViewModel.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  /**
   * Each public final field below holds one view with an id from the layout. It is assigned once
   * in the constructor, so the reference stays the same for the life of this binding.
   */
  @NonNull
  public final ImageView arrowRightImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierHorizontal;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView billingAddressText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView creditCardText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView idNumText;

  @NonNull
  public final ImageView idQrImage;

  @NonNull
  public final MaterialCardView idQrImageCard;

  @NonNull
  public final MaterialCardView initialsCard;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView landlordText;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final TextView leaseExpiryText;

  @NonNull
  public final MaterialCardView locationSwitcherCard;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final LinearLayout mainInfoLayout;

  @NonNull
  public final MaterialDivider moreFeaturesDivider;

  @NonNull
  public final RecyclerView moreFeaturesRecycler;

  @NonNull
  public final TextView myBookingsText;

  @NonNull
  public final TextView myCompanyText;

  @NonNull
  public final MaterialDivider myInfoDivider;

  @NonNull
  public final TextView myOrdersText;

  @NonNull
  public final TextView myPostsText;

  @NonNull
  public final TextView mySubmissionsText;

  @NonNull
  public final TextView mySubsText;

  @NonNull
  public final TextView personalInfoText;

  @NonNull
  public final LinearLayout profileIdLayout;

  @NonNull
  public final MaterialCardView profileInfoCard;

  @NonNull
  public final ConstraintLayout profileInfoContent;

  @NonNull
  public final ImageView rayLogoImage;

  @NonNull
  public final TextView referralsText;

  @NonNull
  public final MaterialCardView roleSwitcherCard;

  @NonNull
  public final TextView saltoKeyText;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final MaterialButton switchLocationBtn;

  @NonNull
  public final MaterialButton switchRoleBtn;

  @NonNull
  public final TextView textViewJoinAnExistingCommunity;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView unitNameText;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final MaterialDivider userInfoDivider;

  @NonNull
  public final TextView userLocationText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userRoleText;

  @NonNull
  public final TextView versionTextView;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * The view parameters come in the same alphabetical order as the fields. A subclass that builds
   * this list by casting entries of its bindings array must keep its casts in exactly this order,
   * or views end up in the wrong fields. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRightImage, Barrier barrier, Barrier barrierHorizontal, Barrier barrierTop,
      TextView billingAddressText, ConstraintLayout contentLayout, TextView creditCardText,
      TextView emailText, TextView idNumText, ImageView idQrImage,
      MaterialCardView idQrImageCard, MaterialCardView initialsCard, TextView initialsText,
      TextView landlordText, ConstraintLayout layoutLogo, TextView leaseExpiryText,
      MaterialCardView locationSwitcherCard, TextView logoText, LinearLayout mainInfoLayout,
      MaterialDivider moreFeaturesDivider, RecyclerView moreFeaturesRecycler,
      TextView myBookingsText, TextView myCompanyText, MaterialDivider myInfoDivider,
      TextView myOrdersText, TextView myPostsText, TextView mySubmissionsText, TextView mySubsText,
      TextView personalInfoText, LinearLayout profileIdLayout, MaterialCardView profileInfoCard,
      ConstraintLayout profileInfoContent, ImageView rayLogoImage, TextView referralsText,
      MaterialCardView roleSwitcherCard, TextView saltoKeyText, TextView settingsText,
      MaterialButton switchLocationBtn, MaterialButton switchRoleBtn,
      TextView textViewJoinAnExistingCommunity, TextView textViewLogout, RayToolbar toolbar,
      TextView unitNameText, ShapeableImageView userImage, MaterialDivider userInfoDivider,
      TextView userLocationText, TextView userNameText, TextView userRoleText,
      TextView versionTextView) {
    // The base constructor must run before any field is assigned. It records the binding component
    // and root view that the static helpers and rebinding rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightImage = arrowRightImage;
    this.barrier = barrier;
    this.barrierHorizontal = barrierHorizontal;
    this.barrierTop = barrierTop;
    this.billingAddressText = billingAddressText;
    this.contentLayout = contentLayout;
    this.creditCardText = creditCardText;
    this.emailText = emailText;
    this.idNumText = idNumText;
    this.idQrImage = idQrImage;
    this.idQrImageCard = idQrImageCard;
    this.initialsCard = initialsCard;
    this.initialsText = initialsText;
    this.landlordText = landlordText;
    this.layoutLogo = layoutLogo;
    this.leaseExpiryText = leaseExpiryText;
    this.locationSwitcherCard = locationSwitcherCard;
    this.logoText = logoText;
    this.mainInfoLayout = mainInfoLayout;
    this.moreFeaturesDivider = moreFeaturesDivider;
    this.moreFeaturesRecycler = moreFeaturesRecycler;
    this.myBookingsText = myBookingsText;
    this.myCompanyText = myCompanyText;
    this.myInfoDivider = myInfoDivider;
    this.myOrdersText = myOrdersText;
    this.myPostsText = myPostsText;
    this.mySubmissionsText = mySubmissionsText;
    this.mySubsText = mySubsText;
    this.personalInfoText = personalInfoText;
    this.profileIdLayout = profileIdLayout;
    this.profileInfoCard = profileInfoCard;
    this.profileInfoContent = profileInfoContent;
    this.rayLogoImage = rayLogoImage;
    this.referralsText = referralsText;
    this.roleSwitcherCard = roleSwitcherCard;
    this.saltoKeyText = saltoKeyText;
    this.settingsText = settingsText;
    this.switchLocationBtn = switchLocationBtn;
    this.switchRoleBtn = switchRoleBtn;
    this.textViewJoinAnExistingCommunity = textViewJoinAnExistingCommunity;
    this.textViewLogout = textViewLogout;
    this.toolbar = toolbar;
    this.unitNameText = unitNameText;
    this.userImage = userImage;
    this.userInfoDivider = userInfoDivider;
    this.userLocationText = userLocationText;
    this.userNameText = userNameText;
    this.userRoleText = userRoleText;
    this.versionTextView = versionTextView;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind, so views
   * follow the new model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When root is given and attachToRoot is false, the parent
   * supplies layout parameters, but the caller must still add the returned root view.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_profile under the given parent and returns the
    // binding for that layout, typed as this class.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root view gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated hierarchy is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  /**
   * Binds a view that was already inflated, without inflating anything. The view is expected to be
   * the root of a fragment_my_profile hierarchy.
   */
  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by R.layout.fragment_my_profile. The cast relies on that layout
    // id producing a binding of this type.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
