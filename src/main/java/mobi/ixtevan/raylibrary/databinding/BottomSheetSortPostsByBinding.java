/*
 * Binds the bottom_sheet_sort_posts_by layout: four TextViews under a LinearLayout root, found by
 * id. inflate builds the view tree and passes its root to bind. bind resolves cancel,
 * most_commented, most_upvoted and newest in that order. The first id that is absent ends the
 * lookups and is reported by name in a NullPointerException, so a binding object exists only when
 * every view was found.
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
 * View binding for layout bottom_sheet_sort_posts_by: the root and every child view with an id.
 */
public final class BottomSheetSortPostsByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it cannot be reassigned after
   * binding.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView mostCommented;

  @NonNull
  public final TextView mostUpvoted;

  @NonNull
  public final TextView newest;

  private BottomSheetSortPostsByBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView mostCommented,
      @NonNull TextView mostUpvoted,
      @NonNull TextView newest) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mostCommented = mostCommented;
    this.mostUpvoted = mostUpvoted;
    this.newest = newest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortPostsByBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortPostsByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_sort_posts_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortPostsByBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both cancel and newest are absent, the
      // message names cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.most_commented;
      TextView mostCommented = ViewBindings.findChildViewById(rootView, id);
      if (mostCommented == null) {
        break missingId;
      }

      id = R.id.most_upvoted;
      TextView mostUpvoted = ViewBindings.findChildViewById(rootView, id);
      if (mostUpvoted == null) {
        break missingId;
      }

      id = R.id.newest;
      TextView newest = ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new BottomSheetSortPostsByBinding((LinearLayout) rootView, cancel, mostCommented, mostUpvoted, newest);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
