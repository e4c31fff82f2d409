/*
 * Binds a header with a ViewPager and a CirclePageIndicator inside a FrameLayout root. inflate
 * hands the fresh tree to bind, which fetches the pager and then the indicator. bind wraps them
 * with the root in a holder whose fields never change after construction.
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
import androidx.viewpager.widget.ViewPager;
import com.viewpagerindicator.CirclePageIndicator;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for news_list_header.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class NewsListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found before pagerIndicator, so if both are absent only header_pager is reported.
   */
  @NonNull
  public final ViewPager headerPager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  private NewsListHeaderBinding(@NonNull FrameLayout rootView, @NonNull ViewPager headerPager, @NonNull CirclePageIndicator pagerIndicator) {
    this.rootView = rootView;
    this.headerPager = headerPager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the header comes back detached, ready for a caller to add elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the branch below adds root to parent only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.news_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, which lets the throw below report the view that
      // failed.
      id = R.id.header_pager;
      ViewPager headerPager = ViewBindings.findChildViewById(rootView, id);
      if (headerPager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException.
      return new NewsListHeaderBinding((FrameLayout) rootView, headerPager, pagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
