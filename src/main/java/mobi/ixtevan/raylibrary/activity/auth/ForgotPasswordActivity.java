/*
 * Collects an email address for password recovery and asks the server, through Petition, to send a
 * recovery code to it. GUI binds the field and button, and the click listener makes the request
 * only after inputValid passes. The next screen is opened inside the success callback, so
 * RecoveryCodeActivity appears only once the request succeeds and it receives the email.
 */
package mobi.ixtevan.raylibrary.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;

public class ForgotPasswordActivity extends RayBaseActivity {

    public static final String EMAIL_KEY = "email";
    FFEditText   emailEditText;
    Button       nextBtn;

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next && inputValid()) {
                requestCode(emailEditText.getText().toString());
            }
        }
    };

    private void requestCode(final String email) {
        Petition.requestCode(mContext, email).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                // The email travels under EMAIL_KEY, which RecoveryCodeActivity reads back; finish
                // removes this screen, so Back from the code screen skips it.
                startActivity(new Intent(mContext, RecoveryCodeActivity.class)
                        .putExtra(EMAIL_KEY, email));
                finish();
            }
        }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getTitle().toString(), RayToolbar.Type.SUB, true);
    }

    private boolean inputValid() {
        // Only an exactly empty string fails; the text is not trimmed, so a lone space passes and
        // is sent as the email.
        boolean areNOTValid = emailEditText.getText().toString().equals("");

        if (areNOTValid) {
            showAlert(getString(R.string.missing_input), getString(R.string.please_fill_all_the_required_fields));
        }

        return !areNOTValid;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        emailEditText = (FFEditText) findViewById(R.id.et_email);
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(buttonClickListener);

    }
}
