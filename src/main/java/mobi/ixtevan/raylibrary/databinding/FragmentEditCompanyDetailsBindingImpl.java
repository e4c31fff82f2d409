/*
 * Keeps the edit-company-details views in step with seven LiveData sources on CompaniesViewModel
 * and writes five edited text fields back into that model. Each source owns one bit of
 * mDirtyFlags. onFieldChange sets that bit when its LiveData emits, setViewModel sets the model
 * bit, and invalidateAll sets the full-refresh bit. executeBindings later takes and clears the
 * flags, re-reads only the sources whose masks match, moves observers with
 * updateLiveDataRegistration and pushes the values into views. Text watchers installed on the
 * first full pass call the InverseBindingListener fields, which copy typed text into the matching
 * MutableLiveData, closing the two-way loop.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel;

public class FragmentEditCompanyDetailsBindingImpl extends FragmentEditCompanyDetailsBinding  {

    /**
     * No included layouts are declared, so mapBindings has nothing to resolve from includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 10 to 20 are views found by id. Slots 0
     * to 9 hold the views that carry bound values, which are located through the tags cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.company_logo_image, 12);
        sViewsWithIds.put(R.id.change_logo_btn, 13);
        sViewsWithIds.put(R.id.company_name_text, 14);
        sViewsWithIds.put(R.id.business_email_input, 15);
        sViewsWithIds.put(R.id.address_input, 16);
        sViewsWithIds.put(R.id.public_email_input, 17);
        sViewsWithIds.put(R.id.public_phone_input, 18);
        sViewsWithIds.put(R.id.web_link_input, 19);
        sViewsWithIds.put(R.id.company_bio_input, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress indicator in slot 9. It has no public field, and only its visibility is driven,
     * from showLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener businessEmailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.companyDetailBusinessEmail
            String text = TextViewBindingAdapter.getTextString(businessEmailEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getCompanyDetailBusinessEmail();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back as the business-email listener, targeting the bio LiveData, with the same
     * null handling.
     */
    private InverseBindingListener companyBioEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.companyDetailBio
            String text = TextViewBindingAdapter.getTextString(companyBioEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getCompanyDetailBio();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back pattern, for the public email field.
     */
    private InverseBindingListener publicEmailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.companyDetailPublicEmail
            String text = TextViewBindingAdapter.getTextString(publicEmailEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getCompanyDetailPublicEmail();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back pattern, for the public phone field.
     */
    private InverseBindingListener publicPhoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.companyDetailPublicPhone
            String text = TextViewBindingAdapter.getTextString(publicPhoneEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getCompanyDetailPublicPhone();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back pattern, for the web link field. It is the last of the five editable fields
     * that feed the model; addressEdit has no such listener.
     */
    private InverseBindingListener webLinkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.companyDetailWebLink
            String text = TextViewBindingAdapter.getTextString(webLinkEdit);
            CompaniesViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getCompanyDetailWebLink();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };

    /**
     * Resolves 21 views, slots 0 to 20, from the inflated root in one pass before delegating. The
     * count must exceed the highest slot used in sViewsWithIds and in the bindings casts.
     */
    public FragmentEditCompanyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditCompanyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the observed LiveData slots 0 to 6 used by onFieldChange and
        // updateLiveDataRegistration. The casts follow the superclass parameter order, not slot
        // order; for example, addressEdit is slot 3 and businessEmailEdit is slot 2.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            );
        // Clears the tags that let mapBindings find the bound views, since they are no longer
        // needed once the slots are filled.
        this.addressEdit.setTag(null);
        this.businessEmailEdit.setTag(null);
        this.companyBioEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.publicEmailEdit.setTag(null);
        this.publicPhoneEdit.setTag(null);
        this.removeLogoBtn.setTag(null);
        this.submitBtn.setTag(null);
        this.webLinkEdit.setTag(null);
        // Marks the root as belonging to this binding, so a later lookup on the same view can
        // return it.
        setRootTag(root);
        // Forces a first full pass. 0x100 is part of every mask tested in executeBindings, so all
        // values are read and the text watchers are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x100 already selects every block, so any other
                // pending bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set from another thread is
        // seen.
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
        // Only the viewModel variable is accepted, and any other id returns false. A value of the
        // wrong type for viewModel fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in every source mask, so a new model causes all seven LiveData to be
            // re-read and their observers moved from the old model's instances to the new ones.
            // The text watchers, tied to 0x100 alone, stay in place.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding's own viewModel property. This is separate from the
        // view refresh requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here match the first argument of each updateLiveDataRegistration call in
        // executeBindings. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyDetailWebLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompanyDetailBusinessEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompanyDetailBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCompanyDetailPublicEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCompanyDetailPublicPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedCompany((androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.companies.model.Company>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the source dirty, here with bit 0x1. Returning
     * true asks the base class to schedule a rebind, and false leaves the views untouched.
     */
    private boolean onChangeViewModelCompanyDetailWebLink(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyDetailWebLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the web-link handler, setting bit 0x2.
     */
    private boolean onChangeViewModelCompanyDetailBusinessEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyDetailBusinessEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyDetailBio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyDetailBio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyDetailPublicEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyDetailPublicEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyDetailPublicPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyDetailPublicPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which only the showLoading reading block and the progress and submit updates
     * test.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, the selectedCompany bit. It feeds the address text only, not the logo check.
     */
    private boolean onChangeViewModelSelectedCompany(androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.companies.model.Company> ViewModelSelectedCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so any bit set while views are being
        // updated triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCompanyDetailWebLinkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGetValue = null;
        java.lang.String viewModelCompanyDetailBioGetValue = null;
        androidx.lifecycle.LiveData<mobi.ixtevan.raylibrary.features.companies.model.Company> viewModelSelectedCompany = null;
        mobi.ixtevan.raylibrary.features.companies.model.Company viewModelSelectedCompanyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyDetailPublicEmail = null;
        boolean viewModelShowLoadingInverse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyDetailWebLink = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyDetailPublicPhone = null;
        boolean viewModelSelectedCompanyViewModelHasCompanyLogoInverse = false;
        mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel viewModel = mViewModel;
        java.lang.String viewModelCompanyDetailPublicPhoneGetValue = null;
        java.lang.String viewModelSelectedCompanyGetValueAddressStr = null;
        java.lang.String viewModelCompanyDetailPublicEmailGetValue = null;
        java.lang.String viewModelCompanyDetailBusinessEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyDetailBio = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyDetailBusinessEmail = null;

        // 0x1c0 covers selectedCompany (0x40), the model (0x80) and full refresh (0x100). Each
        // step tolerates null: a missing model, LiveData or Company leaves the address null.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedCompany
                    viewModelSelectedCompany = viewModel.getSelectedCompany();
                }
                // Points slot 6 at the current LiveData, dropping the observer on any previous
                // instance. Passing null just unregisters it.
                updateLiveDataRegistration(6, viewModelSelectedCompany);


                if (viewModelSelectedCompany != null) {
                    // read viewModel.selectedCompany.getValue()
                    viewModelSelectedCompanyGetValue = viewModelSelectedCompany.getValue();
                }


                if (viewModelSelectedCompanyGetValue != null) {
                    // read viewModel.selectedCompany.getValue().addressStr
                    viewModelSelectedCompanyGetValueAddressStr = viewModelSelectedCompanyGetValue.getAddressStr();
                }
        }
        // For example, a web-link emission sets 0x1. Since 0x181 & 0x1 is nonzero, this block
        // runs, while blocks whose masks lack 0x1 are skipped and their views keep their current
        // text.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyDetailWebLink
                    viewModelCompanyDetailWebLink = viewModel.getCompanyDetailWebLink();
                }
                updateLiveDataRegistration(0, viewModelCompanyDetailWebLink);


                if (viewModelCompanyDetailWebLink != null) {
                    // read viewModel.companyDetailWebLink.getValue()
                    viewModelCompanyDetailWebLinkGetValue = viewModelCompanyDetailWebLink.getValue();
                }
        }
        // 0x1a0 is showLoading (0x20) plus the model and full bits.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(5, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingGetValue = viewModelShowLoading.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.getValue())
                viewModelShowLoadingInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoadingGetValue);
        }
        // hasCompanyLogo is re-evaluated only under 0x180, meaning a new model or a full refresh.
        // It is not re-evaluated when selectedCompany or any other LiveData emits. With no model
        // the value stays false, so the inverse becomes true.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasCompanyLogo()
                    viewModelSelectedCompanyViewModelHasCompanyLogoInverse = viewModel.hasCompanyLogo();
                }
            // read !(viewModel.hasCompanyLogo())
            viewModelSelectedCompanyViewModelHasCompanyLogoInverse = !(viewModelSelectedCompanyViewModelHasCompanyLogoInverse);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyDetailBio
                    viewModelCompanyDetailBio = viewModel.getCompanyDetailBio();
                }
                updateLiveDataRegistration(2, viewModelCompanyDetailBio);


                if (viewModelCompanyDetailBio != null) {
                    // read viewModel.companyDetailBio.getValue()
                    viewModelCompanyDetailBioGetValue = viewModelCompanyDetailBio.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyDetailPublicEmail
                    viewModelCompanyDetailPublicEmail = viewModel.getCompanyDetailPublicEmail();
                }
                updateLiveDataRegistration(3, viewModelCompanyDetailPublicEmail);


                if (viewModelCompanyDetailPublicEmail != null) {
                    // read viewModel.companyDetailPublicEmail.getValue()
                    viewModelCompanyDetailPublicEmailGetValue = viewModelCompanyDetailPublicEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyDetailBusinessEmail
                    viewModelCompanyDetailBusinessEmail = viewModel.getCompanyDetailBusinessEmail();
                }
                updateLiveDataRegistration(1, viewModelCompanyDetailBusinessEmail);


                if (viewModelCompanyDetailBusinessEmail != null) {
                    // read viewModel.companyDetailBusinessEmail.getValue()
                    viewModelCompanyDetailBusinessEmailGetValue = viewModelCompanyDetailBusinessEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyDetailPublicPhone
                    viewModelCompanyDetailPublicPhone = viewModel.getCompanyDetailPublicPhone();
                }
                updateLiveDataRegistration(4, viewModelCompanyDetailPublicPhone);


                if (viewModelCompanyDetailPublicPhone != null) {
                    // read viewModel.companyDetailPublicPhone.getValue()
                    viewModelCompanyDetailPublicPhoneGetValue = viewModelCompanyDetailPublicPhone.getValue();
                }
        }
        // addressEdit is one-way: it shows the selected company's address string, but no watcher
        // writes edits back.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, viewModelSelectedCompanyGetValueAddressStr);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessEmailEdit, viewModelCompanyDetailBusinessEmailGetValue);
        }
        // Watchers are installed only when the full-refresh bit is set. Each watcher passes text
        // changes to its inverse listener and has no before, on or after callbacks of its own.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.businessEmailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, businessEmailEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyBioEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyBioEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.publicEmailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, publicEmailEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.publicPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, publicPhoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.webLinkEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, webLinkEditandroidTextAttrChanged);
        }
        // Bio, public email, public phone and web link share one rule: each text is set only when
        // its own bit, the model bit or the full bit is present.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyBioEdit, viewModelCompanyDetailBioGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // setFadeVisible receives the Boolean as read, which may be null, while submitBtn uses
            // the inverse that treats null as false.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.setFadeVisible(this.mboundView9, viewModelShowLoadingGetValue);
            this.submitBtn.setEnabled(viewModelShowLoadingInverse);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicEmailEdit, viewModelCompanyDetailPublicEmailGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicPhoneEdit, viewModelCompanyDetailPublicPhoneGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The remove-logo button is hidden when hasCompanyLogo returned false or no model was
            // set.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.hideViewIf(this.removeLogoBtn, viewModelSelectedCompanyViewModelHasCompanyLogoInverse);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs under the same 0x181 mask used when the web link was read, so the value passed
            // is never stale from an earlier pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webLinkEdit, viewModelCompanyDetailWebLinkGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.companyDetailWebLink
        flag 1 (0x2L): viewModel.companyDetailBusinessEmail
        flag 2 (0x4L): viewModel.companyDetailBio
        flag 3 (0x8L): viewModel.companyDetailPublicEmail
        flag 4 (0x10L): viewModel.companyDetailPublicPhone
        flag 5 (0x20L): viewModel.showLoading
        flag 6 (0x40L): viewModel.selectedCompany
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end
    */
}
