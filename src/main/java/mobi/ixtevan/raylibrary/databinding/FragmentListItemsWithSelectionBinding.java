/*
 * Declares the typed view fields and the view-model slot for fragment_list_items_with_selection,
 * and leaves setViewModel to FragmentListItemsWithSelectionBindingImpl. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * When the caller passes no component, DataBindingUtil's default component is used. The
 * constructor assigns each view field once, and the fields are final after that.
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
 * Data binding base for fragment_list_items_with_selection; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentListItemsWithSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout addItemLayout;

  @NonNull
  public final android.widget.TextView addItemsText;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmBtn;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView listItemsRecycler;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView selectionListItemsRecycler;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks by local field id. It
   * is 1 in FragmentListItemsWithSelectionBindingImpl, where that source is showLoading.
   */
  protected FragmentListItemsWithSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addItemLayout,
      android.widget.TextView addItemsText,
      com.google.android.material.button.MaterialButton confirmBtn,
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView listItemsRecycler,
      android.widget.ProgressBar loadingProgress,
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView selectionListItemsRecycler,
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemLayout = addItemLayout;
    this.addItemsText = addItemsText;
    this.confirmBtn = confirmBtn;
    this.listItemsRecycler = listItemsRecycler;
    this.loadingProgress = loadingProgress;
    this.selectionListItemsRecycler = selectionListItemsRecycler;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; it does not touch
   * the views at once.
   */
  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have no custom
    // DataBindingComponent can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_list_items_with_selection into root, attaches it
    // only when attachToRoot is true, and returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentListItemsWithSelectionBinding>inflateInternal(inflater, R.layout.fragment_list_items_with_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListItemsWithSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentListItemsWithSelectionBinding>inflateInternal(inflater, R.layout.fragment_list_items_with_selection, null, false, component);
  }

  public static FragmentListItemsWithSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListItemsWithSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast relies on the library returning a binding
    // of this class for this layout id.
    return (FragmentListItemsWithSelectionBinding)bind(component, view, R.layout.fragment_list_items_with_selection);
  }
}
