/*
 * Binds the dynamic_list_tile_view layout, a LinearLayout root with a title and a description
 * TextView, into one immutable holder. Callers use an inflate overload, which inflates the layout
 * and hands the root to bind, or call bind directly on a root that is already inflated. bind looks
 * up the description first, then the title, and throws naming the first id it cannot find.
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

/**
 * A view binding for the layout {@link mobi.ixtevan.raylibrary.R.layout#dynamic_list_tile_view}.
 */
public final class DynamicListTileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after both text views have been found.
   */
  private DynamicListTileViewBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicListTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicListTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent; the inflater only borrows the parent's layout params
    // here, and the view is added afterwards.
    View root = inflater.inflate(R.layout.dynamic_list_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicListTileViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one overwrites id first; if description_text is
    // missing, title_text is never searched for.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of any other type fails with ClassCastException
      // rather than the missing-view error.
      return new DynamicListTileViewBinding((LinearLayout) rootView, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
