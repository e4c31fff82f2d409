/*
 * Concrete binding for fragment_news that drives a loading indicator and an empty-state text from
 * two LiveData values of the view model. setViewModel, invalidateAll and the two LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes the
 * mask, reads the view model's showLoading and showNoData, and re-registers observers on them. It
 * then passes their values to setFadeVisible. The observers use local field ids 0 and 1, which is
 * how onFieldChange tells the two LiveData apart.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

/**
 * The dirty flags decide what is rebound. Bit 0x1 is the showLoading LiveData, 0x2 showNoData, 0x4
 * the view model, and 0x8 the full invalidation.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions go to slots 3 to 8. Slots 0 to 2 hold the
        // root, the empty-state text and the progress bar, which carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.banner_cards_list, 4);
        sViewsWithIds.put(R.id.chips_scroll, 5);
        sViewsWithIds.put(R.id.categories_chip_group, 6);
        sViewsWithIds.put(R.id.news_list, 7);
        sViewsWithIds.put(R.id.error_data_text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the highest slot assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots used by
        // updateLiveDataRegistration with ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags of the three views mapBindings found without an id entry, once
        // they are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.noDataDescText.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the loader and the empty text are set even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 was registered on showLoading and 1 on showNoData in
                // executeBindings.
                return onChangeViewModelShowLoading((mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNoData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the loader dirty. Any other field id is
        // ignored, and false tells the caller nothing needs rebinding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNoData = null;
        java.lang.Boolean viewModelShowNoDataGetValue = null;
        mobi.ixtevan.raylibrary.features.news.ui.NewsViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so any change re-reads both LiveData and re-applies both
        // views. Example: showNoData emits and bit 0x2 is set; the pass still fetches showLoading
        // and sets the progress bar again.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Called even with null, which drops the observer kept on a LiveData from an
                // earlier view model. Otherwise it ties local field 0 to this LiveData, so its
                // changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelShowLoading);
                if (viewModelShowLoading != null) {
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.showNoData
                    viewModelShowNoData = viewModel.getShowNoData();
                }
                updateLiveDataRegistration(1, viewModelShowNoData);
                if (viewModelShowNoData != null) {
                    viewModelShowNoDataGetValue = viewModelShowNoData.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null view model, or a LiveData holding no value, leaves the Boolean null, and
            // setFadeVisible receives that null.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView2, viewModelShowLoadingGetValue);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.noDataDescText, viewModelShowNoDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
