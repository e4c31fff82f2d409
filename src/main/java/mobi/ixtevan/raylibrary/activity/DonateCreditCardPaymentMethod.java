/*
 * Credit-card payment screen for a donation. It builds on CreditCardWebViewActivity and adds the
 * donation-specific steps. preGUI reads the donation details from the intent. When the parent
 * reports payment success through paySuccessful, the donation is recorded on the server with the
 * parent's orderId. On success it opens a thank-you SuccessFragment and closes this screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;

public class DonateCreditCardPaymentMethod extends CreditCardWebViewActivity {
    private int isAnonymously;
    private int currencyID;
    private double total;
    private String entityId;
    private String behalfOn;
    private String isMonthly;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Missing extras fall back to 0 for the numbers and to null for the strings, and those
        // values are sent with the donation.
        isAnonymously = getIntent().getIntExtra("is_anonymously", 0);
        currencyID = getIntent().getIntExtra("currency_id", 0);
        total = getIntent().getDoubleExtra("payment_amount", 0);
        entityId = getIntent().getStringExtra("entity_profile_id");
        behalfOn = getIntent().getStringExtra("behalf_on");
        isMonthly = getIntent().getStringExtra("is_monthly");
    }

    @Override
    public void paySuccessful() {
        // Uses orderId from CreditCardWebViewActivity to tie the recorded donation to the card
        // payment just made, along with the active domain id.
        Petition.addDonation(mContext, DomainManager.getActiveDomainId(), isAnonymously, currencyID, total, entityId, behalfOn, isMonthly, orderId, "")
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object item, boolean same) {
                        FragmentContainerActivity.openFragment(DonateCreditCardPaymentMethod.this.mContext, SuccessFragment.newInstance(R.string.thank_you_for_your_donation));
                        // Finishes after opening the success screen, so that screen is left in
                        // front of the flow.
                        DonateCreditCardPaymentMethod.this.finish();
                    }
                })
                .run();
    }
}
