/*
 * Fills the details screen from BookViewModel: each pass reads viewModel.coworking, a LiveData,
 * and pushes its image url, location, capacity and bookmark state into the views. mDirtyFlags
 * keeps one bit per source: 0x1 when the coworking value changed, 0x2 for a new view model and 0x4
 * for a full refresh. setViewModel and the LiveData callback in onFieldChange set bits and lead to
 * a rebind. executeBindings takes and clears the bits under the lock, then re-registers the
 * LiveData as local field 0, so a swapped model moves the observer with it.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;

/**
 * Binding of the space details: the image, bookmark, location and capacity follow the view
 * model's coworking.
 */
public class FragmentBookingDetails2BindingImpl extends FragmentBookingDetails2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 are found by id. Slots 0 to 4 are the root and the views that carry
        // expressions, which mapBindings finds through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.capacity_image, 6);
        sViewsWithIds.put(R.id.price_layout, 7);
        sViewsWithIds.put(R.id.info_card, 8);
        sViewsWithIds.put(R.id.booking_fields_recycler, 9);
        sViewsWithIds.put(R.id.go_to_book_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentBookingDetails2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetails2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is viewModel.coworking.
        super(bindingComponent, root, 1
            , (mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (bindings[8] != null) ? mobi.ixtevan.raylibrary.databinding.MaterialInfoCardBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.bookmarkImage.setTag(null);
        this.capacityText.setTag(null);
        this.coworkingImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags, set just before this body ran, with 0x4 and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask that executeBindings tests, so a new model makes the
            // next pass reread coworking and move the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoworking((androidx.lifecycle.LiveData<Coworking>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoworking(androidx.lifecycle.LiveData<Coworking> ViewModelCoworking, int fieldId) {
        // A change in the LiveData's value arrives here as BR._all. Returning true after setting
        // bit 0x1 makes the base class schedule a rebind.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during this pass sets
            // new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Coworking> viewModelCoworking = null;
        Coworking viewModelCoworkingGetValue = null;
        java.lang.String viewModelCoworkingImageUrl = null;
        java.lang.String viewModelCoworkingLocationDescription = null;
        java.lang.String viewModelCoworkingCapacity = null;
        BookViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.coworking
                    viewModelCoworking = viewModel.getCoworking();
                }
                // Observes the current coworking LiveData as local field 0 and drops any earlier
                // registration; with null, nothing is observed. LiveData is observed through the
                // binding's lifecycle owner, so updates arrive only once setLifecycleOwner has
                // been called.
                updateLiveDataRegistration(0, viewModelCoworking);

                if (viewModelCoworking != null) {
                    // read viewModel.coworking.getValue()
                    viewModelCoworkingGetValue = viewModelCoworking.getValue();
                }
                // With no model, no LiveData or no value yet, all three strings stay null. The
                // image binder then gets a null url and both texts are cleared.
                if (viewModelCoworkingGetValue != null) {
                    viewModelCoworkingImageUrl = viewModelCoworkingGetValue.getImageUrl();
                    viewModelCoworkingLocationDescription = viewModelCoworkingGetValue.getLocationDescription();
                    // Concatenation turns the capacity into text; for example, a capacity of 12
                    // becomes "12".
                    viewModelCoworkingCapacity = "" + viewModelCoworkingGetValue.getCapacity();
                }
        }
        // This uses the same mask as above, so any dirty bit reapplies every value; no single view
        // is updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {
            mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindImage(this.coworkingImage, viewModelCoworkingImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCoworkingLocationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityText, viewModelCoworkingCapacity);
            // The bookmark adapter takes a non-null coworking.
            if (viewModelCoworkingGetValue != null) {
                mobi.ixtevan.raylibrary.features.coworking.utils.BindingUtilsKt.bindBookmarkStatusImage(this.bookmarkImage, viewModelCoworkingGetValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coworking
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
