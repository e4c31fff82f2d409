/*
 * Binds the home screen layout: inflate produces the view tree, and bind collects its children
 * into final fields before constructing the binding. The toolbar is its own layout, so its view is
 * found here and handed to HomeToolbarBinding.bind, which does its own lookups. This binding then
 * holds that nested binding rather than the raw toolbar view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final LinearLayout relativeLayoutHomeActivityScreen;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  /**
   * A nested binding, not a view; reach the toolbar's inner views through the fields of this
   * nested binding.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBarHome,
      @NonNull LinearLayout relativeLayoutHomeActivityScreen, @NonNull NestedScrollView scrollView,
      @NonNull View separator, @NonNull HomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.mainLayout = mainLayout;
    this.progressBarHome = progressBarHome;
    this.relativeLayoutHomeActivityScreen = relativeLayoutHomeActivityScreen;
    this.scrollView = scrollView;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind gets the inflated root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path with id naming the missing view; lookups run
    // in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no lookup or null check applies to it.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar_home;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.relative_layout_home_activity_screen;
      LinearLayout relativeLayoutHomeActivityScreen = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHomeActivityScreen == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check. Failures inside the toolbar's own lookups come out of
      // HomeToolbarBinding.bind, not from this method's error path.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      return new ActivityHomeBinding((ConstraintLayout) rootView, container, mainLayout,
          progressBarHome, relativeLayoutHomeActivityScreen, scrollView, separator,
          binding_toolbar);
    }
    // Converts the id of the failed lookup into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
