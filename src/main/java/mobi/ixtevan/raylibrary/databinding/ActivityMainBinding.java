/*
 * Gives typed access to the views of the main screen layout, whose root is a ConstraintLayout.
 * Either inflate overload builds the view tree from the layout resource, optionally adds it to a
 * parent, and passes it to bind. bind finds six child views by id and reuses the root itself as
 * mainLayout. It hands all of them to the private constructor, or throws naming the first missing
 * id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.MyViewPager;
import mobi.ixtevan.raylibrary.view.TabLayoutWithIcons;

/**
 * All fields are final and set once; rootView and mainLayout refer to the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView botNotifImage;

  @NonNull
  public final TabLayoutWithIcons bottomTabsLayout;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MyViewPager pager;

  @NonNull
  public final AppCompatImageView rayBtn;

  @NonNull
  public final View separator;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView botNotifImage,
      @NonNull TabLayoutWithIcons bottomTabsLayout, @NonNull FrameLayout containerMain,
      @NonNull ConstraintLayout mainLayout, @NonNull MyViewPager pager,
      @NonNull AppCompatImageView rayBtn, @NonNull View separator) {
    this.rootView = rootView;
    this.botNotifImage = botNotifImage;
    this.bottomTabsLayout = bottomTabsLayout;
    this.containerMain = containerMain;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.rayBtn = rayBtn;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the root is then added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before every lookup, so a break leaves it pointing at the view that was
      // not found.
      id = R.id.bot_notif_image;
      AppCompatImageView botNotifImage = ViewBindings.findChildViewById(rootView, id);
      if (botNotifImage == null) {
        break missingId;
      }

      id = R.id.bottomTabsLayout;
      TabLayoutWithIcons bottomTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabsLayout == null) {
        break missingId;
      }

      id = R.id.container_main;
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      // No lookup or null check here because the main layout is the root view itself. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, and it does so before
      // pager is searched.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pager;
      MyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ray_btn;
      AppCompatImageView rayBtn = ViewBindings.findChildViewById(rootView, id);
      if (rayBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, botNotifImage, bottomTabsLayout,
          containerMain, mainLayout, pager, rayBtn, separator);
    }
    // For example, a layout without the separator reports a name ending in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
