/*
 * Lets a signed-in user change their password by entering the old one and the new one twice. GUI
 * finds the three fields and the submit button, and postGUI wires the button and hands each field
 * to LanguageHandler. changePassword validates everything locally before any request is sent.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class ChangePasswordActivity extends RayBaseActivity {

    private FFEditText oldPassField;
    private FFEditText newPassField;
    private FFEditText confirmPassField;
    private FFButton submitBtn;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        oldPassField = findViewById(R.id.et_old_password);
        newPassField = findViewById(R.id.et_new_password);
        confirmPassField = findViewById(R.id.et_confirm_password);
        submitBtn = findViewById(R.id.btn_submit);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        submitBtn.setOnClickListener(v -> changePassword());

        // Passes each password field to LanguageHandler so its text gravity follows the current
        // language.
        LanguageHandler.fixEditTextGravity(oldPassField);
        LanguageHandler.fixEditTextGravity(newPassField);
        LanguageHandler.fixEditTextGravity(confirmPassField);

    }

    private void changePassword() {
        String oldPass = oldPassField.getText().toString();
        String newPass = newPassField.getText().toString();
        String confirmPass = confirmPassField.getText().toString();

        // Validation runs in order: all three fields must be non-empty, then the new password's
        // size must pass S.checkIfPasswordSizeValid, which ends the method here if it fails, then
        // the new password and its confirmation must match. Only then is the request sent.
        if (!TextUtils.isEmpty(oldPass) && !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(confirmPass)) {
            if (!S.checkIfPasswordSizeValid(mContext, newPass)) return;
            // The comparison is exact and case-sensitive, so "Abc1" and "abc1" count as a
            // mismatch.
            if (newPass.equals(confirmPass)) {
                MockFooPetition petition = Petition.changePassword(mContext, oldPass, newPass);
                // The success handler does nothing, so the screen stays open after a successful
                // change.
                petition.setListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                    }
                });
                petition.run();

            } else
                Toast.makeText(ChangePasswordActivity.this, R.string.new_password_and_the_reentered_new_password_do_not_matched, Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(ChangePasswordActivity.this, R.string.please_fill_all_fields_before_submitting, Toast.LENGTH_LONG).show();

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.change_password), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public String getGAName() {
        return "Change Password";
    }
}
