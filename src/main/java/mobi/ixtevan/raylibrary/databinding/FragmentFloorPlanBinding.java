/*
 * Gives typed references to the toolbar, WebView, progress bar and TouchImageView of
 * fragment_floor_plan. inflate builds the view tree and hands it to bind. bind resolves the four
 * children by id and fails on the first one absent. getRoot returns the LinearLayout at the top of
 * the tree.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_floor_plan.
 */
public final class FragmentFloorPlanBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.TouchImageView floorPlanImage;

  private FragmentFloorPlanBinding(@NonNull android.widget.LinearLayout rootView, @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar, @NonNull android.webkit.WebView webView, @NonNull android.widget.ProgressBar loadingProgress, @NonNull mobi.ixtevan.raylibrary.view.TouchImageView floorPlanImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.loadingProgress = loadingProgress;
    this.floorPlanImage = floorPlanImage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given container
    // LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so the parent only supplies LayoutParams; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.fragment_floor_plan, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as toolbar, web_view, loading_progress, floor_plan_image. Because id is set
    // before each one, a break leaves it holding the first id not found.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      android.widget.ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.floor_plan_image;
      mobi.ixtevan.raylibrary.view.TouchImageView floorPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (floorPlanImage == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentFloorPlanBinding((android.widget.LinearLayout) rootView, toolbar, webView, loadingProgress, floorPlanImage);
    }
    // The numeric id becomes a resource name so the NullPointerException message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
