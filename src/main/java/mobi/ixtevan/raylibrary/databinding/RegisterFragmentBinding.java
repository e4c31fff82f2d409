/*
 * Declares the typed view fields and the viewmodel slot for the register_fragment layout, plus
 * static factories that inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.register_fragment, so the concrete class registered for that layout does
 * the view mapping. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The view fields are final and fixed at construction, while the viewmodel lives in mViewmodel and
 * is replaced only through the abstract setter.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel;

public abstract class RegisterFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout dynamicLayout;
    @NonNull
    public final android.widget.ProgressBar loader;
    @NonNull
    public final com.google.android.material.button.MaterialButton registerBtn;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox termsAndConditionsCheckbox;
    @NonNull
    public final android.widget.LinearLayout termsAndConditionsLayout;
    @NonNull
    public final android.widget.TextView termsAndConditionsText;
    @NonNull
    public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;
    /**
     * Marked Bindable so the setter can notify BR.viewmodel observers. It stays null until
     * setViewmodel is called, and getViewmodel reflects whatever was stored last.
     */
    @Bindable
    protected AuthenticationViewModel mViewmodel;

    /**
     * The views arrive already resolved and cast by the implementing class. _localFieldCount is
     * the number of observable slots that class tracks.
     */
    protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout dynamicLayout, android.widget.ProgressBar loader, com.google.android.material.button.MaterialButton registerBtn, com.google.android.material.checkbox.MaterialCheckBox termsAndConditionsCheckbox, android.widget.LinearLayout termsAndConditionsLayout, android.widget.TextView termsAndConditionsText, mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicLayout = dynamicLayout;
        this.loader = loader;
        this.registerBtn = registerBtn;
        this.termsAndConditionsCheckbox = termsAndConditionsCheckbox;
        this.termsAndConditionsLayout = termsAndConditionsLayout;
        this.termsAndConditionsText = termsAndConditionsText;
        this.toolbar = toolbar;
    }

    /**
     * Left to the implementing class; getViewmodel only reads mViewmodel, so the implementation
     * must assign it for the getter to see the value.
     */
    public abstract void setViewmodel(@Nullable AuthenticationViewModel viewmodel);
    @Nullable
    public AuthenticationViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded unchanged together with root and the layout id.
        return androidx.databinding.ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload always inflates detached, with a null root and attachToRoot false, so the
        // caller must add the root view to a parent itself.
        return androidx.databinding.ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
    }

    @NonNull
    public static RegisterFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from register_fragment, because bind picks the
        // binding class from that layout id.
        return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
    }
}
