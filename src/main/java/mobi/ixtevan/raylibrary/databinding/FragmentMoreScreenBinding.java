/*
 * Binds the more-screen layout with a ConstraintLayout root to twenty-four typed fields:
 * twenty-three children found by id, plus moreFragmentContainer, which is the root itself. inflate
 * loads the layout and passes its root to bind. bind searches for each child in a fixed sequence
 * and stops at the first one absent, throwing with its resource name; otherwise it hands every
 * reference to the private constructor. The resulting fields are final, so a binding keeps
 * pointing at the views of the hierarchy it was built from.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionWithIconView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public final class FragmentMoreScreenBinding implements ViewBinding {
  /**
   * Same object as moreFragmentContainer; this copy backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editViewProfile;

  @NonNull
  public final TitleWithActionsView entitySection;

  @NonNull
  public final TitleWithActionsView feedbackSection;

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
  public final FFTextView logoText;

  @NonNull
  public final TitleWithActionsView manageAccountSection;

  /**
   * Holds the root view, not a child; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout moreFragmentContainer;

  @NonNull
  public final ActionWithIconView myPosts;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ActionWithIconView referrals;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View separator;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CustomImageView userProfileQr;

  @NonNull
  public final FFTextView versionTextView;

  @NonNull
  public final ActionWithIconView viewEditProfile;

  /**
   * Takes twenty-five views in the order bind passes them. Several parameters share a type, such
   * as the many TextViews and the three TitleWithActionsViews, so swapping two of them would still
   * compile and bind the wrong view.
   */
  private FragmentMoreScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editViewProfile, @NonNull TitleWithActionsView entitySection,
      @NonNull TitleWithActionsView feedbackSection, @NonNull LinearLayout followeesLayout,
      @NonNull TextView followersLabelText, @NonNull LinearLayout followersLayout,
      @NonNull TextView followersText, @NonNull LinearLayout followershipLayout,
      @NonNull TextView followingLabelText, @NonNull TextView followingText,
      @NonNull FFTextView logoText, @NonNull TitleWithActionsView manageAccountSection,
      @NonNull ConstraintLayout moreFragmentContainer, @NonNull ActionWithIconView myPosts,
      @NonNull ConstraintLayout profileContainer, @NonNull ActionWithIconView referrals,
      @NonNull NestedScrollView scrollview, @NonNull View separator, @NonNull RayToolbar toolbar,
      @NonNull RoundedImageView userImage, @NonNull TextView userName,
      @NonNull CustomImageView userProfileQr, @NonNull FFTextView versionTextView,
      @NonNull ActionWithIconView viewEditProfile) {
    this.rootView = rootView;
    this.editViewProfile = editViewProfile;
    this.entitySection = entitySection;
    this.feedbackSection = feedbackSection;
    this.followeesLayout = followeesLayout;
    this.followersLabelText = followersLabelText;
    this.followersLayout = followersLayout;
    this.followersText = followersText;
    this.followershipLayout = followershipLayout;
    this.followingLabelText = followingLabelText;
    this.followingText = followingText;
    this.logoText = logoText;
    this.manageAccountSection = manageAccountSection;
    this.moreFragmentContainer = moreFragmentContainer;
    this.myPosts = myPosts;
    this.profileContainer = profileContainer;
    this.referrals = referrals;
    this.scrollview = scrollview;
    this.separator = separator;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.userName = userName;
    this.userProfileQr = userProfileQr;
    this.versionTextView = versionTextView;
    this.viewEditProfile = viewEditProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; with no parent, the root element's layout_* attributes are dropped by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's top view; attaching to the
    // parent afterwards keeps bind working on that view rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_more_screen, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed sequence and id is updated before each, so after a break it names the
    // first absent child; if user_name and version_textView were both missing, the message would
    // name user_name.
    missingId: {
      id = R.id.edit_view_profile;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root fails at
      // this first lookup and the message names edit_view_profile.
      TextView editViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (editViewProfile == null) {
        break missingId;
      }

      id = R.id.entity_section;
      TitleWithActionsView entitySection = ViewBindings.findChildViewById(rootView, id);
      if (entitySection == null) {
        break missingId;
      }

      id = R.id.feedback_section;
      TitleWithActionsView feedbackSection = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSection == null) {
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

      id = R.id.logo_text;
      FFTextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.manage_account_section;
      TitleWithActionsView manageAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountSection == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the container field is taken by casting
      // rootView rather than by lookup. The cast runs here, mid-sequence, so a root that is not a
      // ConstraintLayout throws ClassCastException once the twelve earlier lookups pass, before
      // my_posts and the rest are checked.
      ConstraintLayout moreFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.my_posts;
      ActionWithIconView myPosts = ViewBindings.findChildViewById(rootView, id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.referrals;
      ActionWithIconView referrals = ViewBindings.findChildViewById(rootView, id);
      if (referrals == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // A view found here must actually be a NestedScrollView; the generic lookup is cast on
      // assignment, so a different class with this id throws ClassCastException instead of the
      // missing-id message.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.separator;
      // When several descendants share this id, only the first match among the root's children is
      // returned and bound.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Reaching this lookup means the root cast above succeeded; from here on, only missing or
      // mistyped children can stop construction.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile_qr;
      CustomImageView userProfileQr = ViewBindings.findChildViewById(rootView, id);
      if (userProfileQr == null) {
        break missingId;
      }

      id = R.id.version_textView;
      FFTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.view_edit_profile;
      // The last check; passing it means all twenty-three lookups succeeded.
      ActionWithIconView viewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewEditProfile == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; rootView is passed again as the
      // first argument, so getRoot and moreFragmentContainer return the same view.
      return new FragmentMoreScreenBinding((ConstraintLayout) rootView, editViewProfile,
          entitySection, feedbackSection, followeesLayout, followersLabelText, followersLayout,
          followersText, followershipLayout, followingLabelText, followingText, logoText,
          manageAccountSection, moreFragmentContainer, myPosts, profileContainer, referrals,
          scrollview, separator, toolbar, userImage, userName, userProfileQr, versionTextView,
          viewEditProfile);
    }
    // getResourceName turns the stored id into a name like package:id/user_image, so the message
    // shows the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
