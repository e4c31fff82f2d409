package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.WalletPolicy;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * Shows the wallet's terms and conditions from the "NEW_POLICY" extra and, when present, the
 * previously agreed text from "LAST_POLICY". With "agree_button" true a checkbox and a continue
 * button are shown; the button only works once the box is checked, then marks the policy as
 * accepted in S.prefs and closes the screen with RESULT_OK. No request is sent from this screen.
 */
public class WalletTermsAndConditionsActivity extends RayBaseActivity {

    TextView termsTextView;
    TextView previouslyAgreedTextView;
    CheckBox agreeCheckBox;
    FFButton continueButton;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        termsTextView = findViewById(R.id.textView_terms_and_conditions);
        previouslyAgreedTextView = findViewById(R.id.textView_previously_agreed_terms_and_conditions);
        agreeCheckBox = findViewById(R.id.checkBox_agree_terms_and_conditions);
        continueButton = findViewById(R.id.button_continue);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        WalletPolicy newPolicy = (WalletPolicy) getIntent().getSerializableExtra("NEW_POLICY");
        WalletPolicy lastPolicy = (WalletPolicy) getIntent().getSerializableExtra("LAST_POLICY");
        // The default is false, so a caller that omits the extra gets a read-only view with no
        // checkbox or button.
        boolean showAgreeButton = getIntent().getBooleanExtra("agree_button", false);

        // A missing policy shows empty terms rather than failing.
        termsTextView.setText(newPolicy != null ? newPolicy.getText() : "");

        // The previously agreed section appears only for a present, non-empty text. A null policy,
        // null text or "" hides it.
        if (lastPolicy != null && lastPolicy.getText() != null && !lastPolicy.getText().isEmpty()) {
            previouslyAgreedTextView.setVisibility(View.VISIBLE);
            previouslyAgreedTextView.setText(lastPolicy.getText());
        } else {
            previouslyAgreedTextView.setVisibility(View.GONE);
        }

        agreeCheckBox.setVisibility(showAgreeButton ? View.VISIBLE : View.GONE);
        continueButton.setVisibility(showAgreeButton ? View.VISIBLE : View.GONE);
        // The button starts disabled whether shown or not. Only the checkbox enables it.
        continueButton.setEnabled(false);
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> continueButton.setEnabled(isChecked));

        continueButton.setOnClickListener(v -> {
            // The click re-checks the box, so acceptance is stored only while it is ticked.
            if (agreeCheckBox.isChecked()) {
                S.prefs.setWalletPolicyAccepted(true);
                // Only acceptance returns RESULT_OK. Leaving any other way keeps the activity's
                // default result.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.terms_and_conditions), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet_terms_and_conditions;
    }
}
