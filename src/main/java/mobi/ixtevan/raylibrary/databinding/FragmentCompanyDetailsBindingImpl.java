/*
 * Binds a Company's name, address and profile fields to seven text views of a company-details
 * screen. The public constructor maps the inflated hierarchy into an eleven-slot array. The
 * private constructor hands the typed views to the base binding and marks everything dirty.
 * setCompany, or setVariable with BR.company, stores the model and sets a flag. executeBindings
 * later takes the flags, reads strings from the Company and its profile, and writes them to the
 * text views; mDirtyFlags is the shared state, read and written only inside blocks synchronized on
 * this object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class FragmentCompanyDetailsBindingImpl extends FragmentCompanyDetailsBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed array slots: toolbar, logo and profile card land in 8, 9 and 10,
        // and the private constructor casts from those same indices; slots 0 to 7 are not listed
        // in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.company_logo_image, 9);
        sViewsWithIds.put(R.id.profile_info_card, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentCompanyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 has to exceed the highest slot used here, 10; a smaller count would leave
        // the array too short for the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, because Company is read once per binding pass and
        // onFieldChange never reacts to anything; the views must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (mobi.ixtevan.raylibrary.view.RayToolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the data-bound views now that the bindings array holds them.
        this.companyBioText.setTag(null);
        this.companyEmailText.setTag(null);
        this.companyNameText.setTag(null);
        this.emailText.setTag(null);
        this.locationText.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept in a field here only so its tag can be
        // cleared.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.phoneText.setTag(null);
        this.websiteText.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass sees every view field already assigned; it
        // replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone passes the 0x3 mask in executeBindings, so
                // every text view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.company is accepted; any other id changes nothing and returns false, so the
        // caller learns the variable is unknown here.
        if (BR.company == variableId) {
            setCompany((mobi.ixtevan.raylibrary.features.companies.model.Company) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompany(@Nullable mobi.ixtevan.raylibrary.features.companies.model.Company Company) {
        // The field is written before the flag is set, and executeBindings reads mCompany only
        // after taking the flags, so the next pass sees the new model.
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.company);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed in this binding, so no field change ever marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setCompany arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyAddress = null;
        mobi.ixtevan.raylibrary.features.companies.model.CompanyProfile companyProfile = null;
        java.lang.String companyBio = null;
        java.lang.String companyName = null;
        mobi.ixtevan.raylibrary.features.companies.model.Company company = mCompany;
        java.lang.String contactEmailAddress = null;
        java.lang.String companyEmailAddress = null;
        java.lang.String companyPhoneNumber = null;
        java.lang.String websiteNumber = null;

        // 0x3 covers both the company flag and the invalidate-all flag; for example, after
        // setCompany only 0x1 is set, and 0x1 & 0x3 is nonzero, so the values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Company leaves every string null, so every text view is bound to null.
                if (company != null) {
                    // read company.addressStr
                    companyAddress = company.getAddressStr();
                    // read company.profile
                    companyProfile = company.getProfile();
                    // read company.name
                    companyName = company.getName();
                }


                // Profile fields are read only when a profile exists; without one, bio, both
                // emails, phone and website stay null while name and address still bind.
                if (companyProfile != null) {
                    // read company.profile.bio
                    companyBio = companyProfile.getBio();
                    // read company.profile.contactEmailAddress
                    contactEmailAddress = companyProfile.getContactEmailAddress();
                    // read company.profile.internalEmailAddress
                    companyEmailAddress = companyProfile.getInternalEmailAddress();
                    // read company.profile.phoneNumber
                    companyPhoneNumber = companyProfile.getPhoneNumber();
                    // read company.profile.websiteUrl
                    websiteNumber = companyProfile.getWebsiteUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Most fields go first through showTextOrHideIfEmpty and then through setText;
            // companyEmailText receives setText only.
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.companyBioText, companyBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyBioText, companyBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyEmailText, companyEmailAddress);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.companyNameText, companyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameText, companyName);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.emailText, contactEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, contactEmailAddress);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.locationText, companyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, companyAddress);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.phoneText, companyPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, companyPhoneNumber);
            mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt.showTextOrHideIfEmpty(this.websiteText, websiteNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, websiteNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
