/*
 * Wraps the view tree of the quick actions layout so callers reach its widgets through typed final
 * fields instead of repeated id searches. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up all 28 child views by id and hands them, with the root, to the private constructor. If
 * any lookup returns nothing, no binding is built and a NullPointerException naming the first
 * missing id is thrown instead. Once built, the binding keeps no other state and never searches
 * the tree again, so its fields point at the views that existed when bind ran.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Every field is final and set once in the constructor, so a binding cannot be pointed at new
 * views; to get fresh references, inflate the layout again or call bind on another root.
 */
public final class ActivityQuickActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that type before building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by a search among the root's descendants like the other fields, so it is a view inside
   * the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout downButton;

  /**
   * The CustomImageView fields are declared with that exact type, so the layout must use
   * CustomImageView, or a subclass of it, for each of these ids.
   */
  @NonNull
  public final CustomImageView imageViewQuickActionsAccessCode;

  @NonNull
  public final CustomImageView imageViewQuickActionsGrantWifi;

  @NonNull
  public final CustomImageView imageViewQuickActionsLargeCircle1;

  @NonNull
  public final CustomImageView imageViewQuickActionsLargeCircle2;

  @NonNull
  public final CustomImageView imageViewQuickActionsPay;

  @NonNull
  public final CustomImageView imageViewQuickActionsSmallCircle1;

  @NonNull
  public final CustomImageView imageViewQuickActionsSmallCircle2;

  /**
   * The door and valet containers and tabs are four separate ids, and bind requires every one of
   * them to be present.
   */
  @NonNull
  public final LinearLayout linearLayoutDoorContainer;

  @NonNull
  public final LinearLayout linearLayoutDoorTab;

  @NonNull
  public final LinearLayout linearLayoutQuickActionsAccessCode;

  @NonNull
  public final LinearLayout linearLayoutQuickActionsGrantWifi;

  @NonNull
  public final LinearLayout linearLayoutQuickActionsPay;

  @NonNull
  public final LinearLayout linearLayoutValetContainer;

  @NonNull
  public final LinearLayout linearLayoutValetTab;

  @NonNull
  public final RelativeLayout relativeLayoutFeature2Door1;

  @NonNull
  public final RelativeLayout relativeLayoutFeature2Door2;

  @NonNull
  public final RelativeLayout relativeLayoutFeature2Door3;

  /**
   * Looked up below the root rather than taken from it, so this screen container is a separate
   * object from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutQuickActionsScreen;

  @NonNull
  public final FFTextView textViewFeature2Valet1;

  @NonNull
  public final FFTextView textViewFeature2Valet2;

  @NonNull
  public final FFTextView textViewFeature2Valet3;

  @NonNull
  public final FFTextView textViewFeatureImage2Door1;

  @NonNull
  public final FFTextView textViewFeatureImage2Door2;

  @NonNull
  public final FFTextView textViewFeatureImage2Door3;

  @NonNull
  public final FFTextView textViewSpecialMessage;

  /**
   * The field keeps the name threeMustketeers, and bind searches for the id R.id.threeMustketeers;
   * renaming the field alone would not change which id is looked up.
   */
  @NonNull
  public final LinearLayout threeMustketeers;

  /**
   * Typed as plain View, so bind accepts any view class for this id without a narrowing cast.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Private, so a binding can only come from bind, directly or through inflate, and every argument
   * has already passed its null check.
   */
  private ActivityQuickActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout downButton, @NonNull CustomImageView imageViewQuickActionsAccessCode,
      @NonNull CustomImageView imageViewQuickActionsGrantWifi,
      @NonNull CustomImageView imageViewQuickActionsLargeCircle1,
      @NonNull CustomImageView imageViewQuickActionsLargeCircle2,
      @NonNull CustomImageView imageViewQuickActionsPay,
      @NonNull CustomImageView imageViewQuickActionsSmallCircle1,
      @NonNull CustomImageView imageViewQuickActionsSmallCircle2,
      @NonNull LinearLayout linearLayoutDoorContainer, @NonNull LinearLayout linearLayoutDoorTab,
      @NonNull LinearLayout linearLayoutQuickActionsAccessCode,
      @NonNull LinearLayout linearLayoutQuickActionsGrantWifi,
      @NonNull LinearLayout linearLayoutQuickActionsPay,
      @NonNull LinearLayout linearLayoutValetContainer, @NonNull LinearLayout linearLayoutValetTab,
      @NonNull RelativeLayout relativeLayoutFeature2Door1,
      @NonNull RelativeLayout relativeLayoutFeature2Door2,
      @NonNull RelativeLayout relativeLayoutFeature2Door3,
      @NonNull RelativeLayout relativeLayoutQuickActionsScreen,
      @NonNull FFTextView textViewFeature2Valet1, @NonNull FFTextView textViewFeature2Valet2,
      @NonNull FFTextView textViewFeature2Valet3, @NonNull FFTextView textViewFeatureImage2Door1,
      @NonNull FFTextView textViewFeatureImage2Door2, @NonNull FFTextView textViewFeatureImage2Door3,
      @NonNull FFTextView textViewSpecialMessage, @NonNull LinearLayout threeMustketeers,
      @NonNull View viewOverlay) {
    // Only assigns fields in declaration order; no view is configured or changed here.
    this.rootView = rootView;
    this.downButton = downButton;
    this.imageViewQuickActionsAccessCode = imageViewQuickActionsAccessCode;
    this.imageViewQuickActionsGrantWifi = imageViewQuickActionsGrantWifi;
    this.imageViewQuickActionsLargeCircle1 = imageViewQuickActionsLargeCircle1;
    this.imageViewQuickActionsLargeCircle2 = imageViewQuickActionsLargeCircle2;
    this.imageViewQuickActionsPay = imageViewQuickActionsPay;
    this.imageViewQuickActionsSmallCircle1 = imageViewQuickActionsSmallCircle1;
    this.imageViewQuickActionsSmallCircle2 = imageViewQuickActionsSmallCircle2;
    this.linearLayoutDoorContainer = linearLayoutDoorContainer;
    this.linearLayoutDoorTab = linearLayoutDoorTab;
    this.linearLayoutQuickActionsAccessCode = linearLayoutQuickActionsAccessCode;
    this.linearLayoutQuickActionsGrantWifi = linearLayoutQuickActionsGrantWifi;
    this.linearLayoutQuickActionsPay = linearLayoutQuickActionsPay;
    this.linearLayoutValetContainer = linearLayoutValetContainer;
    this.linearLayoutValetTab = linearLayoutValetTab;
    this.relativeLayoutFeature2Door1 = relativeLayoutFeature2Door1;
    this.relativeLayoutFeature2Door2 = relativeLayoutFeature2Door2;
    this.relativeLayoutFeature2Door3 = relativeLayoutFeature2Door3;
    this.relativeLayoutQuickActionsScreen = relativeLayoutQuickActionsScreen;
    this.textViewFeature2Valet1 = textViewFeature2Valet1;
    this.textViewFeature2Valet2 = textViewFeature2Valet2;
    this.textViewFeature2Valet3 = textViewFeature2Valet3;
    this.textViewFeatureImage2Door1 = textViewFeatureImage2Door1;
    this.textViewFeatureImage2Door2 = textViewFeatureImage2Door2;
    this.textViewFeatureImage2Door3 = textViewFeatureImage2Door3;
    this.textViewSpecialMessage = textViewSpecialMessage;
    this.threeMustketeers = threeMustketeers;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Returns the root that bind received; after inflate(inflater) it has no parent, so the caller
   * must place it in a window or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so layout parameters that need a container are not computed
   * for the root.
   */
  @NonNull
  public static ActivityQuickActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout parameters, and
   * attaching is then done by hand below. Passing attachToParent as true with a null parent
   * reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityQuickActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout's own root rather
    // than parent; bind needs that root to search and cast it.
    View root = inflater.inflate(R.layout.activity_quick_actions, parent, false);
    // The root is attached before bind runs, so if a view is missing, the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root inflated elsewhere. Each listed id must exist beneath it, and the root must be a
   * RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityQuickActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named below.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the error
    // path, with id still holding the view that was not found.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported; for example, if both downButton and view_overlay are missing, the
      // message names downButton.
      id = R.id.downButton;
      RelativeLayout downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast at this assignment, so a view with
      // this id but an unrelated class throws ClassCastException here instead of returning null.
      id = R.id.image_view_quick_actions_access_code;
      CustomImageView imageViewQuickActionsAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsAccessCode == null) {
        break missingId;
      }

      id = R.id.image_view_quick_actions_grant_wifi;
      CustomImageView imageViewQuickActionsGrantWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsGrantWifi == null) {
        break missingId;
      }

      id = R.id.image_view_quick_actions_large_circle_1;
      CustomImageView imageViewQuickActionsLargeCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsLargeCircle1 == null) {
        break missingId;
      }

      id = R.id.image_view_quick_actions_large_circle_2;
      CustomImageView imageViewQuickActionsLargeCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsLargeCircle2 == null) {
        break missingId;
      }

      id = R.id.image_view_quick_actions_pay;
      CustomImageView imageViewQuickActionsPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsPay == null) {
        break missingId;
      }

      id = R.id.image_view_quick_actions_small_circle_1;
      CustomImageView imageViewQuickActionsSmallCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsSmallCircle1 == null) {
        break missingId;
      }

      id = R.id.image_view_quick_actions_small_circle_2;
      CustomImageView imageViewQuickActionsSmallCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickActionsSmallCircle2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_door_container;
      LinearLayout linearLayoutDoorContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDoorContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_door_tab;
      LinearLayout linearLayoutDoorTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDoorTab == null) {
        break missingId;
      }

      id = R.id.linear_layout_quick_actions_access_code;
      LinearLayout linearLayoutQuickActionsAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuickActionsAccessCode == null) {
        break missingId;
      }

      id = R.id.linear_layout_quick_actions_grant_wifi;
      LinearLayout linearLayoutQuickActionsGrantWifi = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuickActionsGrantWifi == null) {
        break missingId;
      }

      id = R.id.linear_layout_quick_actions_pay;
      LinearLayout linearLayoutQuickActionsPay = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuickActionsPay == null) {
        break missingId;
      }

      id = R.id.linear_layout_valet_container;
      LinearLayout linearLayoutValetContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutValetContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_valet_tab;
      LinearLayout linearLayoutValetTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutValetTab == null) {
        break missingId;
      }

      // The three door containers and the three door text views below are six separate ids, each
      // checked on its own; removing any one from the layout makes bind throw rather than leaving
      // a field null.
      id = R.id.relativeLayout_feature2_door1;
      RelativeLayout relativeLayoutFeature2Door1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFeature2Door1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_feature2_door2;
      RelativeLayout relativeLayoutFeature2Door2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFeature2Door2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_feature2_door3;
      RelativeLayout relativeLayoutFeature2Door3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFeature2Door3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_quick_actions_screen;
      RelativeLayout relativeLayoutQuickActionsScreen = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutQuickActionsScreen == null) {
        break missingId;
      }

      id = R.id.text_view_feature2_valet1;
      FFTextView textViewFeature2Valet1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeature2Valet1 == null) {
        break missingId;
      }

      id = R.id.text_view_feature2_valet2;
      FFTextView textViewFeature2Valet2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeature2Valet2 == null) {
        break missingId;
      }

      id = R.id.text_view_feature2_valet3;
      FFTextView textViewFeature2Valet3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeature2Valet3 == null) {
        break missingId;
      }

      id = R.id.text_view_feature_image2_door1;
      FFTextView textViewFeatureImage2Door1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureImage2Door1 == null) {
        break missingId;
      }

      id = R.id.text_view_feature_image2_door2;
      FFTextView textViewFeatureImage2Door2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureImage2Door2 == null) {
        break missingId;
      }

      id = R.id.text_view_feature_image2_door3;
      FFTextView textViewFeatureImage2Door3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeatureImage2Door3 == null) {
        break missingId;
      }

      id = R.id.text_view_special_message;
      FFTextView textViewSpecialMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialMessage == null) {
        break missingId;
      }

      id = R.id.threeMustketeers;
      LinearLayout threeMustketeers = ViewBindings.findChildViewById(rootView, id);
      if (threeMustketeers == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call means all 28 views were found.
      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type with all
      // its views present fails here with ClassCastException rather than with the missing-view
      // error.
      return new ActivityQuickActionsBinding((RelativeLayout) rootView, downButton,
          imageViewQuickActionsAccessCode, imageViewQuickActionsGrantWifi,
          imageViewQuickActionsLargeCircle1, imageViewQuickActionsLargeCircle2,
          imageViewQuickActionsPay, imageViewQuickActionsSmallCircle1,
          imageViewQuickActionsSmallCircle2, linearLayoutDoorContainer, linearLayoutDoorTab,
          linearLayoutQuickActionsAccessCode, linearLayoutQuickActionsGrantWifi,
          linearLayoutQuickActionsPay, linearLayoutValetContainer, linearLayoutValetTab,
          relativeLayoutFeature2Door1, relativeLayoutFeature2Door2, relativeLayoutFeature2Door3,
          relativeLayoutQuickActionsScreen, textViewFeature2Valet1, textViewFeature2Valet2,
          textViewFeature2Valet3, textViewFeatureImage2Door1, textViewFeatureImage2Door2,
          textViewFeatureImage2Door3, textViewSpecialMessage, threeMustketeers, viewOverlay);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns that
    // id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind and both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
