/*
 * Binds an inflated action row layout with a LinearLayout root. It exposes the root twice, as the
 * private root and as actionContainer, plus seven children found by id. There are two ways in:
 * inflate, which inflates and then calls bind, or bind on an existing view. bind aborts with
 * NullPointerException naming the first missing child, so a returned instance has every field set.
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

public final class ViewActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field rather than finding it by id.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView actionContent;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Guideline verticalGuideline;

  private ViewActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView actionContent,
      @NonNull AppCompatImageView actionIcon, @NonNull TextView actionTitle,
      @NonNull TextView bigTitle, @NonNull View separator, @NonNull TextView subTitle,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionContent = actionContent;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
    this.bigTitle = bigTitle;
    this.separator = separator;
    this.subTitle = subTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given container-specific layout params.
   */
  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching was requested, because addView
    // below does the attach; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once instead of reporting a missing id.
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

      id = R.id.bigTitle;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      // R.id.separator is also used by the toolbar binding, but the search is limited to
      // descendants of rootView, so only this layout's separator can match.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ViewActionBinding((LinearLayout) rootView, actionContainer, actionContent,
          actionIcon, actionTitle, bigTitle, separator, subTitle, verticalGuideline);
    }
    // Reached only through a break, so id holds the failing lookup's id. For example, a layout
    // without subTitle passes the first five lookups and then reports subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
