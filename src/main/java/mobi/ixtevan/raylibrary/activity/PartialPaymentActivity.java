/*
 * Takes the amount to pay now for a due and passes it on to the payment method screen. preGUI
 * works out remainingAmount from the due. postGUI shows that amount formatted in the due's
 * currency and wires the continue button. onContinue checks the typed amount against
 * remainingAmount before starting DuesPaymentMethodActivity. remainingAmount is the only limit
 * checked, and it is fixed when the screen opens.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * First step of paying part of a due that allows partial payment (opened from DuesDetailsActivity
 * with the due in the "due" extra). It shows what is still to pay and takes the amount to pay now,
 * which must be above zero and at most the remaining amount; it then hands that amount, the due's
 * currency and its id to DuesPaymentMethodActivity and closes.
 */
public class PartialPaymentActivity extends RayBaseActivity {

    private Dues due;
    /**
     * Upper bound for the amount entered; it stays 0 when no due is given or its amounts cannot be
     * read, which makes every entry invalid.
     */
    private double remainingAmount;

    private TextView remainingAmountTextView;
    private EditText amountEditText;
    private FFButton continueButton;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        due = (Dues) getIntent().getSerializableExtra("due");
        if (due != null) {
            // A remaining amount on the due takes priority; otherwise the payment amount text is
            // parsed, and null or malformed text leaves 0.
            if (due.getRemainingAmount() != null) {
                remainingAmount = due.getRemainingAmount();
            } else {
                try {
                    remainingAmount = Double.parseDouble(due.getPaymentAmount());
                } catch (NumberFormatException | NullPointerException e) {
                    remainingAmount = 0;
                }
            }
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.partial_payment), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_partial_payment;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        remainingAmountTextView = findViewById(R.id.textView_remaining_amount);
        amountEditText = findViewById(R.id.editText_amount);
        continueButton = findViewById(R.id.btn_continue);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Without a due there is no currency or id to pass on, so the screen closes before the
        // button is wired.
        if (due == null) {
            finish();
            return;
        }
        remainingAmountTextView.setText(String.format("%s %s", due.getPaymentCurrency(),
                S.prefs.getFormatterPrice(due.getPaymentCurrency(), remainingAmount)));
        continueButton.setOnClickListener(view -> onContinue());
    }

    private void onContinue() {
        double amount;
        try {
            // Blank or malformed input becomes 0, which the check below rejects like any other
            // invalid amount.
            amount = Double.parseDouble(amountEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Example: with 150 remaining, 50 and 150 pass, while 0, -5 and 150.01 show the toast and
        // keep the screen open for another try.
        if (amount <= 0 || amount > remainingAmount) {
            Toast.makeText(mContext, R.string.please_enter_a_valid_amount, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(mContext, DuesPaymentMethodActivity.class);
        // Sent as text because DuesPaymentMethodActivity parses AMOUNT_DUE with
        // Double.parseDouble; for example 50 travels as "50.0".
        intent.putExtra("AMOUNT_DUE", String.valueOf(amount));
        intent.putExtra("CURRENCY", due.getPaymentCurrency());
        intent.putExtra("DUE_ID", due.getId());
        startActivity(intent);
        // Finishing here removes this step from the back stack, so going back from the payment
        // method screen skips it.
        finish();
    }

    @Override
    public String getGAName() {
        return "Dues - Partial Payment";
    }
}
