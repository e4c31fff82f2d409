/*
 * Shows the user's saved cards and keeps the stored default card in step with them. A null list
 * means not loaded yet: checkCreditCards asks the presenter for the cards, and onCardsLoaded (the
 * CreditCardView callback) copies them in and shows either the list or the empty state. Deleting a
 * card or adding one through NewCardActivity goes back through checkCreditCards, which re-picks
 * the default. Selecting a card can end the screen with the card as its result.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CreditCardsAdapter;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.payment.CreditCardPresenter;
import mobi.ixtevan.raylibrary.features.payment.CreditCardView;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class CreditCardActivity extends RayBaseActivity implements CreditCardView {

    public static final String ARG_CREDIT_CARDS = "CREDIT_CARDS";

    private RecyclerView creditCardRecyclerView;
    private FFTextView noCardsAvailableTextView;
    private FFTextView noCreditIcon;
    private FloatingActionButton fabAddCard;

    private CreditCardsAdapter creditCardsAdapter;
    private List<CreditCard> creditCards;
    private CreditCardPresenter presenter;

    /**
     * Defaults to true when the launching intent has no isPayment extra, and is passed to the
     * adapter when it is built.
     */
    private boolean isPayment;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        presenter = new CreditCardPresenter(this);

        isPayment = getIntent().getBooleanExtra("isPayment", true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_credit_card;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        noCardsAvailableTextView = findViewById(R.id.textView_no_cards_available);
        creditCardRecyclerView = findViewById(R.id.recyclerView_credit_card);
        noCreditIcon = findViewById(R.id.text_view_no_credit_icon);
        fabAddCard = findViewById(R.id.fab_add_card);
    }

    public void postGUI(Bundle savedInstanceState){
        super.postGUI(savedInstanceState);
        checkCreditCards();
        // After a card is added, the cached list is dropped and the empty state shown, so
        // checkCreditCards finds null and reloads from the presenter.
        fabAddCard.setOnClickListener(v -> NewCardActivity.launch(this, () -> {
            creditCards = null;
            hideCreditCardsAdapter();
            checkCreditCards();
        }));

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig( getString(R.string.debit_credit_cards), RayToolbar.Type.SUB, true);
    }


    /**
     * A null list triggers a load and returns at once. An empty list shows the empty state and
     * clears the stored default. Otherwise the list is shown and a default is chosen.
     */
    public void checkCreditCards(){
        if (null == creditCards){
            presenter.getCardsV2();
            return;
        }

        if (creditCards.isEmpty()) {
            hideCreditCardsAdapter();
            S.prefs.setDefaultCreditCard(null);

        } else {
            showCreditCardsAdapter();
            CreditCard creditCard = S.prefs.getDefaultCreditCard();

            // Keeps the stored default only if the list still contains it (by equals); otherwise
            // the first card becomes default. With cards [A, B] and stored C, the default becomes
            // A.
            if (creditCard != null && creditCards.contains(creditCard)) {
                S.prefs.setDefaultCreditCard(creditCard);
            } else {
                S.prefs.setDefaultCreditCard(creditCards.get(0));
            }
        }
    }

    private void showCreditCardsAdapter() {
        noCardsAvailableTextView.setVisibility(View.GONE);
        noCreditIcon.setVisibility(View.GONE);

        creditCardRecyclerView.setVisibility(View.VISIBLE);

        // A new adapter is built on each call around the live list, so removals made in
        // onCardDeleted appear through notifyDataSetChanged.
        creditCardsAdapter = new CreditCardsAdapter(mContext, creditCards, isPayment, presenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        creditCardRecyclerView.setLayoutManager(linearLayoutManager);
        creditCardRecyclerView.setAdapter(creditCardsAdapter);
    }

    private void hideCreditCardsAdapter() {
        creditCardRecyclerView.setVisibility(View.GONE);

        noCardsAvailableTextView.setVisibility(View.VISIBLE);
        noCreditIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the launching intent as the result, adding the chosen card under CREDIT_CARD with
     * RESULT_OK, then closes the screen.
     */
    public void sendCreditCard(CreditCard creditCard){
        Intent intent = getIntent();
        intent.putExtra("CREDIT_CARD", creditCard);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCardDeleted(int position) {
        // Removes by position from the local list. The following checkCreditCards then sees a
        // non-null list and does not reload. If the list is now empty it clears the default; if
        // the deleted card was the default, the first remaining card takes its place.
        creditCards.remove(position);
        creditCardsAdapter.notifyDataSetChanged();

        FragmentContainerActivity.openFragment(mContext, SuccessFragment.newInstance(R.string.card_successfully_deleted));
        checkCreditCards();
    }

    @Override
    public void onCardsLoaded(List<? extends CreditCard> creditCards) {
        // The cards are copied into an ArrayList so that later removals by position work on a list
        // this activity owns.
        this.creditCards = new ArrayList<>(creditCards);
        if (this.creditCards.isEmpty()) {
            hideCreditCardsAdapter();
            S.prefs.setDefaultCreditCard(null);
        } else {
            CreditCard creditCard = S.prefs.getDefaultCreditCard();

            if (creditCard != null && this.creditCards.contains(creditCard)) {
                S.prefs.setDefaultCreditCard(creditCard);
            } else {
                S.prefs.setDefaultCreditCard(this.creditCards.get(0));
            }
            showCreditCardsAdapter();
        }
    }

    @Override
    public String getGAName() {
        return "Credit Cards List";
    }
}
