/*
 * Holds direct references to the views of the recents fragment layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree from R.layout.fragment_recents and hands the root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so an instance never holds a null view. When a
 * lookup fails, bind stops at that view and throws a NullPointerException naming its resource.
 * Callers read the public final fields directly and use getRoot for the top view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentRecentsBinding implements ViewBinding {
  /**
   * The inflated top view. It is private and reached through getRoot, while the child views below
   * are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and assigned once in the constructor. bind never passes null,
   * because a null lookup ends before construction.
   */
  @NonNull
  public final TextView blockedText;

  @NonNull
  public final MaterialCardView connectCard;

  @NonNull
  public final LinearLayoutCompat connectCardLayout;

  @NonNull
  public final AppCompatImageView connectLockedIcon;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView emptyPostsState;

  @NonNull
  public final TextView emptyRecentsState;

  @NonNull
  public final TextView exploreDescText;

  @NonNull
  public final LinearLayout explorePostsStateLayout;

  @NonNull
  public final TextView exploreText;

  @NonNull
  public final ExtendedFloatingActionButton fabAddPost;

  @NonNull
  public final TextView feed;

  @NonNull
  public final ConstraintLayout feedContainer;

  @NonNull
  public final ContentLoadingProgressBar feedLoader;

  @NonNull
  public final RecyclerView feedRecycler;

  @NonNull
  public final CardView followCard;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final RecyclerView highlightsRecyclerView;

  @NonNull
  public final TextView highlightsTitle;

  @NonNull
  public final TextView myActivity;

  @NonNull
  public final ConstraintLayout myRecentsContainer;

  @NonNull
  public final ContentLoadingProgressBar myRecentsLoader;

  @NonNull
  public final TextView noFollowText;

  @NonNull
  public final LinearLayout recentsList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final AppCompatImageView subscribeImg;

  @NonNull
  public final AppCompatImageView subscribedImg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final AppCompatImageView userActions;

  @NonNull
  public final ContentLoadingProgressBar userInfoLoader;

  @NonNull
  public final ConstraintLayout userPostsContainer;

  @NonNull
  public final RoundedImageView usernamePostImage;

  @NonNull
  public final TextView usernamePostText;

  /**
   * Private, so bind is the only way to create an instance. Each argument is stored unchanged in
   * the field of the same name.
   */
  private FragmentRecentsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blockedText,
      @NonNull MaterialCardView connectCard, @NonNull LinearLayoutCompat connectCardLayout,
      @NonNull AppCompatImageView connectLockedIcon, @NonNull TextView connectText,
      @NonNull TextView emptyPostsState, @NonNull TextView emptyRecentsState,
      @NonNull TextView exploreDescText, @NonNull LinearLayout explorePostsStateLayout,
      @NonNull TextView exploreText, @NonNull ExtendedFloatingActionButton fabAddPost,
      @NonNull TextView feed, @NonNull ConstraintLayout feedContainer,
      @NonNull ContentLoadingProgressBar feedLoader, @NonNull RecyclerView feedRecycler,
      @NonNull CardView followCard, @NonNull TextView followingText,
      @NonNull RecyclerView highlightsRecyclerView, @NonNull TextView highlightsTitle,
      @NonNull TextView myActivity, @NonNull ConstraintLayout myRecentsContainer,
      @NonNull ContentLoadingProgressBar myRecentsLoader, @NonNull TextView noFollowText,
      @NonNull LinearLayout recentsList, @NonNull NestedScrollView scrollview,
      @NonNull TextView seeAll, @NonNull AppCompatImageView subscribeImg,
      @NonNull AppCompatImageView subscribedImg, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabsLayout, @NonNull RayToolbar toolbar,
      @NonNull AppCompatImageView userActions, @NonNull ContentLoadingProgressBar userInfoLoader,
      @NonNull ConstraintLayout userPostsContainer, @NonNull RoundedImageView usernamePostImage,
      @NonNull TextView usernamePostText) {
    this.rootView = rootView;
    this.blockedText = blockedText;
    this.connectCard = connectCard;
    this.connectCardLayout = connectCardLayout;
    this.connectLockedIcon = connectLockedIcon;
    this.connectText = connectText;
    this.emptyPostsState = emptyPostsState;
    this.emptyRecentsState = emptyRecentsState;
    this.exploreDescText = exploreDescText;
    this.explorePostsStateLayout = explorePostsStateLayout;
    this.exploreText = exploreText;
    this.fabAddPost = fabAddPost;
    this.feed = feed;
    this.feedContainer = feedContainer;
    this.feedLoader = feedLoader;
    this.feedRecycler = feedRecycler;
    this.followCard = followCard;
    this.followingText = followingText;
    this.highlightsRecyclerView = highlightsRecyclerView;
    this.highlightsTitle = highlightsTitle;
    this.myActivity = myActivity;
    this.myRecentsContainer = myRecentsContainer;
    this.myRecentsLoader = myRecentsLoader;
    this.noFollowText = noFollowText;
    this.recentsList = recentsList;
    this.scrollview = scrollview;
    this.seeAll = seeAll;
    this.subscribeImg = subscribeImg;
    this.subscribedImg = subscribedImg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
    this.userActions = userActions;
    this.userInfoLoader = userInfoLoader;
    this.userPostsContainer = userPostsContainer;
    this.usernamePostImage = usernamePostImage;
    this.usernamePostText = usernamePostText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no container to build layout parameters from,
    // and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are created for it, but attachToRoot is always
    // false. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_recents, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a view is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, for example one a fragment inflated itself, as long as it
   * contains every required id and is a ConstraintLayout. Otherwise a lookup ends in
   * NullPointerException or the final cast in ClassCastException.
   */
  @NonNull
  public static FragmentRecentsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id that
      // was not found.
      id = R.id.blocked_text;
      TextView blockedText = ViewBindings.findChildViewById(rootView, id);
      if (blockedText == null) {
        // Breaking instead of throwing keeps one error path, after the block, for every lookup.
        break missingId;
      }

      id = R.id.connect_card;
      MaterialCardView connectCard = ViewBindings.findChildViewById(rootView, id);
      if (connectCard == null) {
        break missingId;
      }

      id = R.id.connect_card_layout;
      LinearLayoutCompat connectCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectCardLayout == null) {
        break missingId;
      }

      id = R.id.connect_locked_icon;
      AppCompatImageView connectLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectLockedIcon == null) {
        break missingId;
      }

      id = R.id.connect_text;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.empty_posts_state;
      TextView emptyPostsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyPostsState == null) {
        break missingId;
      }

      id = R.id.empty_recents_state;
      TextView emptyRecentsState = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentsState == null) {
        break missingId;
      }

      id = R.id.explore_desc_text;
      TextView exploreDescText = ViewBindings.findChildViewById(rootView, id);
      if (exploreDescText == null) {
        break missingId;
      }

      id = R.id.explore_posts_state_layout;
      LinearLayout explorePostsStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (explorePostsStateLayout == null) {
        break missingId;
      }

      id = R.id.explore_text;
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.fab_add_post;
      // The lookup's return type follows the declared local type. A view with this id but of
      // another class fails with ClassCastException at this assignment rather than coming back as
      // null.
      ExtendedFloatingActionButton fabAddPost = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPost == null) {
        break missingId;
      }

      id = R.id.feed;
      TextView feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.feed_container;
      ConstraintLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.feed_loader;
      ContentLoadingProgressBar feedLoader = ViewBindings.findChildViewById(rootView, id);
      if (feedLoader == null) {
        break missingId;
      }

      id = R.id.feed_recycler;
      // Example of the reporting: if the layout lacked feed_recycler, every earlier lookup
      // succeeds, id is left as R.id.feed_recycler, and the exception message names that resource.
      RecyclerView feedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedRecycler == null) {
        break missingId;
      }

      id = R.id.follow_card;
      CardView followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.following_text;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.highlights_recycler_view;
      RecyclerView highlightsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsRecyclerView == null) {
        break missingId;
      }

      id = R.id.highlights_title;
      TextView highlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightsTitle == null) {
        break missingId;
      }

      id = R.id.my_activity;
      TextView myActivity = ViewBindings.findChildViewById(rootView, id);
      if (myActivity == null) {
        break missingId;
      }

      id = R.id.my_recents_container;
      // Lookups run in the same order as the constructor parameters. The order only decides which
      // missing id is reported first when several are absent.
      ConstraintLayout myRecentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myRecentsContainer == null) {
        break missingId;
      }

      id = R.id.my_recents_loader;
      ContentLoadingProgressBar myRecentsLoader = ViewBindings.findChildViewById(rootView, id);
      if (myRecentsLoader == null) {
        break missingId;
      }

      id = R.id.no_follow_text;
      TextView noFollowText = ViewBindings.findChildViewById(rootView, id);
      if (noFollowText == null) {
        break missingId;
      }

      id = R.id.recents_list;
      LinearLayout recentsList = ViewBindings.findChildViewById(rootView, id);
      if (recentsList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Each check tests only for null. Visibility and other state of the found view stay as the
      // layout defines them.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.subscribe_img;
      AppCompatImageView subscribeImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImg == null) {
        break missingId;
      }

      id = R.id.subscribed_img;
      AppCompatImageView subscribedImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribedImg == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // This resource id is written in camelCase, unlike the others, so a rename in the layout
      // must match this R field exactly.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // RayToolbar is a class from this library. The same assignment type check applies to it as
      // to the platform views.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_actions;
      AppCompatImageView userActions = ViewBindings.findChildViewById(rootView, id);
      if (userActions == null) {
        break missingId;
      }

      id = R.id.user_info_loader;
      ContentLoadingProgressBar userInfoLoader = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoader == null) {
        break missingId;
      }

      id = R.id.user_posts_container;
      ConstraintLayout userPostsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPostsContainer == null) {
        break missingId;
      }

      id = R.id.username_post_image;
      RoundedImageView usernamePostImage = ViewBindings.findChildViewById(rootView, id);
      if (usernamePostImage == null) {
        break missingId;
      }

      id = R.id.username_post_text;
      // The last required view. Getting past this check means every lookup returned a non-null
      // view.
      TextView usernamePostText = ViewBindings.findChildViewById(rootView, id);
      if (usernamePostText == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root of the wrong class
      // therefore throws ClassCastException rather than the missing-view error.
      return new FragmentRecentsBinding((ConstraintLayout) rootView, blockedText, connectCard,
          connectCardLayout, connectLockedIcon, connectText, emptyPostsState, emptyRecentsState,
          exploreDescText, explorePostsStateLayout, exploreText, fabAddPost, feed, feedContainer,
          feedLoader, feedRecycler, followCard, followingText, highlightsRecyclerView,
          highlightsTitle, myActivity, myRecentsContainer, myRecentsLoader, noFollowText,
          recentsList, scrollview, seeAll, subscribeImg, subscribedImg, swipeRefreshLayout,
          tabsLayout, toolbar, userActions, userInfoLoader, userPostsContainer, usernamePostImage,
          usernamePostText);
    }
    // getResourceName turns the stored id into its full resource name, in package:id/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the first required id, in lookup order, that
    // could not be located.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
