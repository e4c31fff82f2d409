/*
 * Signs up a new user, optionally from an invitation passed in the intent under "invitation". GUI
 * binds the views and reads the invitation; when one is present, it prefills the email and builds
 * a clickable policy line. The register button runs inputValid and then policiesAccepted before
 * doRegister sends the names, the credentials and any invitation id and code through
 * Petition.register. On success the returned chat credentials, the profile and the logged-in flag
 * are stored and the launcher replaces this screen. The second button hands the same invitation to
 * LoginEmailActivity.
 */
package mobi.ixtevan.raylibrary.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import java.util.HashMap;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.PolicyActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.UserHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.Invitation;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class RegisterActivity extends RayBaseActivity {

    FFEditText  emailEditText;
    FFEditText  passEditText;
    FFEditText  confirmPassEditText;
    FFEditText  fnameEditText;
    FFEditText  lnameEditText;
    FFButton    registerBtn;
    FFButton    hasRayAccountBtn;
    FFTextView  invitationLabel;
    FFTextView  policiesText;
    CheckBox    termsCheckBox;
    /**
     * Read once in GUI and null when the screen opens without one; doRegister then sends no id or
     * code, and the login button forwards null.
     */
    Invitation  mInvitation;

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_register) {
                // && short-circuits, so the terms box is checked, and its alert shown, only once
                // every field passes; each tap shows at most one alert.
                if (inputValid() && policiesAccepted()) {
                    doRegister(emailEditText.getText().toString(),
                            passEditText.getText().toString(),
                            fnameEditText.getText().toString(),
                            lnameEditText.getText().toString());
                }
            } else if (id == R.id.btn_has_ray) {

                RegisterActivity.this.startActivity(new Intent(v.getContext(), LoginEmailActivity.class)
                        .putExtra("invitation", mInvitation));

            }
        }
    };

    private void doRegister(String email, String password, String fname, String lname) {
        HashMap<String, String> params = new HashMap<>();

        // Names are trimmed before sending, while email and password go unchanged; inputValid has
        // already rejected a leading space in the email and names, so trim here strips only
        // trailing spaces.
        params.put("fname", fname.trim());
        params.put("lname", lname.trim());

        // Without an invitation (GUI then fills nothing from it) the request goes without its id
        // and code, which Petition.register leaves out when null.
        Petition.register(mContext, email, password, params, mInvitation != null ? mInvitation.getId() : null,
                mInvitation != null ? mInvitation.getCode() : null).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                // The cast expects a UserHandler payload; any other type would throw
                // ClassCastException here.
                UserHandler userHandler = (UserHandler) object;
                // Chat id and password go to prefs, and the logged-in state is set both in Session
                // and in prefs, all before the launcher is started.
                S.prefs.setUserID(mContext, userHandler.getChatID());
                S.prefs.setPassword(mContext, userHandler.getChatPass());

                S.prefs.setUserProfile(userHandler.getUser());
                Session.get().setLoggedIn(true);
                S.prefs.setLoggedIn(mContext, true);

                startActivity(new Intent(mContext, LauncherActivity.class));

                // finish drops registration from the back stack, so Back from the launcher does
                // not return here.
                finish();
            }
        }).run();
    }

    private boolean policiesAccepted() {
        if (!termsCheckBox.isChecked()) {
            showAlert(getString(R.string.policies_notice), getString(R.string.auth__policy_accept_message));
        }

        return termsCheckBox.isChecked();
    }

    /**
     * Fails fast in this order: any required field empty (email and names after trimming,
     * passwords as typed), then leading whitespace in the email or names, then passwords that
     * differ. For example, a first name of " Ann" trims to "Ann" and passes the empty check, but
     * its first character is a space, so the remove-spaces alert shows and all fields are kept.
     * Only the mismatch branch clears input, and only the two password fields.
     */
    private boolean inputValid() {
        int missingInput = 0;
        int blankSpace = 0;
        boolean passwordsMismatch = false;

        if (emailEditText.getText().toString().trim().equals("") || passEditText.getText().toString().equals("") || fnameEditText.getText().toString().trim().equals("") || lnameEditText.getText().toString().trim().equals("") || confirmPassEditText.getText().toString().equals(""))
            missingInput = 1;

        if (!passEditText.getText().toString().equals(confirmPassEditText.getText().toString()))
            passwordsMismatch = true;

        if (missingInput != 0) {
            showAlert(getString(R.string.missing_input), getString(R.string.please_fill_all_the_required_fields));
            return false;
        }

        // Fields are known to be non-empty here, so charAt(0) is safe
        if (Character.isWhitespace(emailEditText.getText().toString().charAt(0)) || Character.isWhitespace(fnameEditText.getText().toString().charAt(0)) || Character.isWhitespace(lnameEditText.getText().toString().charAt(0)))
            blankSpace = 1;

        if (blankSpace != 0) {
            showAlert(getString(R.string.remove_spaces), getString(R.string.please_remove_space_from_start_of_word));
            return false;
        }

        if (passwordsMismatch) {
            showAlert(getString(R.string.incorrect_password), getString(R.string.passwords_dont_match));

            passEditText.getText().clear();
            confirmPassEditText.getText().clear();

            return false;
        }

        return true;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getTitle().toString(), RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        emailEditText = (FFEditText) findViewById(R.id.et_email);
        passEditText = (FFEditText) findViewById(R.id.et_password);
        confirmPassEditText = (FFEditText) findViewById(R.id.et_confirm_password);
        fnameEditText = (FFEditText) findViewById(R.id.et_fname);
        lnameEditText = (FFEditText) findViewById(R.id.et_lname);
        registerBtn = (FFButton) findViewById(R.id.btn_register);
        hasRayAccountBtn = (FFButton) findViewById(R.id.btn_has_ray);
        invitationLabel = (FFTextView) findViewById(R.id.lbl_invitation);
        policiesText = (FFTextView) findViewById(R.id.lbl_terms);
        termsCheckBox = (CheckBox) findViewById(R.id.checkbox_terms);
        registerBtn.setOnClickListener(buttonClickListener);
        hasRayAccountBtn.setOnClickListener(buttonClickListener);

        mInvitation = (Invitation) getIntent().getSerializableExtra("invitation");
        if (mInvitation != null) {
            emailEditText.setText(mInvitation.getUserEmail());
            invitationLabel.setText(getString(R.string.you_are_invited_by_v1, mInvitation.getDomain().getName()));

            SpannableString policyText = new SpannableString(getString(R.string.policy__accept_policy, mInvitation.getDomain().getName()));
            policyText.setSpan(new ClickableSpan() {
                                   @Override
                                   public void onClick(View widget) {
                                       // mInvitation is read at tap time; nothing reassigns it
                                       // after GUI, so this is the same invitation that built the
                                       // text.
                                       startActivity(new Intent(RegisterActivity.this, PolicyActivity.class)
                                               .putExtra("url", mInvitation.getPolicyURL()));
                                   }
                               }
                    , policyText.length() - 8, policyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            policiesText.setText(policyText);
            // LinkMovementMethod is what makes the ClickableSpan react to taps; without it the
            // text still shows, but clicks do nothing.
            policiesText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
