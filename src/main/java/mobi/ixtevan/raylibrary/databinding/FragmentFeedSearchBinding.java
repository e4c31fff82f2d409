/*
 * Binds the feed search layout: two buttons, a RecyclerWithLoaderView, a title bar LinearLayout
 * with a TextView, and a RayToolbar. inflate loads the layout unattached and delegates to bind.
 * bind searches for each child by ID in turn. It either returns a holder with all seven
 * references, root included, or throws naming the first one absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentFeedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accountsSearchBtn;

  @NonNull
  public final RecyclerWithLoaderView searchItemsRecycler;

  @NonNull
  public final Button tagsSearchBtn;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Held directly as a RayToolbar view rather than as a nested binding, so bind only checks that
   * this view exists and not what it contains.
   */
  @NonNull
  public final RayToolbar toolbar;

  private FragmentFeedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountsSearchBtn, @NonNull RecyclerWithLoaderView searchItemsRecycler,
      @NonNull Button tagsSearchBtn, @NonNull LinearLayout titleBarLayout,
      @NonNull TextView titleText, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.accountsSearchBtn = accountsSearchBtn;
    this.searchItemsRecycler = searchItemsRecycler;
    this.tagsSearchBtn = tagsSearchBtn;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout root instead of the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_feed_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If accounts_search_btn and search_items_recycler are present but tags_search_btn is not, the
    // block breaks with id set to R.id.tags_search_btn, and the title bar, title text and toolbar
    // are never looked up.
    missingId: {
      id = R.id.accounts_search_btn;
      Button accountsSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountsSearchBtn == null) {
        break missingId;
      }

      id = R.id.search_items_recycler;
      RecyclerWithLoaderView searchItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchItemsRecycler == null) {
        break missingId;
      }

      id = R.id.tags_search_btn;
      Button tagsSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagsSearchBtn == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns the view cast to the type of the variable, so a view with this
      // ID that is not a RayToolbar fails with a ClassCastException here instead of reaching the
      // null check.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFeedSearchBinding((ConstraintLayout) rootView, accountsSearchBtn,
          searchItemsRecycler, tagsSearchBtn, titleBarLayout, titleText, toolbar);
    }
    // Converts the numeric ID to its resource name, so the exception identifies the layout element
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
