/*
 * Binds the landlord units layout, exposing five child views as final fields: recycler, two
 * separators, a tab layout and the toolbar. The inflate overloads produce the root view and
 * delegate to bind. bind looks up each ID in a fixed order and constructs the binding only once
 * all five are found. The first absent ID is reported in a NullPointerException.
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

public final class FragmentLandlordUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerWithLoaderView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  /**
   * Material TabLayout reference. The binding only stores it and sets up no tabs.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Called solely from bind with five non-null views, so each field assignment below stores a
   * found view.
   */
  private FragmentLandlordUnitsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLandlordUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlordUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's root as the returned view,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_landlord_units, parent, false);
    // parent must be non-null here; it is attached before bind runs, so a lookup failure leaves it
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandlordUnitsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block funnels every failed check to one error path. id records which lookup
    // broke out, so if only toolbar is missing the message names toolbar after the first four
    // lookups succeed.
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

      // Needs the root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentLandlordUnitsBinding((ConstraintLayout) rootView, recycler, separator,
          separator2, tabLayout, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
