/*
 * Binds the more-screen layout, whose root is a RelativeLayout, to thirteen typed child references
 * held in final fields. Views come either from inflate, which loads the layout resource, or from
 * bind, which takes an already inflated root. Either way, bind performs every lookup and the
 * private constructor only stores the results. Construction is all or nothing: a single absent
 * child makes bind throw, so no field is ever null on a built instance.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView blueDot;

  @NonNull
  public final FFTextView btnViewEditProfile;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout domainSwitcher;

  @NonNull
  public final RoundedImageView imageViewProfilePic;

  @NonNull
  public final CustomImageView imgActiveDomainLogo;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FFTextView lblActiveDomainName;

  @NonNull
  public final LinearLayout listFeatures;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final View separator;

  @NonNull
  public final FFTextView textViewFullName;

  /**
   * Called only from bind with views already checked for null; it assigns and does no work of its
   * own.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView blueDot, @NonNull FFTextView btnViewEditProfile,
      @NonNull FrameLayout container, @NonNull RelativeLayout domainSwitcher,
      @NonNull RoundedImageView imageViewProfilePic, @NonNull CustomImageView imgActiveDomainLogo,
      @NonNull RelativeLayout layoutTop, @NonNull FFTextView lblActiveDomainName,
      @NonNull LinearLayout listFeatures, @NonNull ProgressBar progressBarMore,
      @NonNull View separator, @NonNull FFTextView textViewFullName) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.blueDot = blueDot;
    this.btnViewEditProfile = btnViewEditProfile;
    this.container = container;
    this.domainSwitcher = domainSwitcher;
    this.imageViewProfilePic = imageViewProfilePic;
    this.imgActiveDomainLogo = imgActiveDomainLogo;
    this.layoutTop = layoutTop;
    this.lblActiveDomainName = lblActiveDomainName;
    this.listFeatures = listFeatures;
    this.progressBarMore = progressBarMore;
    this.separator = separator;
    this.textViewFullName = textViewFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose own layout_* attributes are not applied, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching stays manual so the inflater
    // returns the inflated root for bind.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // When several children are absent, only the first in this sequence is reported: with both
    // blue_dot and separator missing, the block breaks at blue_dot and id still holds
    // R.id.blue_dot.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.blue_dot;
      ImageView blueDot = ViewBindings.findChildViewById(rootView, id);
      if (blueDot == null) {
        break missingId;
      }

      id = R.id.btn_view_edit_profile;
      // Each generic lookup is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException rather than reaching the missing-id message.
      FFTextView btnViewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewEditProfile == null) {
        break missingId;
      }

      id = R.id.container;
      // If several descendants share an id, the search returns the first found among the root's
      // children in order, so only that one is bound.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.domain_switcher;
      RelativeLayout domainSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (domainSwitcher == null) {
        break missingId;
      }

      id = R.id.imageView_profile_pic;
      RoundedImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.img_active_domain_logo;
      CustomImageView imgActiveDomainLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveDomainLogo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lbl_active_domain_name;
      FFTextView lblActiveDomainName = ViewBindings.findChildViewById(rootView, id);
      if (lblActiveDomainName == null) {
        break missingId;
      }

      id = R.id.list_features;
      LinearLayout listFeatures = ViewBindings.findChildViewById(rootView, id);
      if (listFeatures == null) {
        break missingId;
      }

      id = R.id.progressBar_more;
      ProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMore == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_full_name;
      FFTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; a different root type
      // throws ClassCastException even after every child was found.
      return new FragmentMoreBinding((RelativeLayout) rootView, arrowDown, blueDot,
          btnViewEditProfile, container, domainSwitcher, imageViewProfilePic, imgActiveDomainLogo,
          layoutTop, lblActiveDomainName, listFeatures, progressBarMore, separator,
          textViewFullName);
    }
    // Only the failure path reaches here; id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
