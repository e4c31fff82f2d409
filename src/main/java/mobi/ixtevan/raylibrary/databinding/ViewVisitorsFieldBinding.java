/*
 * Binds a layout whose LinearLayout root holds two LinearLayout containers and a title TextView.
 * inflate builds the tree from R.layout.view_visitors_field, and bind resolves the three children
 * once into final fields. The root is exposed twice, through getRoot and the field vContent, and
 * both refer to the same view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ViewVisitorsFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root itself, assigned in bind by a cast rather than found by id, so it is always present.
   */
  @NonNull
  public final LinearLayout vContent;

  private ViewVisitorsFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsContainer, @NonNull LinearLayout tabsContainer,
      @NonNull TextView tvTitle, @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.tabsContainer = tabsContainer;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitorsFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitorsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.view_visitors_field, parent, false);
    // A true attachToParent with a null parent makes addView fail on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three lookups are made, in the order itemsContainer, tabsContainer, tvTitle. For example,
   * with tabsContainer absent, id is R.id.tabsContainer when the block exits, and tvTitle is never
   * looked up.
   */
  @NonNull
  public static ViewVisitorsFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here even when all three children were found.
      LinearLayout vContent = (LinearLayout) rootView;

      return new ViewVisitorsFieldBinding((LinearLayout) rootView, itemsContainer, tabsContainer,
          tvTitle, vContent);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
