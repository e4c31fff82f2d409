/*
 * Exposes the views of fragment_news to fragment code and holds the NewsViewModel variable for
 * data binding. The subclass constructor locates the views in the inflated layout and passes them
 * in. The fields are final, so they point at the same views for the binding's whole life. Callers
 * create an instance through the static inflate or bind methods, all keyed to
 * R.layout.fragment_news, and then hand a view model to setViewModel.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Binding for fragment_news: the toolbar, banner cards, category chips, the news list, its error and
 * empty texts, and a single bindable view model.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerCardsList;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final HorizontalScrollView chipsScroll;

  @NonNull
  public final TextView errorDataText;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView noDataDescText;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; the subclass reads it during
   * each binding pass.
   */
  @Bindable
  protected NewsViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observable fields the subclass may watch. The seven views
   * follow in the alphabetical order of their field names.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bannerCardsList, ChipGroup categoriesChipGroup, HorizontalScrollView chipsScroll, TextView errorDataText, RecyclerView newsList, TextView noDataDescText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCardsList = bannerCardsList;
    this.categoriesChipGroup = categoriesChipGroup;
    this.chipsScroll = chipsScroll;
    this.errorDataText = errorDataText;
    this.newsList = newsList;
    this.noDataDescText = noDataDescText;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted; the loader and the empty text are then bound from null values.
   */
  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_news with the given component and casts the result to this type;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, so the view must come from fragment_news for the
    // layout id to match.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
