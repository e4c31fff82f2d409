/*
 * Base binding type for the fragment_coworking_my_bookings layout. It exposes a ViewPager2, a
 * TabLayout and a toolbar as final fields and declares no bindable variables, so there is no
 * setter or getter. Static factories inflate the layout or bind an existing view of it. Each
 * overload without a component falls back to DataBindingUtil's default component, and a concrete
 * subclass supplies the views through the protected constructor.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.R;

/**
 * Data binding base for fragment_coworking_my_bookings; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentCoworkingMyBookingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 categoriesPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout categoriesTabLayout;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;


  /**
   * The three views arrive already looked up in the inflated layout and are stored as given.
   * _localFieldCount is passed on to the base class.
   */
  protected FragmentCoworkingMyBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 categoriesPager,
      com.google.android.material.tabs.TabLayout categoriesTabLayout,
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesPager = categoriesPager;
    this.categoriesTabLayout = categoriesTabLayout;
    this.toolbar = toolbar;
  }


  @NonNull
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False only uses root for layout params.
    return ViewDataBinding.<FragmentCoworkingMyBookingsBinding>inflateInternal(inflater, R.layout.fragment_coworking_my_bookings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentCoworkingMyBookingsBinding>inflateInternal(inflater, R.layout.fragment_coworking_my_bookings, null, false, component);
  }

  public static FragmentCoworkingMyBookingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingMyBookingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_coworking_my_bookings for the cast to this type to hold.
    return (FragmentCoworkingMyBookingsBinding)bind(component, view, R.layout.fragment_coworking_my_bookings);
  }
}
