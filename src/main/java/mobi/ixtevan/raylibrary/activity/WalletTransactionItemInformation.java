package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.WalletTransaction;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Details of one wallet transaction, opened from a row of WalletTransactionsAdapter with the
 * transaction in the "TRANSACTION" extra. It shows the same fields as the row (memo, amount with
 * its currency, date and type), formatted the same way, and fetches nothing itself.
 */
public class WalletTransactionItemInformation extends RayBaseActivity {

    private WalletTransaction transaction;

    private TextView memoTextView;
    private TextView amountTextView;
    private TextView dateTextView;
    private TextView typeTextView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // This is null when the row did not supply the extra, and postGUI then closes the screen.
        transaction = (WalletTransaction) getIntent().getSerializableExtra("TRANSACTION");
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.transaction_details), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet_transaction_item_information;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        memoTextView = findViewById(R.id.textView_memo);
        amountTextView = findViewById(R.id.textView_amount);
        dateTextView = findViewById(R.id.textView_date);
        typeTextView = findViewById(R.id.textView_type);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Without a transaction there is nothing to show. Returning stops every field read below.
        if (transaction == null) {
            finish();
            return;
        }
        memoTextView.setText(transaction.getMemo());
        // Same order and formatting as the list row: currency, then the amount formatted for it.
        amountTextView.setText(String.format("%s %s",
                transaction.getCurrency(),
                S.prefs.getFormatterPrice(transaction.getCurrency(), transaction.getAmount())));
        // Divided by 1000 exactly as WalletTransactionsAdapter does, so the date matches the row's.
        dateTextView.setText(S.utils.getFormattedTimeString(transaction.getDate() / 1000, "dd MMM, yyyy"));
        // The type is shown as stored, with no mapping to a label.
        typeTextView.setText(transaction.getType());
    }

    @Override
    public String getGAName() {
        return "Wallet - Transaction Details";
    }
}
