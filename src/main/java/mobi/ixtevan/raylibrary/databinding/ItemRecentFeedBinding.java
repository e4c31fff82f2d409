/*
 * Wraps the recent feed row, whose FrameLayout root holds the FeedPostView that callers reach
 * through feedPostView. The inflate overloads end in bind, which looks that view up by id and
 * builds the binding only once it is found. getRoot hands back the FrameLayout for adding to a
 * parent.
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
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView;

/**
 * View binding for item_recent_feed.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ItemRecentFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeedPostView feedPostView;

  private ItemRecentFeedBinding(@NonNull FrameLayout rootView, @NonNull FeedPostView feedPostView) {
    this.rootView = rootView;
    this.feedPostView = feedPostView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the row root, not the parent, is what bind receives; the
    // parent only shapes its layout params. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_recent_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_post_view;
      FeedPostView feedPostView = ViewBindings.findChildViewById(rootView, id);
      if (feedPostView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new ItemRecentFeedBinding((FrameLayout) rootView, feedPostView);
    }
    // getResourceName gives the full name of feed_post_view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
