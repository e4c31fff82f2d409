/*
 * Binds view_images_slider to a holder with its ConstraintLayout root, a CirclePageIndicator and a
 * ViewPager. inflate builds the tree and calls bind, which requires both children and throws
 * naming the first one missing.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for {@link mobi.ixtevan.raylibrary.R.layout#view_images_slider}.
 */
@SuppressWarnings("all")
public final class ViewImagesSliderBinding implements ViewBinding {
  
  public final CirclePageIndicator pageIndicator;
  public final ViewPager viewPager;
  private final ConstraintLayout rootView;
  
  /**
   * Private, so each instance comes from bind after both lookups have succeeded.
   */
  private ViewImagesSliderBinding(ConstraintLayout rootView, CirclePageIndicator pageIndicator, ViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  public static ViewImagesSliderBinding inflate(LayoutInflater inflater) {
    // Detached inflation: null parent and no attach.
    return inflate(inflater, null, false);
  }
  
  public static ViewImagesSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true the addView below attaches
    // the root, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_images_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ViewImagesSliderBinding bind(View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, so when both views are missing the message names
      // page_indicator.
      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewImagesSliderBinding((ConstraintLayout) rootView, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

