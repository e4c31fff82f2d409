/*
 * Wraps an inflated settings screen whose root is a ConstraintLayout and exposes 41 of its child
 * views as final fields. An instance comes from one of two places: either inflate overload, which
 * inflates R.layout.activity_settings and passes the root to bind, or a direct call to bind on a
 * view tree that is already inflated. bind looks up each child by id in a fixed order and builds
 * the object only if every lookup succeeds. Otherwise it throws with the resource name of the
 * first id it could not find. The fields never change after construction, so an instance stays
 * tied to the one view tree it was bound to.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * A view binding for activity_settings.xml
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from a lookup in bind, so none is null on a built
   * instance. The declared type is what bind casts the found view to, so a view of another class
   * under the same id fails in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView accountSettingsLabelText;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView neighbours, so only TextView methods
   * are reachable without a cast.
   */
  @NonNull
  public final TextView billingAddressText;

  @NonNull
  public final AppCompatTextView creditCardText;

  @NonNull
  public final TextView editViewProfile;

  @NonNull
  public final LinearLayout followeesLayout;

  @NonNull
  public final TextView followersLabelText;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final LinearLayout followershipLayout;

  @NonNull
  public final TextView followingLabelText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final AppCompatTextView landlordText;

  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final ConstraintLayout layoutProfileInfo;

  @NonNull
  public final AppCompatTextView logoText;

  @NonNull
  public final AppCompatTextView myOrdersText;

  @NonNull
  public final AppCompatTextView myPosts;

  @NonNull
  public final AppCompatTextView mySubmissionsText;

  @NonNull
  public final AppCompatTextView mySubsText;

  /**
   * The field name keeps the spelling of its id, notification_seperator_view. Renaming either one
   * means changing the other and every caller.
   */
  @NonNull
  public final MaterialDivider notificationSeperatorView;

  @NonNull
  public final AppCompatTextView personalInfoText;

  @NonNull
  public final AppCompatTextView selectLanguageText;

  /**
   * This is the only switch in the binding. The binding holds the view but no listener or checked
   * state, so callers read and set its state on the view directly.
   */
  @NonNull
  public final MaterialSwitch switchCompatNotificationToggle;

  @NonNull
  public final AppCompatTextView textViewAccountData;

  @NonNull
  public final AppCompatTextView textViewChangePassword;

  @NonNull
  public final AppCompatTextView textViewJoinAnExistingCommunity;

  @NonNull
  public final AppCompatTextView textViewLanguage;

  @NonNull
  public final AppCompatTextView textViewLogout;

  @NonNull
  public final AppCompatTextView textViewManageAccount;

  @NonNull
  public final AppCompatTextView textViewNotifications;

  @NonNull
  public final AppCompatTextView textViewPaymentSecurity;

  @NonNull
  public final AppCompatTextView textViewTermsAndConditions;

  @NonNull
  public final AppCompatTextView textViewWallet;

  /**
   * Looked up under R.id.toolbar, the same id the submit layout binding uses. Each binding
   * searches only its own root, so the shared id does not cross over.
   */
  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatTextView versionTextView;

  @NonNull
  public final MaterialDivider viewLanguage;

  @NonNull
  public final MaterialDivider viewLayoutInfo;

  @NonNull
  public final MaterialDivider viewWallet;

  /**
   * Private, so instances exist only through bind, which passes views it has already checked for
   * null. Many parameters share a type, so the argument order here and in bind must stay in step:
   * a swap would still compile but would put the wrong view in a field.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountSettingsLabelText, @NonNull TextView billingAddressText,
      @NonNull AppCompatTextView creditCardText, @NonNull TextView editViewProfile,
      @NonNull LinearLayout followeesLayout, @NonNull TextView followersLabelText,
      @NonNull LinearLayout followersLayout, @NonNull TextView followersText,
      @NonNull LinearLayout followershipLayout, @NonNull TextView followingLabelText,
      @NonNull TextView followingText, @NonNull AppCompatTextView landlordText,
      @NonNull ConstraintLayout layoutLogo, @NonNull ConstraintLayout layoutProfileInfo,
      @NonNull AppCompatTextView logoText, @NonNull AppCompatTextView myOrdersText,
      @NonNull AppCompatTextView myPosts, @NonNull AppCompatTextView mySubmissionsText,
      @NonNull AppCompatTextView mySubsText, @NonNull MaterialDivider notificationSeperatorView,
      @NonNull AppCompatTextView personalInfoText, @NonNull AppCompatTextView selectLanguageText,
      @NonNull MaterialSwitch switchCompatNotificationToggle,
      @NonNull AppCompatTextView textViewAccountData,
      @NonNull AppCompatTextView textViewChangePassword,
      @NonNull AppCompatTextView textViewJoinAnExistingCommunity,
      @NonNull AppCompatTextView textViewLanguage, @NonNull AppCompatTextView textViewLogout,
      @NonNull AppCompatTextView textViewManageAccount,
      @NonNull AppCompatTextView textViewNotifications,
      @NonNull AppCompatTextView textViewPaymentSecurity,
      @NonNull AppCompatTextView textViewTermsAndConditions,
      @NonNull AppCompatTextView textViewWallet, @NonNull RayToolbar toolbar,
      @NonNull RoundedImageView userImage, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userName, @NonNull AppCompatTextView versionTextView,
      @NonNull MaterialDivider viewLanguage, @NonNull MaterialDivider viewLayoutInfo,
      @NonNull MaterialDivider viewWallet) {
    // Plain reference assignments with no copying or checks. Null safety rests entirely on bind.
    this.rootView = rootView;
    this.accountSettingsLabelText = accountSettingsLabelText;
    this.billingAddressText = billingAddressText;
    this.creditCardText = creditCardText;
    this.editViewProfile = editViewProfile;
    this.followeesLayout = followeesLayout;
    this.followersLabelText = followersLabelText;
    this.followersLayout = followersLayout;
    this.followersText = followersText;
    this.followershipLayout = followershipLayout;
    this.followingLabelText = followingLabelText;
    this.followingText = followingText;
    this.landlordText = landlordText;
    this.layoutLogo = layoutLogo;
    this.layoutProfileInfo = layoutProfileInfo;
    this.logoText = logoText;
    this.myOrdersText = myOrdersText;
    this.myPosts = myPosts;
    this.mySubmissionsText = mySubmissionsText;
    this.mySubsText = mySubsText;
    this.notificationSeperatorView = notificationSeperatorView;
    this.personalInfoText = personalInfoText;
    this.selectLanguageText = selectLanguageText;
    this.switchCompatNotificationToggle = switchCompatNotificationToggle;
    this.textViewAccountData = textViewAccountData;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewJoinAnExistingCommunity = textViewJoinAnExistingCommunity;
    this.textViewLanguage = textViewLanguage;
    this.textViewLogout = textViewLogout;
    this.textViewManageAccount = textViewManageAccount;
    this.textViewNotifications = textViewNotifications;
    this.textViewPaymentSecurity = textViewPaymentSecurity;
    this.textViewTermsAndConditions = textViewTermsAndConditions;
    this.textViewWallet = textViewWallet;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
    this.versionTextView = versionTextView;
    this.viewLanguage = viewLanguage;
    this.viewLayoutInfo = viewLayoutInfo;
    this.viewWallet = viewWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, for attaching to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to turn the root's layout attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent then only supplies LayoutParams, and
    // inflate returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed, and the
    // throw below can name it.
    int id;
    // Every break leaves this labelled block and falls through to the throw. The return is reached
    // only when all lookups succeed.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both
      // billing_address_text and toolbar are absent, only billing_address_text is reported,
      // because it is checked second.
      id = R.id.account_settings_label_text;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AppCompatTextView accountSettingsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsLabelText == null) {
        break missingId;
      }

      id = R.id.billing_address_text;
      TextView billingAddressText = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressText == null) {
        break missingId;
      }

      id = R.id.credit_card_text;
      AppCompatTextView creditCardText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardText == null) {
        break missingId;
      }

      id = R.id.edit_view_profile;
      TextView editViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (editViewProfile == null) {
        break missingId;
      }

      id = R.id.followees_layout;
      LinearLayout followeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (followeesLayout == null) {
        break missingId;
      }

      id = R.id.followers_label_text;
      TextView followersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (followersLabelText == null) {
        break missingId;
      }

      id = R.id.followers_layout;
      LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.followers_text;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.followership_layout;
      LinearLayout followershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (followershipLayout == null) {
        break missingId;
      }

      id = R.id.following_label_text;
      TextView followingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (followingLabelText == null) {
        break missingId;
      }

      id = R.id.following_text;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.landlord_text;
      AppCompatTextView landlordText = ViewBindings.findChildViewById(rootView, id);
      if (landlordText == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_profile_info;
      ConstraintLayout layoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfo == null) {
        break missingId;
      }

      id = R.id.logo_text;
      AppCompatTextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.my_orders_text;
      AppCompatTextView myOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersText == null) {
        break missingId;
      }

      id = R.id.my_posts;
      AppCompatTextView myPosts = ViewBindings.findChildViewById(rootView, id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.my_submissions_text;
      AppCompatTextView mySubmissionsText = ViewBindings.findChildViewById(rootView, id);
      if (mySubmissionsText == null) {
        break missingId;
      }

      id = R.id.my_subs_text;
      AppCompatTextView mySubsText = ViewBindings.findChildViewById(rootView, id);
      if (mySubsText == null) {
        break missingId;
      }

      id = R.id.notification_seperator_view;
      MaterialDivider notificationSeperatorView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSeperatorView == null) {
        break missingId;
      }

      id = R.id.personal_info_text;
      AppCompatTextView personalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoText == null) {
        break missingId;
      }

      id = R.id.select_language_text;
      AppCompatTextView selectLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageText == null) {
        break missingId;
      }

      // The id mixes camel case and underscores, and the field name is derived from it as it
      // stands.
      id = R.id.switchCompat_notification_toggle;
      MaterialSwitch switchCompatNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatNotificationToggle == null) {
        break missingId;
      }

      id = R.id.textView_account_data;
      AppCompatTextView textViewAccountData = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountData == null) {
        break missingId;
      }

      id = R.id.textView_change_password;
      AppCompatTextView textViewChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePassword == null) {
        break missingId;
      }

      id = R.id.textView_join_an_existing_community;
      AppCompatTextView textViewJoinAnExistingCommunity = ViewBindings.findChildViewById(rootView, id);
      if (textViewJoinAnExistingCommunity == null) {
        break missingId;
      }

      id = R.id.textView_language;
      AppCompatTextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.textView_logout;
      AppCompatTextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textView_manage_account;
      AppCompatTextView textViewManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageAccount == null) {
        break missingId;
      }

      id = R.id.textView_notifications;
      AppCompatTextView textViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifications == null) {
        break missingId;
      }

      id = R.id.textView_payment_security;
      AppCompatTextView textViewPaymentSecurity = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentSecurity == null) {
        break missingId;
      }

      id = R.id.textView_terms_and_conditions;
      AppCompatTextView textViewTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.textView_wallet;
      AppCompatTextView textViewWallet = ViewBindings.findChildViewById(rootView, id);
      if (textViewWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The found view must be a RoundedImageView from the library's utils package, or the
      // assignment throws ClassCastException.
      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version_textView;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.view_language;
      MaterialDivider viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      id = R.id.view_layout_info;
      MaterialDivider viewLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutInfo == null) {
        break missingId;
      }

      id = R.id.view_wallet;
      MaterialDivider viewWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewWallet == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class fails here
      // with ClassCastException rather than during the lookups.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, accountSettingsLabelText,
          billingAddressText, creditCardText, editViewProfile, followeesLayout, followersLabelText,
          followersLayout, followersText, followershipLayout, followingLabelText, followingText,
          landlordText, layoutLogo, layoutProfileInfo, logoText, myOrdersText, myPosts,
          mySubmissionsText, mySubsText, notificationSeperatorView, personalInfoText,
          selectLanguageText, switchCompatNotificationToggle, textViewAccountData,
          textViewChangePassword, textViewJoinAnExistingCommunity, textViewLanguage,
          textViewLogout, textViewManageAccount, textViewNotifications, textViewPaymentSecurity,
          textViewTermsAndConditions, textViewWallet, toolbar, userImage, userInfoLayout, userName,
          versionTextView, viewLanguage, viewLayoutInfo, viewWallet);
    }
    // getResourceName turns the failing int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException from bind or inflate. The caller gets no partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
