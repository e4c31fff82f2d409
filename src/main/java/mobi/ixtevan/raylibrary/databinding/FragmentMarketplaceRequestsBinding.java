/*
 * Binds the marketplace requests layout, a ConstraintLayout root with seven required children, to
 * final typed fields. inflate loads the layout and hands its root to bind. bind checks each child
 * in a fixed order and either builds the binding through the private constructor or throws, naming
 * the first absent id. getRoot returns the same root view that bind received.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentMarketplaceRequestsBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, whose return type narrows View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnMyBookings;

  @NonNull
  public final ConstraintLayout btnMyViewingRequests;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final ImageView forwardArrow2;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentMarketplaceRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnMyBookings, @NonNull ConstraintLayout btnMyViewingRequests,
      @NonNull ImageView forwardArrow, @NonNull ImageView forwardArrow2, @NonNull View separator1,
      @NonNull View separator2, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.btnMyBookings = btnMyBookings;
    this.btnMyViewingRequests = btnMyViewingRequests;
    this.forwardArrow = forwardArrow;
    this.forwardArrow2 = forwardArrow2;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating without a container; the root is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // root itself and bind receives the layout's top view, not the parent.
    View root = inflater.inflate(R.layout.fragment_marketplace_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceRequestsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnMyBookings;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which sends control to the exception below.
      ConstraintLayout btnMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBookings == null) {
        break missingId;
      }

      id = R.id.btnMyViewingRequests;
      ConstraintLayout btnMyViewingRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnMyViewingRequests == null) {
        break missingId;
      }

      id = R.id.forwardArrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.forwardArrow2;
      ImageView forwardArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow2 == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentMarketplaceRequestsBinding((ConstraintLayout) rootView, btnMyBookings,
          btnMyViewingRequests, forwardArrow, forwardArrow2, separator1, separator2, toolbar);
    }
    // getResourceName gives a name like package:id/forwardArrow2, so a missing forwardArrow2
    // yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
