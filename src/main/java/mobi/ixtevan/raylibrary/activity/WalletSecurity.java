/*
 * Checks a four-digit PIN that is typed twice and stores it as a list of single-digit strings. GUI
 * looks up the two fields and the save button, and postGUI attaches the check that runs on each
 * tap. The screen finishes with RESULT_OK only after a successful save, so a caller waiting for a
 * result can tell a save from a back press. Besides first setup, WalletSecuritySettingsActivity
 * opens it from its change-PIN entry.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * Wallet PIN setup, opened by WalletFragment when no PIN is stored yet. The PIN is typed twice;
 * when both entries are four digits and match, its digits are kept in S.prefs
 * (setWalletPinCode) and the screen closes. Nothing is sent to the server.
 */
public class WalletSecurity extends RayBaseActivity {

    /**
     * Required exact length; together with the digit pattern below, it allows 0000 through 9999,
     * leading zeros included.
     */
    private static final int PIN_LENGTH = 4;

    EditText pinEditText;
    EditText confirmPinEditText;
    FFButton savePinButton;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        pinEditText = findViewById(R.id.editText_pin_code);
        confirmPinEditText = findViewById(R.id.editText_confirm_pin_code);
        savePinButton = findViewById(R.id.button_save_pin_code);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        savePinButton.setOnClickListener(v -> {
            // Both entries are trimmed, so surrounding spaces neither fail the check nor break the
            // match.
            String pin = pinEditText.getText().toString().trim();
            String confirmPin = confirmPinEditText.getText().toString().trim();

            // The format is checked before the match, so "12a4" or "123" reports invalid even when
            // the confirmation is identical.
            if (pin.length() != PIN_LENGTH || !pin.matches("[0-9]+")) {
                Toast.makeText(this, getString(R.string.wallet_pin_code_invalid), Toast.LENGTH_LONG).show();
                return;
            }
            if (!pin.equals(confirmPin)) {
                Toast.makeText(this, getString(R.string.wallet_pin_code_mismatch), Toast.LENGTH_LONG).show();
                return;
            }

            // Splits the PIN into one string per digit, so "0429" becomes ["0", "4", "2", "9"],
            // the form setWalletPinCode takes.
            List<String> digits = new ArrayList<>();
            for (char digit : pin.toCharArray()) {
                digits.add(String.valueOf(digit));
            }
            S.prefs.setWalletPinCode(digits);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.wallet_security), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet_security;
    }
}
