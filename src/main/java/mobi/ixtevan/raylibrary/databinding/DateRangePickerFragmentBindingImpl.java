/*
 * Maps the date range picker's views into slots, keeps a bit set of pending changes and pushes the
 * view model's loading flag into the progress bar. setViewModel and LiveData callbacks set dirty
 * bits and request a rebind. executeBindings later takes and clears those bits, re-reads
 * showLoading from the current view model and re-registers observation of that LiveData in field
 * slot 0. It then hands the LiveData's value to setFadeVisible. Bit 0x1 marks a LiveData change,
 * 0x2 a new view model and 0x4 a full invalidation.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class DateRangePickerFragmentBindingImpl extends DateRangePickerFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout ids to slots in the bindings array. Slots 0 and 1 have no entry here; they are
   * read as mainLayout and loadingProgress.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.legendLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.header_linear_layout, 4);
    sViewsWithIds.put(R.id.booked_unavailable_layout, 5);
    sViewsWithIds.put(R.id.min_max_days_text, 6);
    sViewsWithIds.put(R.id.calendar_view, 7);
    sViewsWithIds.put(R.id.bottom_tab, 8);
    sViewsWithIds.put(R.id.bottom_text, 9);
    sViewsWithIds.put(R.id.number_of_days, 10);
    sViewsWithIds.put(R.id.date_range, 11);
    sViewsWithIds.put(R.id.save_button, 12);
    sViewsWithIds.put(R.id.cal_slot_info_text, 13);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DateRangePickerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: indices 0 through 13, matching the highest slot used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DateRangePickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed fields, matching the single showLoading LiveData that
    // onFieldChange handles in slot 0. The legend slot is wrapped in its own binding, or becomes
    // null if that slot was empty.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (mobi.ixtevan.rayui.calendar.CalendarView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , bindings[2] != null ? CalendarDayLegendBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
        );
    // The tags on these two views are cleared once their slots are filled.
    this.loadingProgress.setTag(null);
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any earlier bits. Since 4 & 0x7 is non-zero, the next
      // pass rebinds everything.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id returns false without storing the value, and
    // a value of the wrong type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the showLoading LiveData registered in executeBindings; changes reported for
        // any other slot are ignored.
        return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
    // Only a whole-object change counts. It sets 0x1 and returns true so that a rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
    java.lang.Boolean viewModelShowLoadingGetValue = null;
    mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.DateRangePickerViewModel viewModel = mViewModel;

    // For example, after setViewModel the bits are 0x2, and 0x2 & 0x7 is non-zero, so the LiveData
    // is read again.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.showLoading
          viewModelShowLoading = viewModel.getShowLoading();
        }
        // Called even when the LiveData is null, so a removed or missing view model still updates
        // what slot 0 observes.
        updateLiveDataRegistration(0, viewModelShowLoading);


        if (viewModelShowLoading != null) {
          // read viewModel.showLoading.getValue()
          viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      mobi.ixtevan.raylibrary.utils.BindingAdaptersKt.setFadeVisible(this.loadingProgress, viewModelShowLoadingGetValue);
    }
  }
}
