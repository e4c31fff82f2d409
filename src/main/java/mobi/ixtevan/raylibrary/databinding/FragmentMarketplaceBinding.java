/*
 * Binds the marketplace layout to typed references: inflate loads the layout resource, bind finds
 * each of the five required children by id, and the private constructor stores them in final
 * fields so callers skip repeated lookups. Every instance comes from bind, so one exists only when
 * all five children were found and the root is a ConstraintLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentMarketplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMyRequests;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentMarketplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMyRequests, @NonNull RecyclerWithLoaderView recycler,
      @NonNull View separator, @NonNull View separator2, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.btnMyRequests = btnMyRequests;
    this.recycler = recycler;
    this.separator = separator;
    this.separator2 = separator2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_* attributes, and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params for it; attaching by hand below keeps
    // the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_marketplace, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // id is set before each search, so on a break it names the first missing view in this
    // sequence; if recycler and toolbar are both absent, the message names recycler. Only success
    // returns from inside the block.
    missingId: {
      id = R.id.btnMyRequests;
      AppCompatTextView btnMyRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnMyRequests == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      return new FragmentMarketplaceBinding((ConstraintLayout) rootView, btnMyRequests, recycler,
          separator, separator2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
