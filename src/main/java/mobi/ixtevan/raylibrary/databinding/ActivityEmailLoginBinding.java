/*
 * Binds the email-login screen's layout, R.layout.activity_email_login, to typed references for
 * its named child views. The flow is the same as the edit-task binding: both inflate overloads
 * inflate the layout and hand the root to bind. bind checks each view in turn and either builds a
 * fully populated instance or throws naming the first missing id. The included toolbar is resolved
 * into its own RayToolbarBinding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The private constructor is reached only from bind, so every public field has passed a null check
 * and is final; the root is a LinearLayout, unlike the edit-task screen.
 */
public final class ActivityEmailLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final FFButton buttonNext;

    @NonNull
    public final FFEditText editTextEmail;

    @NonNull
    public final FFButton loginWithPhone;

    @NonNull
    public final FFTextView orText;

    @NonNull
    public final FFTextView textViewEmail;

    /**
     * Nested binding for the included toolbar layout, built from the view whose id is toolbar.
     */
    @NonNull
    public final RayToolbarBinding toolbar;

    private ActivityEmailLoginBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView appIcon, @NonNull FFButton buttonNext,
            @NonNull FFEditText editTextEmail, @NonNull FFButton loginWithPhone,
            @NonNull FFTextView orText, @NonNull FFTextView textViewEmail,
            @NonNull RayToolbarBinding toolbar) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.buttonNext = buttonNext;
        this.editTextEmail = editTextEmail;
        this.loginWithPhone = loginWithPhone;
        this.orText = orText;
        this.textViewEmail = textViewEmail;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached and without parent layout params; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false even when attaching, so the inflated root rather than the parent is
        // what bind searches; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_email_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block and skips the constructor, leaving id set to
        // the first view that was not found.
        missingId: {
            id = R.id.app_icon;
            AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.button_next;
            // The inferred FFButton type means a view with this id of another class causes a
            // ClassCastException, not the missing-view error.
            FFButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.editText_email;
            FFEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.login_with_phone;
            FFButton loginWithPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginWithPhone == null) {
                break missingId;
            }

            id = R.id.or_text;
            FFTextView orText = ViewBindings.findChildViewById(rootView, id);
            if (orText == null) {
                break missingId;
            }

            id = R.id.textView_email;
            FFTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Only the included layout's root carries this id, so it is fetched as a plain View
            // and its children are bound by RayToolbarBinding.bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

            // Casting the root to LinearLayout means binding a view whose root has a different
            // type throws ClassCastException even when all lookups succeeded.
            return new ActivityEmailLoginBinding((LinearLayout) rootView, appIcon, buttonNext,
                    editTextEmail, loginWithPhone, orText, textViewEmail, binding_toolbar);
        }
        // getResourceName gives the id's "package:id/entry" name, so the exception identifies the
        // missing view by the name it has in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
