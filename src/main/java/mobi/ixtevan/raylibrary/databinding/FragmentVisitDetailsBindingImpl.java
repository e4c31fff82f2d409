/*
 * Binds the visit-details screen to a VisitDetailsViewModel and also drives the included
 * item_visit_details layout. The constructor maps the inflated view tree into a 28-slot array and
 * hands the typed views to the superclass. It then clears their tags and calls invalidateAll so
 * that the first pass binds everything. A dirty bit mask records what changed: setViewModel sets
 * 0x10, LiveData observers for visitItem, showLoading and termsAndConditions set 0x2, 0x4 and 0x8
 * through onFieldChange, and the included binding sets 0x1. executeBindings takes and clears the
 * mask under the object lock, reads only the inputs whose bits are set, re-registers observers,
 * writes the views and finally runs the included binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsViewModel;

public class FragmentVisitDetailsBindingImpl extends FragmentVisitDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 28 binding slots, indices 0 to 27, which is the same count later passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The LinearLayout in slot 1 hosts the item_visit_details include, whose binding object is
        // stored in slot 20.
        sIncludes.setIncludes(1, 
            new String[] {"item_visit_details"},
            new int[] {20},
            new int[] {R.layout.item_visit_details});
        // Views that have ids but no binding expressions take slots 21 to 27, and the constructor
        // picks them out of the array by these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.visit_divider, 22);
        sViewsWithIds.put(R.id.share_button, 23);
        sViewsWithIds.put(R.id.share_button_helper_text, 24);
        sViewsWithIds.put(R.id.admin_layout, 25);
        sViewsWithIds.put(R.id.reject_visit_btn, 26);
        sViewsWithIds.put(R.id.approve_visit_btn, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView19;

    public FragmentVisitDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 28-element array, using the
        // include and id tables above to decide each view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentVisitDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, slots 0 to 3, matching the cases in
        // onFieldChange. The casts are positional, so their order must match the superclass
        // constructor's parameter list.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (mobi.ixtevan.raylibrary.databinding.ItemVisitDetailsBinding) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.divider.MaterialDivider) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.divider.MaterialDivider) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.divider.MaterialDivider) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.divider.MaterialDivider) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Links the included item binding to this one as its container, so the two share
        // rebinding.
        setContainedBinding(this.itemVisit);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the placeholder tag that mapBindings used to find this view, now that a direct
        // reference is held.
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.ProgressBar) bindings[19];
        this.mboundView19.setTag(null);
        this.qrcodeImage.setTag(null);
        this.qrcodeLayout.setTag(null);
        this.qrcodeText.setTag(null);
        this.termsDescriptionText.setTag(null);
        this.termsTitleText.setTag(null);
        this.vehiclesCountText.setTag(null);
        this.vehiclesDivider.setTag(null);
        this.vehiclesRecycler.setTag(null);
        this.visitCategoryDivider.setTag(null);
        this.visitCategoryText.setTag(null);
        this.visitCategoryTitleText.setTag(null);
        this.visitItemLayout.setTag(null);
        this.visitPurposeDivider.setTag(null);
        this.visitPurposeText.setTag(null);
        this.visitPurposeTitleText.setTag(null);
        this.visitorsCountText.setTag(null);
        this.visitorsDivider.setTag(null);
        this.visitorsRecycler.setTag(null);
        // Stores this binding on the root view so that later lookups from the view return this
        // object.
        setRootTag(root);
        // Schedules the first pass with the full-refresh flag set, so every view gets a value even
        // before any input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 is the full-refresh flag, and every group mask tested
                // in executeBindings (0x3e, 0x30, 0x32, 0x34, 0x38) contains it, so one pass
                // recomputes every group.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too; otherwise its views would keep stale values
        // after a full refresh of this screen.
        itemVisit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending here; only when the mask is zero does the answer
            // depend on the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemVisit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VisitDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisitDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is contained in every view-model group mask, so replacing the view model, even
            // with null, recomputes all derived views on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that LiveData observed inside the included layout follows the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        itemVisit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration (1 to 3) or the included
        // binding's slot (0). Unknown slots return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisit((mobi.ixtevan.raylibrary.databinding.ItemVisitDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisitItem((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTermsAndConditions((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVisit(mobi.ixtevan.raylibrary.databinding.ItemVisitDetailsBinding ItemVisit, int fieldId) {
        // Only a whole-object change (BR._all) marks this dirty. Any narrower property id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitItem(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem> ViewModelVisitItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAndConditions(androidx.lifecycle.LiveData<java.lang.String> ViewModelTermsAndConditions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetVisitItemCode = null;
        boolean viewModelShowQrInfo = false;
        boolean viewModelGetShowLoadingBoolean = false;
        java.lang.Boolean viewModelGetShowLoadingGetValue = null;
        java.lang.String viewModelGetVisitItemVisitPurpose = null;
        boolean viewModelIsEmptyOrBlankVisitPurpose = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetShowLoading = null;
        boolean viewModelIsEmptyVehicles = false;
        mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelTermsAndConditionsGetValue = null;
        boolean viewModelIsEmptyVisitors = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTermsAndConditions = null;
        java.lang.String viewModelGetVisitItemCategoryCastViewModelGetVisitItemCategoryObjectNameHasName = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem viewModelGetVisitItem = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem> viewModelVisitItem = null;
        mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory viewModelGetVisitItemCategoryObjectHasCategory = null;
        boolean viewModelGetVisitItemCategoryObjectHasCategory1 = false;

        // 0x3e covers bits 1 to 5. If only bit 0 (the included layout) is set, all reads are
        // skipped and only executeBindingsOn(itemVisit) does work.
        if ((dirtyFlags & 0x3eL) != 0) {


            // These four values are plain method results with no observer, so they refresh only
            // when the view model is replaced or everything is invalidated (0x30 = 0x10 | 0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmptyOrBlankVisitPurpose()
                        viewModelIsEmptyOrBlankVisitPurpose = viewModel.isEmptyOrBlankVisitPurpose();
                        // read viewModel.isEmptyVisitors()
                        viewModelIsEmptyVisitors = viewModel.isEmptyVisitors();
                        // read viewModel.isEmptyVehicles()
                        viewModelIsEmptyVehicles = viewModel.isEmptyVehicles();
                        // read viewModel.showQrInfo()
                        viewModelShowQrInfo = viewModel.showQrInfo();
                    }
            }
            // 0x32 holds when visitItem emitted, the view model changed, or a full refresh was
            // requested.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getVisitItem()
                        viewModelVisitItem = viewModel.getVisitItem();
                    }

                    // Points observer slot 1 at the current LiveData, or clears it when the view
                    // model or its LiveData is null, so a replaced view model's data no longer
                    // reaches this slot.
                    updateLiveDataRegistration(1, viewModelVisitItem);


                    if (viewModelVisitItem != null) {
                        // read viewModel.visitItem.getValue()
                        viewModelGetVisitItem = viewModelVisitItem.getValue();
                    }


                    // With no current visit, the code, purpose and category all stay null, and the
                    // views below show empty text.
                    if ((viewModelGetVisitItem) != (null)) {
                        // read viewModel.visitItem.getValue().category
                        viewModelGetVisitItemCategoryObjectHasCategory = viewModelGetVisitItem.getCategory();
                        // read viewModel.visitItem.getValue().visitPurpose
                        viewModelGetVisitItemVisitPurpose = viewModelGetVisitItem.getVisitPurpose();
                        // read viewModel.visitItem.getValue().code
                        viewModelGetVisitItemCode = viewModelGetVisitItem.getCode();
                    }


                    // read viewModel.visitItem.getValue().category == null
                    viewModelGetVisitItemCategoryObjectHasCategory1 = (viewModelGetVisitItemCategoryObjectHasCategory) == (null);
                    // Example: a visit with a null category gives a flag of true and a null name,
                    // so the three category views are hidden. The flag is also true when the visit
                    // itself is null.
                    if ((viewModelGetVisitItemCategoryObjectHasCategory) != (null)) {
                        // read viewModel.visitItem.getValue().category.name
                        viewModelGetVisitItemCategoryCastViewModelGetVisitItemCategoryObjectNameHasName = viewModelGetVisitItemCategoryObjectHasCategory.getName();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelGetShowLoading = viewModel.getShowLoading();
                    }

                    // Same re-registration as above, for slot 2 and the loading flag.
                    updateLiveDataRegistration(2, viewModelGetShowLoading);


                    if (viewModelGetShowLoading != null) {
                        // read viewModel.getShowLoading().getValue()
                        viewModelGetShowLoadingGetValue = viewModelGetShowLoading.getValue();
                    }


                    // unbox, treating null as false
                    if (viewModelGetShowLoadingGetValue != null) {
                        // A null LiveData or a null value leaves this false, so the progress bar
                        // is faded out rather than shown.
                        viewModelGetShowLoadingBoolean = viewModelGetShowLoadingGetValue;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getTermsAndConditions()
                        viewModelTermsAndConditions = viewModel.getTermsAndConditions();
                    }

                    // Same re-registration, for slot 3 and the terms text.
                    updateLiveDataRegistration(3, viewModelTermsAndConditions);


                    if (viewModelTermsAndConditions != null) {
                        // read viewModel.termsAndConditions.getValue()
                        viewModelTermsAndConditionsGetValue = viewModelTermsAndConditions.getValue();
                    }
            }
        }
        // Each write block uses the same mask as its read block, so views are touched only when
        // their inputs were recomputed. Otherwise the default values of untouched locals would
        // overwrite correct views.
        if ((dirtyFlags & 0x32L) != 0) {

            // A null visit is passed on to the included binding unchanged.
            this.itemVisit.setVisit(viewModelGetVisitItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeText, viewModelGetVisitItemCode);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitCategoryDivider, viewModelGetVisitItemCategoryObjectHasCategory1);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitCategoryText, viewModelGetVisitItemCategoryObjectHasCategory1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitCategoryText, viewModelGetVisitItemCategoryCastViewModelGetVisitItemCategoryObjectNameHasName);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitCategoryTitleText, viewModelGetVisitItemCategoryObjectHasCategory1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitPurposeText, viewModelGetVisitItemVisitPurpose);
            // Setting the content description is guarded on the build SDK level, and the image is
            // described by the same visit code that the text shows.
            if(getBuildSdkInt() >= 4) {
                this.qrcodeImage.setContentDescription(viewModelGetVisitItemCode);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView19, viewModelGetShowLoadingBoolean);
        }
        // Visibility of the QR, vehicles, purpose and visitors groups depends only on the
        // non-observed view-model methods, so it changes only with the view model or a full
        // refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showViewGroupIf(this.qrcodeLayout, viewModelShowQrInfo);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.vehiclesCountText, viewModelIsEmptyVehicles);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.vehiclesDivider, viewModelIsEmptyVehicles);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.vehiclesRecycler, viewModelIsEmptyVehicles);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitPurposeDivider, viewModelIsEmptyOrBlankVisitPurpose);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitPurposeText, viewModelIsEmptyOrBlankVisitPurpose);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitPurposeTitleText, viewModelIsEmptyOrBlankVisitPurpose);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitorsCountText, viewModelIsEmptyVisitors);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitorsDivider, viewModelIsEmptyVisitors);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.visitorsRecycler, viewModelIsEmptyVisitors);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The title and the description get the same value, so the terms title disappears
            // whenever the terms text is empty.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.termsDescriptionText, viewModelTermsAndConditionsGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsDescriptionText, viewModelTermsAndConditionsGetValue);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.termsTitleText, viewModelTermsAndConditionsGetValue);
        }
        // Runs after this screen's own views on every pass, whatever flags were set, so pending
        // changes in the included layout are always flushed here.
        executeBindingsOn(itemVisit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item_visit
        flag 1 (0x2L): viewModel.visitItem
        flag 2 (0x4L): viewModel.showLoading
        flag 3 (0x8L): viewModel.termsAndConditions
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
