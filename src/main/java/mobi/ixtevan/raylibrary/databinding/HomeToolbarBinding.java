/*
 * Holds typed references to the views of the home_toolbar layout, whose root is a RayToolbar. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind looks up each required
 * child by id and throws, naming the first one it does not find; otherwise it builds the immutable
 * holder. Callers then read the public fields or getRoot to place and fill the toolbar.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final RayToolbar rootView;

  @NonNull
  public final RoundedImageView imageViewDomain;

  @NonNull
  public final RoundedImageView imageViewProfile;

  @NonNull
  public final TextView textViewCompanyName;

  @NonNull
  public final TextView textViewWelcome;

  /**
   * Same object as rootView: the layout's root is the toolbar itself, so bind takes it by casting
   * the root instead of by a child lookup.
   */
  @NonNull
  public final RayToolbar toolbar;

  private HomeToolbarBinding(@NonNull RayToolbar rootView,
      @NonNull RoundedImageView imageViewDomain, @NonNull RoundedImageView imageViewProfile,
      @NonNull TextView textViewCompanyName, @NonNull TextView textViewWelcome,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewDomain = imageViewDomain;
    this.imageViewProfile = imageViewProfile;
    this.textViewCompanyName = textViewCompanyName;
    this.textViewWelcome = textViewWelcome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RayToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // cannot run.
    View root = inflater.inflate(R.layout.home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. On a break, id therefore still holds the first
    // missing view's id for the error below, and the views are checked in the order written.
    missingId: {
      id = R.id.imageView_domain;
      RoundedImageView imageViewDomain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDomain == null) {
        break missingId;
      }

      id = R.id.imageView_profile;
      RoundedImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textView_company_name;
      TextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompanyName == null) {
        break missingId;
      }

      id = R.id.textView_welcome;
      TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome == null) {
        break missingId;
      }

      // A root that is not a RayToolbar fails at this cast with a ClassCastException, not with the
      // missing-view message.
      RayToolbar toolbar = (RayToolbar) rootView;

      return new HomeToolbarBinding((RayToolbar) rootView, imageViewDomain, imageViewProfile,
          textViewCompanyName, textViewWelcome, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
