/*
 * Binds the comments fragment layout: a ConstraintLayout root with a toolbar, a swipe-refresh
 * area, a nested scroll view, a recycler with loader, two model containers, a view-all-comments
 * row and a submit action view. The inflate overloads inflate R.layout.fragment_comments and
 * delegate to bind. bind checks each of the eleven child ids in a fixed order before calling the
 * private constructor. This layout has no included sub-layouts, so every field is a plain view
 * found under the root. A missing id ends binding with a NullPointerException naming it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.customviews.SubmitActionView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Every public field is final and non-null once the instance is built, since only bind reaches the
 * private constructor, and only after its checks.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final FrameLayout liveCommentsModelContainer;

  @NonNull
  public final FrameLayout modelContainer;

  /**
   * Each view is found by its own id under the root, so nestedScrollView, swipeRefreshLayout and
   * recycler are separate fields however they are nested in the layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final SubmitActionView submitActionView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView viewAllComments;

  @NonNull
  public final ConstraintLayout viewAllCommentsContainer;

  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commentIcon,
      @NonNull FrameLayout liveCommentsModelContainer, @NonNull FrameLayout modelContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerWithLoaderView recycler,
      @NonNull View separator, @NonNull SubmitActionView submitActionView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RayToolbar toolbar,
      @NonNull TextView viewAllComments, @NonNull ConstraintLayout viewAllCommentsContainer) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.liveCommentsModelContainer = liveCommentsModelContainer;
    this.modelContainer = modelContainer;
    this.nestedScrollView = nestedScrollView;
    this.recycler = recycler;
    this.separator = separator;
    this.submitActionView = submitActionView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewAllComments = viewAllComments;
    this.viewAllCommentsContainer = viewAllCommentsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes get no params from a parent
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it; the optional add follows.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and there a null parent would throw
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id tracks the lookup in progress. For example, if only view_all_comments_container is
    // absent, ten lookups succeed and the error names that last id.
    missingId: {
      id = R.id.comment_icon;
      AppCompatImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.live_comments_model_container;
      FrameLayout liveCommentsModelContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCommentsModelContainer == null) {
        break missingId;
      }

      id = R.id.model_container;
      FrameLayout modelContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The recycler field is typed as RecyclerWithLoaderView, so the view with this id must be of
      // that class for the generic lookup to return it without a cast failure.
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

      id = R.id.submit_action_view;
      SubmitActionView submitActionView = ViewBindings.findChildViewById(rootView, id);
      if (submitActionView == null) {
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

      id = R.id.view_all_comments;
      TextView viewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (viewAllComments == null) {
        break missingId;
      }

      id = R.id.view_all_comments_container;
      ConstraintLayout viewAllCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCommentsContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after all eleven lookups succeed,
      // so a wrong root type shows up as ClassCastException rather than as the missing-view
      // message.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, commentIcon,
          liveCommentsModelContainer, modelContainer, nestedScrollView, recycler, separator,
          submitActionView, swipeRefreshLayout, toolbar, viewAllComments, viewAllCommentsContainer);
    }
    // getResourceName maps the failing id back to its entry name, and the result is appended after
    // the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
