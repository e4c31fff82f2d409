/*
 * Binds the activity_edit_profile layout to typed fields for an image, a save button, a
 * LinearLayout, a HeaderImageView, a checkbox, an image container and a nested toolbar binding.
 * inflate creates the tree and hands its root to bind, which resolves seven child views in order
 * and stops at the first absent one by throwing with its name. The root layout is exposed twice:
 * as getRoot and as mainLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.rayui.FFButton;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Holds the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView FFImageView;

  @NonNull
  public final FFButton btnSave;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final HeaderImageView imageViewProfilePic;

  /**
   * The layout root itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CheckBox policyCheckbox;

  @NonNull
  public final ConstraintLayout relativeLayoutAddImage;

  /**
   * Nested binding wrapping the toolbar view found by bind.
   */
  @NonNull
  public final RayToolbarBinding toolbar;

  /**
   * Private, so bind is the only route to an instance, and it calls this only when every lookup
   * succeeded.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView FFImageView, @NonNull FFButton btnSave,
      @NonNull LinearLayout dynamicLayout, @NonNull HeaderImageView imageViewProfilePic,
      @NonNull ConstraintLayout mainLayout, @NonNull CheckBox policyCheckbox,
      @NonNull ConstraintLayout relativeLayoutAddImage, @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.FFImageView = FFImageView;
    this.btnSave = btnSave;
    this.dynamicLayout = dynamicLayout;
    this.imageViewProfilePic = imageViewProfilePic;
    this.mainLayout = mainLayout;
    this.policyCheckbox = policyCheckbox;
    this.relativeLayoutAddImage = relativeLayoutAddImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; inflation itself never attaches, and the view
   * is added by hand instead.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failing lookup decides the error, so the order of checks matters when several views
   * are missing.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failing lookup; if only policy_checkbox is absent, id ends as
    // R.id.policy_checkbox.
    missingId: {
      id = R.id.FFImageView;
      CustomImageView FFImageView = ViewBindings.findChildViewById(rootView, id);
      if (FFImageView == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FFButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dynamic_layout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.imageView_profile_pic;
      HeaderImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      // Taken from rootView by cast with no lookup or null check, and id is not updated here; a
      // non-ConstraintLayout root throws ClassCastException at this line.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.policy_checkbox;
      CheckBox policyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckbox == null) {
        break missingId;
      }

      id = R.id.relativeLayout_add_image;
      ConstraintLayout relativeLayoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAddImage == null) {
        break missingId;
      }

      // Found as a plain View and checked for null before RayToolbarBinding.bind wraps it;
      // exceptions from that bind propagate directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      return new ActivityEditProfileBinding((ConstraintLayout) rootView, FFImageView, btnSave,
          dynamicLayout, imageViewProfilePic, mainLayout, policyCheckbox, relativeLayoutAddImage,
          binding_toolbar);
    }
    // Produces the package:type/entry name of the failing ID, for example ending in
    // ":id/policy_checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
