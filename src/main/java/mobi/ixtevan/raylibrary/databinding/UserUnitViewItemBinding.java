/*
 * Declares the typed views and a Balance slot for the user_unit_view_item layout, plus factories
 * that inflate or bind it. All factories route to ViewDataBinding.inflateInternal or bind with
 * R.layout.user_unit_view_item. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The views are fixed at construction, while the Balance is
 * replaced only through the abstract setBalance.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Balance;

public abstract class UserUnitViewItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView balanceLastUpdate;
    @NonNull
    public final android.widget.TextView balanceName;
    @NonNull
    public final android.widget.TextView balanceValue;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leaseEndDate;
    @NonNull
    public final android.widget.TextView leaseEndDateTitle;
    @NonNull
    public final android.widget.TextView leaseEndDateValue;
    @NonNull
    public final mobi.ixtevan.raylibrary.utils.RoundedImageView unitImage;
    @NonNull
    public final android.widget.TextView unitName;
    /**
     * Marked Bindable and null until setBalance is called. getBalance returns whatever was stored
     * last, including null.
     */
    @Bindable
    protected Balance mBalance;

    /**
     * The views come in already resolved and cast by the implementing class. _localFieldCount is
     * the number of observable slots that class tracks.
     */
    protected UserUnitViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView balanceLastUpdate, android.widget.TextView balanceName, android.widget.TextView balanceValue, androidx.constraintlayout.widget.ConstraintLayout leaseEndDate, android.widget.TextView leaseEndDateTitle, android.widget.TextView leaseEndDateValue, mobi.ixtevan.raylibrary.utils.RoundedImageView unitImage, android.widget.TextView unitName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceLastUpdate = balanceLastUpdate;
        this.balanceName = balanceName;
        this.balanceValue = balanceValue;
        this.leaseEndDate = leaseEndDate;
        this.leaseEndDateTitle = leaseEndDateTitle;
        this.leaseEndDateValue = leaseEndDateValue;
        this.unitImage = unitImage;
        this.unitName = unitName;
    }

    /**
     * Left to the implementing class; getBalance only reads mBalance, so the implementation has to
     * assign it for the getter to see the value.
     */
    public abstract void setBalance(@Nullable Balance balance);
    @Nullable
    public Balance getBalance() {
        return mBalance;
    }
    @NonNull
    public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, keeping root and
        // attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<UserUnitViewItemBinding>inflateInternal(inflater, R.layout.user_unit_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserUnitViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload always inflates detached, with a null parent and no attaching, so the
        // caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<UserUnitViewItemBinding>inflateInternal(inflater, R.layout.user_unit_view_item, null, false, component);
    }

    @NonNull
    public static UserUnitViewItemBinding bind(@NonNull View view) {
        // Uses the default component, the same one the inflate overloads without a component use.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserUnitViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view whose layout is user_unit_view_item, because bind
        // picks the binding class from the layout id.
        return (UserUnitViewItemBinding)bind(component, view, R.layout.user_unit_view_item);
    }
}
