/*
 * Binds an inflated view_coworking_bookmarks layout, a LinearLayout root holding a LinearLayout, a
 * TextView and a RecyclerWithLoaderView, each exposed as a final field. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds container, see_all and
 * coworking_recycler in that order and throws on the first missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for view_coworking_bookmarks.
 */
public final class ViewCoworkingBookmarksBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * container is found by id inside the root, so it is a different LinearLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView seeAll;

  /**
   * The custom RecyclerWithLoaderView is declared with its fully qualified name. The view inflated
   * for coworking_recycler must be of this type for the assignment in bind to succeed.
   */
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView coworkingRecycler;

  private ViewCoworkingBookmarksBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.TextView seeAll, @NonNull mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView coworkingRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.seeAll = seeAll;
    this.coworkingRecycler = coworkingRecycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root instead of the parent. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.view_coworking_bookmarks, parent, false);
    if (attachToParent) {
      // Calling addView here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworkingBookmarksBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id naming the view that was missing. For example, a
    // layout lacking see_all reports R.id.see_all, and coworking_recycler is never searched.
    missingId: {
      id = R.id.container;
      android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.see_all;
      android.widget.TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.coworking_recycler;
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView coworkingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coworkingRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ViewCoworkingBookmarksBinding((android.widget.LinearLayout) rootView, container, seeAll, coworkingRecycler);
    }
    // getResourceName converts the id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
