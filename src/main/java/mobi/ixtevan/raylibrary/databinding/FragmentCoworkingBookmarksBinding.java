/*
 * Base binding type for the fragment_coworking_bookmarks layout. It holds final references to six
 * views and one bindable view model, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. A concrete subclass fills the view fields through the
 * protected constructor and implements setViewModel. getViewModel simply returns whatever is
 * stored in mViewModel. Each factory ends in a call that passes
 * R.layout.fragment_coworking_bookmarks, so a view given to bind must come from that layout.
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
 * Data binding base for fragment_coworking_bookmarks; the generated Impl subclass holds the actual binding logic.
 */
public abstract class FragmentCoworkingBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView bookmarksListRecycler;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView noDataImage;

  @NonNull
  public final android.widget.LinearLayout noDataLayout;

  @NonNull
  public final android.widget.TextView noDataText;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @Bindable
  protected mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * tracks. The view arguments are stored unchanged and are declared non-null.
   */
  protected FragmentCoworkingBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView bookmarksListRecycler,
      android.widget.ProgressBar loadingProgress,
      androidx.appcompat.widget.AppCompatImageView noDataImage,
      android.widget.LinearLayout noDataLayout,
      android.widget.TextView noDataText,
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarksListRecycler = bookmarksListRecycler;
    this.loadingProgress = loadingProgress;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel viewModel);

  @Nullable
  public mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentCoworkingBookmarksBinding>inflateInternal(inflater, R.layout.fragment_coworking_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentCoworkingBookmarksBinding>inflateInternal(inflater, R.layout.fragment_coworking_bookmarks, null, false, component);
  }

  public static FragmentCoworkingBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_coworking_bookmarks for the cast to this type to hold.
    return (FragmentCoworkingBookmarksBinding)bind(component, view, R.layout.fragment_coworking_bookmarks);
  }
}
