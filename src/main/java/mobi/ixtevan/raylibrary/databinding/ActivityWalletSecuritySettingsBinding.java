/*
 * Wraps the inflated wallet security settings layout in an object that holds a typed, non-null
 * reference to each of its named child views, plus a nested binding for its toolbar. Both inflate
 * overloads end in bind. bind looks each id up in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. When every view is found, it passes them all to
 * the private constructor. Instances never change once built, and getRoot hands back the same root
 * view that bind received.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityWalletSecuritySettingsBinding implements ViewBinding {
    /**
     * Root of the layout as passed to bind; it must be a ConstraintLayout, because bind casts it
     * before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View fifthSeparator;

    @NonNull
    public final View firstSeparator;

    @NonNull
    public final View fourthSeparator;

    @NonNull
    public final AppCompatImageView imageViewCloseWallet;

    @NonNull
    public final AppCompatImageView imageViewExportTransactionHistory;

    @NonNull
    public final AppCompatImageView imageViewPinCode;

    @NonNull
    public final CustomImageView imageViewRedDot;

    @NonNull
    public final AppCompatImageView imageViewWalletPrivacy;

    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final SwitchCompat switchOnOff;

    @NonNull
    public final FFTextView textViewChangeWalletPin;

    @NonNull
    public final FFTextView textViewCloseMyWallet;

    @NonNull
    public final FFTextView textViewExportTransactionHistory;

    @NonNull
    public final FFTextView textViewInfo;

    @NonNull
    public final FFTextView textViewPaymentSecurity;

    @NonNull
    public final FFTextView textViewPredefinedBy;

    @NonNull
    public final FFTextView textViewWalletPrivacy;

    @NonNull
    public final FFTextView textViewWalletTermsAndConditions;

    @NonNull
    public final View thirdSeparator;

    /**
     * Holds the binding built from the toolbar view rather than the view itself, so callers work
     * with that nested binding's members instead of the raw view.
     */
    @NonNull
    public final RayToolbarBinding toolbar;

    /**
     * Private, so bind is the only way in; by the time it runs, bind has already checked every
     * argument for null, which is what lets the fields be marked non-null.
     */
    private ActivityWalletSecuritySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View fifthSeparator, @NonNull View firstSeparator,
            @NonNull View fourthSeparator, @NonNull AppCompatImageView imageViewCloseWallet,
            @NonNull AppCompatImageView imageViewExportTransactionHistory,
            @NonNull AppCompatImageView imageViewPinCode,
            @NonNull CustomImageView imageViewRedDot,
            @NonNull AppCompatImageView imageViewWalletPrivacy,
            @NonNull ConstraintLayout layoutInfo, @NonNull SwitchCompat switchOnOff,
            @NonNull FFTextView textViewChangeWalletPin,
            @NonNull FFTextView textViewCloseMyWallet,
            @NonNull FFTextView textViewExportTransactionHistory, @NonNull FFTextView textViewInfo,
            @NonNull FFTextView textViewPaymentSecurity, @NonNull FFTextView textViewPredefinedBy,
            @NonNull FFTextView textViewWalletPrivacy,
            @NonNull FFTextView textViewWalletTermsAndConditions, @NonNull View thirdSeparator,
            @NonNull RayToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fifthSeparator = fifthSeparator;
        this.firstSeparator = firstSeparator;
        this.fourthSeparator = fourthSeparator;
        this.imageViewCloseWallet = imageViewCloseWallet;
        this.imageViewExportTransactionHistory = imageViewExportTransactionHistory;
        this.imageViewPinCode = imageViewPinCode;
        this.imageViewRedDot = imageViewRedDot;
        this.imageViewWalletPrivacy = imageViewWalletPrivacy;
        this.layoutInfo = layoutInfo;
        this.switchOnOff = switchOnOff;
        this.textViewChangeWalletPin = textViewChangeWalletPin;
        this.textViewCloseMyWallet = textViewCloseMyWallet;
        this.textViewExportTransactionHistory = textViewExportTransactionHistory;
        this.textViewInfo = textViewInfo;
        this.textViewPaymentSecurity = textViewPaymentSecurity;
        this.textViewPredefinedBy = textViewPredefinedBy;
        this.textViewWalletPrivacy = textViewWalletPrivacy;
        this.textViewWalletTermsAndConditions = textViewWalletTermsAndConditions;
        this.thirdSeparator = thirdSeparator;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root object on every call: the view bind was given, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the layout root's own layout_ attributes
     * have no parent to produce layout parameters from.
     */
    @NonNull
    public static ActivityWalletSecuritySettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so LayoutInflater returns the new layout root
        // rather than the parent, which bind needs; a given parent is still used to build the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.activity_wallet_security_settings, parent, false);
        // Attaching is done by hand after inflation; a true flag needs a non-null parent, since
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens whether or not the root was attached, so a missing view throws from bind
        // after any addView has already run.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id, one after another in the order below, and
     * builds the binding only when all are found; findChildViewById returns null for an absent id,
     * which ends the search at that id.
     */
    @NonNull
    public static ActivityWalletSecuritySettingsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each break leaves this labeled block and falls through to the throw below, with id still
        // naming the view that was not found; only the successful path returns from inside the
        // block.
        missingId: {
            id = R.id.fifth_separator;
            View fifthSeparator = ViewBindings.findChildViewById(rootView, id);
            if (fifthSeparator == null) {
                break missingId;
            }

            id = R.id.first_separator;
            View firstSeparator = ViewBindings.findChildViewById(rootView, id);
            if (firstSeparator == null) {
                break missingId;
            }

            id = R.id.fourth_separator;
            View fourthSeparator = ViewBindings.findChildViewById(rootView, id);
            if (fourthSeparator == null) {
                break missingId;
            }

            id = R.id.imageView_close_wallet;
            // findChildViewById is generic in its return type, so each result is assigned straight
            // to the declared widget type with no written cast; a view of another type under this
            // id would fail with ClassCastException at the assignment.
            AppCompatImageView imageViewCloseWallet = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCloseWallet == null) {
                break missingId;
            }

            id = R.id.imageView_export_transaction_history;
            AppCompatImageView imageViewExportTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (imageViewExportTransactionHistory == null) {
                break missingId;
            }

            id = R.id.imageView_pin_code;
            AppCompatImageView imageViewPinCode = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPinCode == null) {
                break missingId;
            }

            id = R.id.imageView_red_dot;
            CustomImageView imageViewRedDot = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRedDot == null) {
                break missingId;
            }

            id = R.id.imageView_wallet_privacy;
            AppCompatImageView imageViewWalletPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWalletPrivacy == null) {
                break missingId;
            }

            id = R.id.layout_info;
            ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.switch_on_off;
            SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchOnOff == null) {
                break missingId;
            }

            id = R.id.textView_changeWalletPin;
            FFTextView textViewChangeWalletPin = ViewBindings.findChildViewById(rootView, id);
            if (textViewChangeWalletPin == null) {
                break missingId;
            }

            id = R.id.textView_close_my_wallet;
            FFTextView textViewCloseMyWallet = ViewBindings.findChildViewById(rootView, id);
            if (textViewCloseMyWallet == null) {
                break missingId;
            }

            id = R.id.textView_export_transaction_history;
            FFTextView textViewExportTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (textViewExportTransactionHistory == null) {
                break missingId;
            }

            id = R.id.textView_info;
            FFTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewInfo == null) {
                break missingId;
            }

            id = R.id.textView_payment_security;
            FFTextView textViewPaymentSecurity = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaymentSecurity == null) {
                break missingId;
            }

            id = R.id.textView_predefined_by;
            FFTextView textViewPredefinedBy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPredefinedBy == null) {
                break missingId;
            }

            id = R.id.textView_wallet_privacy;
            FFTextView textViewWalletPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textViewWalletPrivacy == null) {
                break missingId;
            }

            id = R.id.textView_wallet_terms_and_conditions;
            FFTextView textViewWalletTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (textViewWalletTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.third_separator;
            View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
            if (thirdSeparator == null) {
                break missingId;
            }

            // The toolbar's view is found by id like the others and then wrapped by
            // RayToolbarBinding.bind, whose result, not the view, is what the constructor
            // receives.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

            // The cast to ConstraintLayout throws ClassCastException if bind was given some other
            // view type, even when every child id was found.
            return new ActivityWalletSecuritySettingsBinding((ConstraintLayout) rootView,
                    fifthSeparator, firstSeparator, fourthSeparator, imageViewCloseWallet,
                    imageViewExportTransactionHistory, imageViewPinCode, imageViewRedDot,
                    imageViewWalletPrivacy, layoutInfo, switchOnOff,
                    textViewChangeWalletPin, textViewCloseMyWallet,
                    textViewExportTransactionHistory, textViewInfo, textViewPaymentSecurity,
                    textViewPredefinedBy, textViewWalletPrivacy, textViewWalletTermsAndConditions,
                    thirdSeparator, binding_toolbar);
        }
        // getResourceName gives the id in package:type/entry form, so a missing third separator is
        // reported as ...:id/third_separator; because of the lookup order only the first absent
        // view is ever named, e.g. with both first_separator and toolbar missing, the message
        // names first_separator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
