/*
 * Wraps the recent item row, whose FrameLayout root holds a single RecentItemView that callers
 * reach through recentItemView. Both inflate overloads end in bind, which finds that view by id
 * and only then builds the binding. getRoot returns the FrameLayout for attaching to a parent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView;

/**
 * View binding for item_recent.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItemRecentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecentItemView recentItemView;

  private ItemRecentBinding(@NonNull FrameLayout rootView, @NonNull RecentItemView recentItemView) {
    this.rootView = rootView;
    this.recentItemView = recentItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root rather than the parent, which is the view
    // bind expects; a given parent still supplies layout params. Attaching happens just below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recent_item_view;
      RecentItemView recentItemView = ViewBindings.findChildViewById(rootView, id);
      if (recentItemView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemRecentBinding((FrameLayout) rootView, recentItemView);
    }
    // The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
