/*
 * Holds the discussions layout's root ConstraintLayout and eight child views looked up by id.
 * inflate builds the view tree and hands its root to bind. bind finds each required child in turn
 * and builds the holder only when all eight are present; otherwise it throws and names the first
 * id that was not found. References are fixed at construction and no state changes afterwards.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.customviews.SubmitActionView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentDiscussionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitActionView addDiscussion;

  @NonNull
  public final View filterSeparator;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final LinearLayout topicsContainer;

  private FragmentDiscussionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitActionView addDiscussion, @NonNull View filterSeparator,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull RecyclerWithLoaderView recycler, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RayToolbar toolbar,
      @NonNull LinearLayout topicsContainer) {
    this.rootView = rootView;
    this.addDiscussion = addDiscussion;
    this.filterSeparator = filterSeparator;
    this.horizontalScrollView = horizontalScrollView;
    this.recycler = recycler;
    this.separator = separator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topicsContainer = topicsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root, the ConstraintLayout that bind checked.
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_discussions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that failed
    // for the message after the block.
    missingId: {
      id = R.id.add_discussion;
      SubmitActionView addDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (addDiscussion == null) {
        break missingId;
      }

      id = R.id.filter_separator;
      View filterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterSeparator == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topics_container;
      LinearLayout topicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicsContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentDiscussionsBinding((ConstraintLayout) rootView, addDiscussion,
          filterSeparator, horizontalScrollView, recycler, separator, swipeRefreshLayout, toolbar,
          topicsContainer);
    }
    // getResourceName turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
