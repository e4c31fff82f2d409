/*
 * Finds and holds the two child views of fragment_news_view_pager under its LinearLayout root,
 * without data binding. inflate creates the view and passes it to bind. bind looks up each
 * required child by id and builds the holder only if both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Holds the views of R.layout.fragment_news_view_pager: the toolbar and the pager of news details.
 */
public final class FragmentNewsViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 newsDetailsViewpager;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentNewsViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 newsDetailsViewpager, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.newsDetailsViewpager = newsDetailsViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind always receives the layout's own root. When
    // attachToParent is true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing one in it for the message below.
    missingId: {
      id = R.id.news_details_viewpager;
      ViewPager2 newsDetailsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentNewsViewPagerBinding((LinearLayout) rootView, newsDetailsViewpager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
