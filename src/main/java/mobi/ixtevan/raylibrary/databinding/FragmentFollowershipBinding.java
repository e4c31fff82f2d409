/*
 * Binds the followership fragment layout. It combines a SwipeRefreshLayout, a NestedScrollView and
 * a RecyclerView with a ContentLoadingProgressBar, two empty-state LinearLayouts, an explore
 * button, a separator and a RayToolbar. inflate creates the root without attaching, and bind
 * resolves all nine children by ID, building the holder only when every one is found. Fields are
 * final and set once in the private constructor, so an instance can only be obtained through
 * inflate or through bind on a root that is already inflated.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentFollowershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exploreBtn;

  @NonNull
  public final ContentLoadingProgressBar followershipLoader;

  /**
   * noFolloweesLayout and noFollowersLayout are two LinearLayouts bound to distinct IDs; swapping
   * them in the constructor call would go unnoticed because both have the same type.
   */
  @NonNull
  public final LinearLayout noFolloweesLayout;

  @NonNull
  public final LinearLayout noFollowersLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentFollowershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exploreBtn, @NonNull ContentLoadingProgressBar followershipLoader,
      @NonNull LinearLayout noFolloweesLayout, @NonNull LinearLayout noFollowersLayout,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollview, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.exploreBtn = exploreBtn;
    this.followershipLoader = followershipLoader;
    this.noFolloweesLayout = noFolloweesLayout;
    this.noFollowersLayout = noFollowersLayout;
    this.recycler = recycler;
    this.scrollview = scrollview;
    this.separator = separator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from; the
   * three-argument overload is needed when a parent should supply them.
   */
  @NonNull
  public static FragmentFollowershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_followership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowershipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The nine lookups run in sequence. For example, a layout that lacks both recycler and toolbar
    // reports only recycler, because the break at the fifth lookup stops the search before the
    // ninth.
    missingId: {
      id = R.id.explore_btn;
      Button exploreBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreBtn == null) {
        break missingId;
      }

      id = R.id.followership_loader;
      ContentLoadingProgressBar followershipLoader = ViewBindings.findChildViewById(rootView, id);
      if (followershipLoader == null) {
        break missingId;
      }

      id = R.id.no_followees_layout;
      LinearLayout noFolloweesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFolloweesLayout == null) {
        break missingId;
      }

      id = R.id.no_followers_layout;
      LinearLayout noFollowersLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFollowersLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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
      // toolbar is held as a RayToolbar view; a view with this ID of another type fails the cast
      // applied to the findChildViewById result rather than reaching the null check.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above, and the root is cast to ConstraintLayout for the private field.
      return new FragmentFollowershipBinding((ConstraintLayout) rootView, exploreBtn,
          followershipLoader, noFolloweesLayout, noFollowersLayout, recycler, scrollview, separator,
          swipeRefreshLayout, toolbar);
    }
    // Reached only through a break, so id names the first of the nine children that was absent;
    // getResourceName makes it readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
