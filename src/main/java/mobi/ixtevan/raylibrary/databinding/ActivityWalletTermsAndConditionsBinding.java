/*
 * Gives callers typed, non-null references to the views of the wallet terms and conditions layout,
 * all resolved once by bind. Every inflate path goes through bind, which fails with the first
 * missing id's resource name, and the toolbar is held as a nested RayToolbarBinding rather than a
 * raw view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityWalletTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FFButton buttonContinue;

    @NonNull
    public final CheckBox checkBoxAgreeTermsAndConditions;

    @NonNull
    public final FFTextView textViewPreviouslyAgreedTermsAndConditions;

    @NonNull
    public final FFTextView textViewTermsAndConditions;

    @NonNull
    public final RayToolbarBinding toolbar;

    @NonNull
    public final View viewSeparator;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private ActivityWalletTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FFButton buttonContinue, @NonNull CheckBox checkBoxAgreeTermsAndConditions,
            @NonNull FFTextView textViewPreviouslyAgreedTermsAndConditions,
            @NonNull FFTextView textViewTermsAndConditions, @NonNull RayToolbarBinding toolbar,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.checkBoxAgreeTermsAndConditions = checkBoxAgreeTermsAndConditions;
        this.textViewPreviouslyAgreedTermsAndConditions = textViewPreviouslyAgreedTermsAndConditions;
        this.textViewTermsAndConditions = textViewTermsAndConditions;
        this.toolbar = toolbar;
        this.viewSeparator = viewSeparator;
    }

    /**
     * Returns the root stored by the constructor, the very view bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletTermsAndConditionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; the
        // parent only supplies layout parameters until the addView below.
        View root = inflater.inflate(R.layout.activity_wallet_terms_and_conditions, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletTermsAndConditionsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The labeled block turns each missing view into a jump to the throw after it, carrying
        // the id that failed.
        missingId: {
            id = R.id.button_continue;
            FFButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.checkBox_agree_terms_and_conditions;
            CheckBox checkBoxAgreeTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAgreeTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.textView_previously_agreed_terms_and_conditions;
            FFTextView textViewPreviouslyAgreedTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (textViewPreviouslyAgreedTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.textView_terms_and_conditions;
            FFTextView textViewTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (textViewTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // RayToolbarBinding.bind runs here, before the separator is looked up, so anything it
            // throws surfaces before a missing view_separator would be reported.
            RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so a root of another type fails here after all
            // lookups succeed.
            return new ActivityWalletTermsAndConditionsBinding((ConstraintLayout) rootView,
                    buttonContinue, checkBoxAgreeTermsAndConditions,
                    textViewPreviouslyAgreedTermsAndConditions, textViewTermsAndConditions,
                    binding_toolbar, viewSeparator);
        }
        // Worked case: with both button_continue and view_separator absent, the first lookup
        // already breaks, so the message names only ...:id/button_continue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
