/*
 * Binds the landlord dues layout. inflate creates the view tree and hands its root to bind, which
 * looks up five child views by ID and builds the binding from them through the private
 * constructor. The fields are final and fixed at construction. A missing view aborts bind with a
 * NullPointerException that names its resource.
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

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentLandlordDuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  /**
   * separator and separator2 are plain View references, so bind accepts any view class under those
   * two IDs.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RayToolbar toolbar;

  private FragmentLandlordDuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerWithLoaderView recycler, @NonNull View separator, @NonNull View separator2,
      @NonNull TabLayout tabLayout, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.separator = separator;
    this.separator2 = separator2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandlordDuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordDuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, if requested, happens on the next line
    // through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_landlord_dues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandlordDuesBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the failing lookup's ID. For example, with recycler, separator and
    // separator2 found but tabLayout missing, id equals R.id.tabLayout, toolbar is never searched,
    // and the message names the tabLayout resource.
    missingId: {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentLandlordDuesBinding((ConstraintLayout) rootView, recycler, separator,
          separator2, tabLayout, toolbar);
    }
    // Resolves the numeric ID to its resource name so the exception text identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
