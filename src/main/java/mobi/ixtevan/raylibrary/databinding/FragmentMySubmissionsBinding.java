/*
 * Exposes typed fields for the chip filters, the swipe-refresh list, the empty-state text and the
 * toolbar of fragment_my_submissions, together with a MySubmissionsViewModel slot. Its setter is
 * implemented in FragmentMySubmissionsBindingImpl. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component unless one is passed. The constructor assigns each view
 * field once.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Data-binding base for fragment_my_submissions, the list of one feature's sent or received
 * requests.
 */
public abstract class FragmentMySubmissionsBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor from the subclass's bindings array; noDataText is
   * also shown and hidden by showNoData there.
   */
  public final Chip allChip;
  public final Chip archivedChip;
  public final ChipGroup chipGroup;
  public final TextView noDataText;
  public final Chip openChip;
  public final RecyclerWithLoaderView submissionsRecycler;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RayToolbar toolbar;

  @Bindable
  protected MySubmissionsViewModel mViewModel;

  /**
   * The subclass passes a _localFieldCount of 2, one for each observed LiveData (showLoading and
   * showNoData).
   */
  protected FragmentMySubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip allChip, Chip archivedChip, ChipGroup chipGroup, TextView noDataText, Chip openChip,
      RecyclerWithLoaderView submissionsRecycler, SwipeRefreshLayout swipeRefreshLayout,
      RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allChip = allChip;
    this.archivedChip = archivedChip;
    this.chipGroup = chipGroup;
    this.noDataText = noDataText;
    this.openChip = openChip;
    this.submissionsRecycler = submissionsRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MySubmissionsViewModel viewModel);

  public MySubmissionsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMySubmissionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers without a custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySubmissionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_my_submissions into root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentMySubmissionsBinding>inflateInternal(inflater, R.layout.fragment_my_submissions, root, attachToRoot, component);
  }

  public static FragmentMySubmissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySubmissionsBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentMySubmissionsBinding>inflateInternal(inflater, R.layout.fragment_my_submissions, null, false, component);
  }

  public static FragmentMySubmissionsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySubmissionsBinding bind(View view, Object component) {
    // The cast assumes view is the root of fragment_my_submissions.
    return (FragmentMySubmissionsBinding)bind(component, view, R.layout.fragment_my_submissions);
  }
}
