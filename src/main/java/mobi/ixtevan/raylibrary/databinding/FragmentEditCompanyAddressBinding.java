/*
 * Declares typed, final references to the views of the fragment_edit_company_address layout, plus
 * a bindable CompaniesViewModel slot, for a concrete subclass to fill and bind. The protected
 * constructor receives views the subclass has already located and stores them; it neither clears
 * tags nor starts a bind. The static inflate methods load the layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that already holds it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take one.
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
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel;

public abstract class FragmentEditCompanyAddressBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned exactly once in the constructor, so a binding
     * instance always refers to the same views.
     */
    @NonNull
    public final android.widget.ImageView addressImage;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText addressNameEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressNameInput;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText buildingEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout buildingInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText cityEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cityInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText countryEdit;

    @NonNull
    public final android.widget.ImageView countryImage;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText countryStateEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryStateInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText floorEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout floorInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mapEdit;

    @NonNull
    public final android.widget.ImageView mapImage;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mapInput;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText streetEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout streetInput;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText unitEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout unitInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText zipEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout zipInput;

    @Bindable
    protected CompaniesViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * view arguments arrive in the fixed order of this parameter list and each is stored as given.
     */
    protected FragmentEditCompanyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView addressImage, com.google.android.material.textfield.TextInputEditText addressNameEdit,
        com.google.android.material.textfield.TextInputLayout addressNameInput,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        com.google.android.material.textfield.TextInputEditText buildingEdit,
        com.google.android.material.textfield.TextInputLayout buildingInput,
        com.google.android.material.textfield.TextInputEditText cityEdit,
        com.google.android.material.textfield.TextInputLayout cityInput,
        com.google.android.material.textfield.TextInputEditText countryEdit, android.widget.ImageView countryImage,
        com.google.android.material.textfield.TextInputLayout countryInput,
        com.google.android.material.textfield.TextInputEditText countryStateEdit,
        com.google.android.material.textfield.TextInputLayout countryStateInput,
        com.google.android.material.textfield.TextInputEditText floorEdit,
        com.google.android.material.textfield.TextInputLayout floorInput,
        com.google.android.material.textfield.TextInputEditText mapEdit, android.widget.ImageView mapImage,
        com.google.android.material.textfield.TextInputLayout mapInput,
        androidx.core.widget.NestedScrollView scrollView,
        com.google.android.material.textfield.TextInputEditText streetEdit,
        com.google.android.material.textfield.TextInputLayout streetInput,
        com.google.android.material.appbar.MaterialToolbar toolbar,
        com.google.android.material.textfield.TextInputEditText unitEdit,
        com.google.android.material.textfield.TextInputLayout unitInput,
        com.google.android.material.textfield.TextInputEditText zipEdit,
        com.google.android.material.textfield.TextInputLayout zipInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressImage = addressImage;
        this.addressNameEdit = addressNameEdit;
        this.addressNameInput = addressNameInput;
        this.appBarLayout = appBarLayout;
        this.buildingEdit = buildingEdit;
        this.buildingInput = buildingInput;
        this.cityEdit = cityEdit;
        this.cityInput = cityInput;
        this.countryEdit = countryEdit;
        this.countryImage = countryImage;
        this.countryInput = countryInput;
        this.countryStateEdit = countryStateEdit;
        this.countryStateInput = countryStateInput;
        this.floorEdit = floorEdit;
        this.floorInput = floorInput;
        this.mapEdit = mapEdit;
        this.mapImage = mapImage;
        this.mapInput = mapInput;
        this.scrollView = scrollView;
        this.streetEdit = streetEdit;
        this.streetInput = streetInput;
        this.toolbar = toolbar;
        this.unitEdit = unitEdit;
        this.unitInput = unitInput;
        this.zipEdit = zipEdit;
        this.zipInput = zipInput;
    }

    /**
     * The subclass decides how a new viewModel leads to rebinding; null is accepted.
     */
    public abstract void setViewModel(@Nullable CompaniesViewModel viewModel);

    /**
     * Returns the current field value, which is null if no viewModel has been assigned.
     */
    @Nullable
    public CompaniesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the caller's root and attachToRoot through; with attachToRoot false, the root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentEditCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload for callers that pass an explicit component; the non-deprecated form
     * above routes here with the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentEditCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCompanyAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_company_address, root, attachToRoot, component);
    }
    /**
     * With no parent the layout is inflated detached, as the overload below passes a null root and
     * attachToRoot false.
     */
    @NonNull
    public static FragmentEditCompanyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCompanyAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCompanyAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_company_address, null, false, component);
    }
    /**
     * Meant for a view already inflated from fragment_edit_company_address; the default component
     * is supplied here.
     */
    public static FragmentEditCompanyAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so the base class builds the binding for this layout; the cast relies
     * on that id resolving to this binding type.
     */
    @Deprecated
    public static FragmentEditCompanyAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditCompanyAddressBinding)bind(component, view, R.layout.fragment_edit_company_address);
    }
}
