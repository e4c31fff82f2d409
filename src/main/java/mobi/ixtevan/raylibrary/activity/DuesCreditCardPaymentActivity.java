package mobi.ixtevan.raylibrary.activity;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;

/**
 * Card web page for an order created for a due or a scanned QR amount (opened by
 * DuesPaymentMethodActivity and ScanQrPaymentMethod with "ORDER_ID"). The order already names
 * what it pays for, so when the page reports success nothing more is recorded: the success screen
 * is shown and this screen closes.
 */
public class DuesCreditCardPaymentActivity extends CreditCardWebViewActivity {

    @Override
    public void paySuccessful() {
        // The success screen is opened before finish, using this screen's context, so the card
        // page is not left behind it.
        FragmentContainerActivity.openFragment(mContext, SuccessFragment.newInstance(R.string.payment_successful));
        finish();
    }
}
