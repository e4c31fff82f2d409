/*
 * Binds the coworking list layout to typed fields for its root ConstraintLayout and eight required
 * children. These include a bookmark progress bar, the bookmarks view, a loader-backed recycler, a
 * NestedScrollView, a separator, a SwipeRefreshLayout, a TabLayout and a RayToolbar. The inflate
 * overloads inflate R.layout.fragment_coworking and hand the root to bind. bind checks the
 * children one by one in a fixed order and throws on the first that is absent. Only a fully
 * resolved lookup reaches the private constructor, so every public field of an instance is
 * non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentCoworkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bookmarkLoadingProgress;

  @NonNull
  public final CoworkingBookmarks coworkingBookmarks;

  @NonNull
  public final RecyclerWithLoaderView coworkingListRecycler;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentCoworkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bookmarkLoadingProgress,
      @NonNull CoworkingBookmarks coworkingBookmarks,
      @NonNull RecyclerWithLoaderView coworkingListRecycler,
      @NonNull NestedScrollView nestedScrollView, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.bookmarkLoadingProgress = bookmarkLoadingProgress;
    this.coworkingBookmarks = coworkingBookmarks;
    this.coworkingListRecycler = coworkingListRecycler;
    this.nestedScrollView = nestedScrollView;
    this.separator = separator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoworkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's own root, not parent.
    // Attaching is done separately through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coworking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoworkingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The checks run in declaration order: progress bar, bookmarks, recycler, scroll view,
    // separator, swipe layout, tabs, toolbar. If, say, the separator and toolbar are both missing,
    // only the separator is reported, because the first failed check jumps straight past the rest.
    missingId: {
      id = R.id.bookmark_loading_progress;
      ProgressBar bookmarkLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLoadingProgress == null) {
        break missingId;
      }

      id = R.id.coworking_bookmarks;
      CoworkingBookmarks coworkingBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (coworkingBookmarks == null) {
        break missingId;
      }

      id = R.id.coworking_list_recycler;
      RecyclerWithLoaderView coworkingListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coworkingListRecycler == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The resource ID here is R.id.tabLayout, in camel case, unlike the other IDs in this
      // layout; renaming it in the layout means changing this reference.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCoworkingBinding((ConstraintLayout) rootView, bookmarkLoadingProgress,
          coworkingBookmarks, coworkingListRecycler, nestedScrollView, separator,
          swipeRefreshLayout, tabLayout, toolbar);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into a package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
