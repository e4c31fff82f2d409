/*
 * Binds the action-row layout variant that has an extra CustomImageView. It has a LinearLayout
 * root, exposed privately and as actionContainer, plus six children found by id. It works like the
 * other bindings here: inflate builds the tree and calls bind, and bind returns only when every
 * child is found; otherwise it throws NullPointerException with the resource name of the first
 * missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

public final class ViewActionWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView actionContent;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView actionTitle;

  /**
   * Typed as CustomImageView, so the lookup fails with ClassCastException if the view under
   * R.id.icon is of a different class.
   */
  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final Guideline verticalGuideline;

  private ViewActionWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView actionContent,
      @NonNull AppCompatImageView actionIcon, @NonNull TextView actionTitle,
      @NonNull CustomImageView icon, @NonNull View separator, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionContent = actionContent;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
    this.icon = icon;
    this.separator = separator;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ViewActionWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it sets the root's layout params; attaching happens only through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewActionWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_action_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionWithIconBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-id check.
      LinearLayout actionContainer = (LinearLayout) rootView;

      id = R.id.actionContent;
      TextView actionContent = ViewBindings.findChildViewById(rootView, id);
      if (actionContent == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // R.id.icon is looked up after the three action ids, so a layout missing both icon and
      // actionTitle reports actionTitle.
      id = R.id.icon;
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ViewActionWithIconBinding((LinearLayout) rootView, actionContainer, actionContent,
          actionIcon, actionTitle, icon, separator, verticalGuideline);
    }
    // id still holds the id of the lookup that broke out of the block, and its resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
