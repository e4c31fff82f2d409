/*
 * Binds fragment_my_recents to a holder with a LinearLayout root plus recycler and toolbar fields.
 * inflate always builds the tree unattached, and bind then resolves the two children by id in a
 * fixed order.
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
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_my_recents.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentMyRecentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentMyRecentsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerWithLoaderView recycler,
      @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRecentsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw names the view that failed. recycler is
    // checked before toolbar, so when both are absent the message names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyRecentsBinding((LinearLayout) rootView, recycler, toolbar);
    }
    // getResourceName returns the id's full name in package:id/name form, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
