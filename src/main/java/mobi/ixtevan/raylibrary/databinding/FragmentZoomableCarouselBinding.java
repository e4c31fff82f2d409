/*
 * Gives typed access to a carousel layout whose FrameLayout root holds a ViewPager and its
 * CirclePageIndicator. inflate creates the layout without attaching, adds it to a parent when
 * asked, and passes the root to bind. bind finds both views by id or throws naming the first one
 * it could not find.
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
 * View binding for layout fragment_zoomable_carousel: the root and every child view with an id.
 */
public final class FragmentZoomableCarouselBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentZoomableCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator pageIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomableCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomableCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // FrameLayout; attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_zoomable_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomableCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Example: if pageIndicator is found but viewPager is not, id ends as R.id.viewPager and the
      // exception names it.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views were found; the cast fails if the root is not a FrameLayout.
      return new FragmentZoomableCarouselBinding((FrameLayout) rootView, pageIndicator, viewPager);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
