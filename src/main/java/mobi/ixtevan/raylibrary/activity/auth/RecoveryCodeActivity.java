/*
 * Completes password recovery: the user enters the emailed code and a new password twice, and
 * changePassword submits the code, the password and the email received from ForgotPasswordActivity
 * through Petition.submitCode, closing the screen on success. GUI must run first, since it binds
 * the fields and reads mEmail from the intent. The click listener submits only after inputValid
 * accepts the three fields.
 */
package mobi.ixtevan.raylibrary.activity.auth;

import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class RecoveryCodeActivity extends RayBaseActivity {

    FFEditText codeEditText;
    FFEditText passEditText;
    FFEditText confirmPassEditText;
    FFButton   submitBtn;
    /**
     * Set in GUI from the ForgotPasswordActivity.EMAIL_KEY extra; it is null when the activity
     * starts without that extra.
     */
    String     mEmail;

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_submit && inputValid()) {
                changePassword(codeEditText.getText().toString(), passEditText.getText().toString());
            }
        }
    };

    private void changePassword(String code, String newPassword) {
        Petition.submitCode(mContext, mEmail, code, newPassword).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                finish();
            }
        }).run();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: any empty field, then password
     * size via S.checkIfPasswordSizeValid, then mismatch. For example, with the code filled,
     * password "abc" and confirm "abd", if the size check accepts "abc" the mismatch alert shows
     * and both password fields are emptied while the code field is kept.
     */
    private boolean inputValid() {
        int missingInput = 0;
        boolean passwordsMismatch = false;

        if (codeEditText.getText().toString().equals("") || passEditText.getText().toString().equals("") || confirmPassEditText.getText().toString().equals(""))
            missingInput = 1;

        // Computed before the empty check but acted on only after the size check, so a too-short
        // mismatched pair is cleared through the size branch and shows no mismatch alert.
        if (!passEditText.getText().toString().equals(confirmPassEditText.getText().toString()))
            passwordsMismatch = true;

        if (missingInput != 0) {
            showAlert(getString(R.string.missing_input), getString(R.string.please_fill_all_the_required_fields));
            return false;
        }

        if (!S.checkIfPasswordSizeValid(mContext, passEditText.getText().toString())) {
            passEditText.getText().clear();
            confirmPassEditText.getText().clear();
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
        return new ToolbarConfig(getTitle().toString(), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_recovery_code;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        codeEditText = (FFEditText) findViewById(R.id.et_code);
        passEditText = (FFEditText) findViewById(R.id.et_password);
        confirmPassEditText = (FFEditText) findViewById(R.id.et_confirm_password);
        submitBtn = (FFButton) findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(buttonClickListener);

        mEmail = getIntent().getStringExtra(ForgotPasswordActivity.EMAIL_KEY);

    }
}
