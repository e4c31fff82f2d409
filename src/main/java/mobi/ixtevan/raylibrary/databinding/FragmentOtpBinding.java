/*
 * Wraps an inflated fragment_otp layout in one object that holds typed references to the
 * LinearLayout root and fourteen required child views. Callers get an instance from an inflate
 * overload, which inflates the layout and ends in bind, or by passing an already inflated root
 * straight to bind. bind looks up each child by resource id in a fixed order and builds the
 * instance only when every lookup succeeds. If a lookup fails, bind throws and names the first id
 * that was missing. The private constructor sets every reference once, and the binding never
 * resolves views again afterwards.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.OtpView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * @noinspection ALL
 */
public final class FragmentOtpBinding implements ViewBinding {
    /**
     * Binding for fragment_otp: the code entry of phone log-in, with verify, resend and wrong-number actions.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field below is final and non-null, because bind refuses to build the
     * binding unless each one was found, so callers need no null checks.
     */
    @NonNull
    public final RayToolbar toolbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView verifyNumberTitle;

    @NonNull
    public final TextView verifyNumberMessageText;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final MaterialButton btnVerify;

    @NonNull
    public final TextView resendSms;

    @NonNull
    public final ImageView resendSmsIcon;

    @NonNull
    public final TextView resendSmsTimer;

    @NonNull
    public final MaterialButton resendCodeBtn;

    @NonNull
    public final TextView resendCodeTimerText;

    @NonNull
    public final TextView wrongNumber;

    @NonNull
    public final ImageView wrongNumberIcon;

    @NonNull
    public final ProgressBar loader;

    /**
     * The constructor is private, so instances only come from bind, which has already checked that
     * no argument is null. Arguments are stored exactly as given, in field order.
     */
    private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull LinearLayout container, @NonNull TextView verifyNumberTitle, @NonNull TextView verifyNumberMessageText, @NonNull OtpView otpView, @NonNull MaterialButton btnVerify, @NonNull TextView resendSms, @NonNull ImageView resendSmsIcon, @NonNull TextView resendSmsTimer, @NonNull MaterialButton resendCodeBtn, @NonNull TextView resendCodeTimerText, @NonNull TextView wrongNumber, @NonNull ImageView wrongNumberIcon, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.verifyNumberTitle = verifyNumberTitle;
        this.verifyNumberMessageText = verifyNumberMessageText;
        this.otpView = otpView;
        this.btnVerify = btnVerify;
        this.resendSms = resendSms;
        this.resendSmsIcon = resendSmsIcon;
        this.resendSmsTimer = resendSmsTimer;
        this.resendCodeBtn = resendCodeBtn;
        this.resendCodeTimerText = resendCodeTimerText;
        this.wrongNumber = wrongNumber;
        this.wrongNumberIcon = wrongNumberIcon;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build the root's
        // layout params from parent. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_otp, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child makes this throw even though the
        // root may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentOtpBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. After a break it still holds the id of the view
        // that returned null, which the error path needs.
        int id;
        // The labelled block gives every lookup one shared failure path: any null result breaks
        // out to the throw below instead of repeating that code for each view.
        missingId: {
            id = R.id.toolbar;
            // Lookups run in field order, so with several views missing the error names the
            // earliest one. For example, if both otp_view and loader are absent, the message
            // reports otp_view.
            RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.verify_number_title;
            TextView verifyNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (verifyNumberTitle == null) {
                break missingId;
            }
            id = R.id.verify_number_message_text;
            TextView verifyNumberMessageText = ViewBindings.findChildViewById(rootView, id);
            if (verifyNumberMessageText == null) {
                break missingId;
            }
            id = R.id.otp_view;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }
            id = R.id.btn_verify;
            MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }
            id = R.id.resend_sms;
            TextView resendSms = ViewBindings.findChildViewById(rootView, id);
            if (resendSms == null) {
                break missingId;
            }
            id = R.id.resend_sms_icon;
            ImageView resendSmsIcon = ViewBindings.findChildViewById(rootView, id);
            if (resendSmsIcon == null) {
                break missingId;
            }
            id = R.id.resend_sms_timer;
            TextView resendSmsTimer = ViewBindings.findChildViewById(rootView, id);
            if (resendSmsTimer == null) {
                break missingId;
            }
            id = R.id.resend_code_btn;
            MaterialButton resendCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeBtn == null) {
                break missingId;
            }
            id = R.id.resend_code_timer_text;
            TextView resendCodeTimerText = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeTimerText == null) {
                break missingId;
            }
            id = R.id.wrong_number;
            TextView wrongNumber = ViewBindings.findChildViewById(rootView, id);
            if (wrongNumber == null) {
                break missingId;
            }
            id = R.id.wrong_number_icon;
            ImageView wrongNumberIcon = ViewBindings.findChildViewById(rootView, id);
            if (wrongNumberIcon == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout. A root of another type fails here with
            // a ClassCastException, even when every child id was found.
            return new FragmentOtpBinding((LinearLayout) rootView, toolbar, container, verifyNumberTitle, verifyNumberMessageText, otpView, btnVerify, resendSms, resendSmsIcon, resendSmsTimer, resendCodeBtn, resendCodeTimerText, wrongNumber, wrongNumberIcon, loader);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message. It throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
