/*
 * Gives typed access to the views of the fragment_all_requests_with_filter layout: a pager, its
 * tab strip, a separator and the toolbar. inflate builds the layout, attaches it only if asked,
 * and passes the root to bind. bind looks up each child by ID in turn and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentAllRequestsWithFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 allRequestsPager;

  @NonNull
  public final TabLayout allRequestsTabs;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentAllRequestsWithFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 allRequestsPager, @NonNull TabLayout allRequestsTabs,
      @NonNull View seperatorView, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.allRequestsPager = allRequestsPager;
    this.allRequestsTabs = allRequestsTabs;
    this.seperatorView = seperatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRequestsWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllRequestsWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_requests_with_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRequestsWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID.
    missingId: {
      id = R.id.all_requests_pager;
      ViewPager2 allRequestsPager = ViewBindings.findChildViewById(rootView, id);
      if (allRequestsPager == null) {
        break missingId;
      }

      id = R.id.all_requests_tabs;
      TabLayout allRequestsTabs = ViewBindings.findChildViewById(rootView, id);
      if (allRequestsTabs == null) {
        break missingId;
      }

      id = R.id.seperator_view;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned straight to a RayToolbar, so a view of another type under this ID
      // causes a ClassCastException instead of a null.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAllRequestsWithFilterBinding((ConstraintLayout) rootView, allRequestsPager,
          allRequestsTabs, seperatorView, toolbar);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
