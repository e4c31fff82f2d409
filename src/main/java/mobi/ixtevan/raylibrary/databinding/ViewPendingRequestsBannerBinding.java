/*
 * Wraps the view_pending_requests_banner layout, giving typed, non-null references to its image,
 * title, subtitle and count views under a ConstraintLayout root. Both inflate overloads funnel
 * into bind. bind looks up each child by id in a fixed order and builds the binding only once all
 * four are found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * View binding for view_pending_requests_banner.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class ViewPendingRequestsBannerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and cast from the view given to bind, so that view must
   * be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView connectRequestImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView countText;

  private ViewPendingRequestsBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView connectRequestImage, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView countText) {
    this.rootView = rootView;
    this.connectRequestImage = connectRequestImage;
    this.title = title;
    this.subtitle = subtitle;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPendingRequestsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPendingRequestsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_pending_requests_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPendingRequestsBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found;
    // findChildViewById searches below the root, not the root itself.
    missingId: {
      id = R.id.connect_request_image;
      CustomImageView connectRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (connectRequestImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ViewPendingRequestsBannerBinding((ConstraintLayout) rootView, connectRequestImage, title, subtitle, countText);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing count view
    // gives a message ending in id/count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
