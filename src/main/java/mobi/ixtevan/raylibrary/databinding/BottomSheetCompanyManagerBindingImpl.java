/*
 * Binds a company member bottom sheet to a CompanyMember, showing the member's display name, email
 * and employee type and setting the edit action's label, icon and description visibility through
 * binding adapters. setMember stores the member, sets flag 0x1 and requests a rebind.
 * executeBindings then walks member to profile to user, with a null check at each step, and writes
 * the results to the views. A CompaniesViewModel can also be set, but no expression reads it.
 * Nothing observable is registered, so only setMember and invalidateAll lead to an update.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base_mvvm.BindingAdaptersKt;

public class BottomSheetCompanyManagerBindingImpl extends BottomSheetCompanyManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 7 to 12 for views without expressions and the included profile icon;
        // slots 0 to 6 hold the root and six bound views located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_icon, 7);
        sViewsWithIds.put(R.id.member_profile_divider, 8);
        sViewsWithIds.put(R.id.manager_edit_action, 9);
        sViewsWithIds.put(R.id.manager_remove_action, 10);
        sViewsWithIds.put(R.id.remove_member_image, 11);
        sViewsWithIds.put(R.id.action_remove_label_text, 12);
    }

    public BottomSheetCompanyManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetCompanyManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // member is a plain object and is not observed, so changes made inside it show only after
        // another setMember or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.divider.MaterialDivider) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[7] != null ? ProfileIconLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The mapping tags of every view with a bound expression are cleared once the views are
        // located.
        this.actionDescLabelText.setTag(null);
        this.actionLabelText.setTag(null);
        this.editMemberImage.setTag(null);
        this.emailText.setTag(null);
        this.memberTypeText.setTag(null);
        this.modalBottomSheet.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which lies inside mask 0x5, so a full invalidation rewrites every
                // bound view.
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
        // Two variables are accepted; any other id returns false.
        if (BR.member == variableId) {
            setMember((mobi.ixtevan.raylibrary.features.companies.model.CompanyMember) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable mobi.ixtevan.raylibrary.features.companies.model.CompanyMember Member) {
        this.mMember = Member;
        synchronized(this) {
            // Flag 0 lies inside mask 0x5, so each new member, even null, rewrites all six bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel ViewModel) {
        // Only the field is written: flag 1 (0x2) is never set and lies outside mask 0x5, so
        // setting the view model causes no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.ixtevan.raylibrary.features.companies.model.CompanyMember member = mMember;
        java.lang.String memberProfileUserEmail = null;
        java.lang.String memberProfileDisplayName = null;
        boolean memberManagerialRole = false;
        mobi.ixtevan.raylibrary.features.companies.model.CompanyEmployeeType memberEmployeeType = null;
        mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile memberProfile = null;
        mobi.ixtevan.raylibrary.features.my_profile.model.UserData memberProfileUser = null;

        // 0x5 covers flags 0 and 2. After setMember alone, 0x1 & 0x5 = 0x1 and the reads run,
        // while after setViewModel alone the flags are still 0 and nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null member leaves the defaults: null texts, a false managerial role and a
                // null employee type.
                if (member != null) {
                    // read member.profile
                    memberProfile = member.getProfile();
                    // read member.employeeType
                    memberEmployeeType = member.getEmployeeType();
                    // read member.isManagerialRole()
                    memberManagerialRole = member.isManagerialRole();
                }


                // Each level is checked, so a member without a profile, or a profile without a
                // user, produces null text instead of an exception.
                if (memberProfile != null) {
                    // read member.profile.user
                    memberProfileUser = memberProfile.getUser();
                    // read member.profile.displayName
                    memberProfileDisplayName = memberProfile.getDisplayName();
                }


                if (memberProfileUser != null) {
                    // read member.profile.user.email
                    memberProfileUserEmail = memberProfileUser.getEmail();
                }
        }
        // The same mask guards the writes, so values are read in full before any view changes.
        if ((dirtyFlags & 0x5L) != 0) {

            // When member is null, hideViewIf receives the default false.
            BindingAdaptersKt.hideViewIf(this.actionDescLabelText, memberManagerialRole);
            // These adapters receive the whole member, possibly null, and work out the label and
            // icon themselves.
            mobi.ixtevan.raylibrary.features.companies.utils.BindingUtilsKt.bindManagerEditAction(this.actionLabelText, member);
            mobi.ixtevan.raylibrary.features.companies.utils.BindingUtilsKt.bindManagerEditIcon(this.editMemberImage, member);
            // The email is null whenever the member, its profile or its user is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, memberProfileUserEmail);
            mobi.ixtevan.raylibrary.features.companies.utils.BindingUtilsKt.bindMemberType(this.memberTypeText, memberEmployeeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, memberProfileDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
