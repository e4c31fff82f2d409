/*
 * Binds the connect screen layout to typed fields for its root LinearLayout and three required
 * children: a pending-requests banner, a loader-backed recycler and a title separator. Both
 * inflate overloads inflate R.layout.fragment_connect and pass the result to bind. Only bind
 * builds an instance, and it does so only after every lookup succeeds, so a binding never holds a
 * null view.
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

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.connect.ui.customviews.PendingRequestsBannerView;

public final class FragmentConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PendingRequestsBannerView pendingBannerView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final View seperatorViewTitle;

  /**
   * Private, so bind is the only way to get an instance and every field is already checked when it
   * is set.
   */
  private FragmentConnectBinding(@NonNull LinearLayout rootView,
      @NonNull PendingRequestsBannerView pendingBannerView,
      @NonNull RecyclerWithLoaderView recycler, @NonNull View seperatorViewTitle) {
    this.rootView = rootView;
    this.pendingBannerView = pendingBannerView;
    this.recycler = recycler;
    this.seperatorViewTitle = seperatorViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned View is the layout root itself rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.pending_banner_view;
      PendingRequestsBannerView pendingBannerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingBannerView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seperator_view_title;
      View seperatorViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (seperatorViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentConnectBinding((LinearLayout) rootView, pendingBannerView, recycler,
          seperatorViewTitle);
    }
    // id still holds the ID whose lookup broke out. For example, if only the recycler is absent it
    // is R.id.recycler, and getResourceName expands it to a full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
