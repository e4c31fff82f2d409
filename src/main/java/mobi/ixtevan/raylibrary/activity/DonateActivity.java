/*
 * Donation form for one entity. Title, entity id and image URL come from the launching intent, and
 * the currencies come from a server request. postGUI builds the currency adapter over an empty
 * list, starts the fetch, and wires the recurrence buttons and submit. Submit validates currency,
 * amount and recurrence in that order, stopping at the first problem with a toast. When all pass,
 * it starts DonatePaymentMethodActivity with the chosen values as extras.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.DonateCurrencyAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DonationCurrenciesHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DonationCurrency;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class DonateActivity extends RayBaseActivity {
    private CheckBox checkBoxDonateAnonymously;
    private FFEditText patientNameEditText;

    private CustomImageView donateImageView;
    private RecyclerView currencyRecyclerView;
    private FFEditText donationAmountEditText;

    private RadioButton radioButtonOneTime;
    private RadioButton radioButtonMonthly;

    private FFButton buttonSubmitDonation;

    private DonateCurrencyAdapter donateCurrencyAdapter;
    /**
     * The same list instance the adapter wraps; the fetch refills it in place so the adapter keeps
     * seeing it.
     */
    private ArrayList<DonationCurrency> currencies;

    private String title;
    private String imageUrl;
    private String entityId;
    /**
     * Written by checkObligatoryIfSelected and read by openDonatePaymentMethod, which only runs
     * after every check has passed.
     */
    private Double amount;
    private DonationCurrency currency;


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        title = getIntent().getStringExtra("title");
        entityId = getIntent().getStringExtra("entity_id");
        imageUrl = getIntent().getStringExtra("image_url");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        checkBoxDonateAnonymously = findViewById(R.id.checkBox_donate_anonymously);
        patientNameEditText = findViewById(R.id.edit_text_patient_name);
        donateImageView = findViewById(R.id.image_view_donate_image);
        currencyRecyclerView = findViewById(R.id.recyclerView_currency);

        donationAmountEditText = findViewById(R.id.edit_text_donation_amount);

        radioButtonOneTime = findViewById(R.id.radioButton_one_time);
        radioButtonMonthly = findViewById(R.id.radioButton_monthly);

        buttonSubmitDonation = findViewById(R.id.button_continue_to_payment);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The adapter must exist before the fetch, because the success callback clears currencies
        // and notifies donateCurrencyAdapter.
        setDonationCurrencyAdapter();
        getDonationCurrencies();
        addRecurrenceListener();

        donateImageView.setImageUrl(imageUrl, R.drawable.item_news_banners_placeholder);

        buttonSubmitDonation.setOnClickListener(v -> checkObligatoryIfSelected());

    }

    /**
     * Order of checks: a currency must be selected, the amount must be non-empty and parse as a
     * Double, it must lie within the currency's limits, and a recurrence must be chosen. For "abc"
     * the parse fails and the amount toast is shown.
     */
    private void checkObligatoryIfSelected() {
        currency = donateCurrencyAdapter.getSelectedCurrency();
        if (currency == null) {
            Toast.makeText(mContext, R.string.select_a_currency, Toast.LENGTH_LONG).show();
        } else if (donationAmountEditText.getText().toString().equals("")) {
            Toast.makeText(mContext, R.string.enter_an_amount, Toast.LENGTH_LONG).show();
        } else {
            try {
                amount = Double.valueOf(donationAmountEditText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(mContext, R.string.enter_an_amount, Toast.LENGTH_LONG).show();
                return;
            }
            // Both limits are inclusive. With min 5 and max 500, an amount of 5 or 500 passes,
            // while 4.5 gets the toast naming the range.
            if (amount >= currency.getMinPayment() && amount <= currency.getMaxPayment()) {
                if (!radioButtonOneTime.isChecked() && !radioButtonMonthly.isChecked()) {
                    Toast.makeText(mContext, R.string.select_a_recurrence, Toast.LENGTH_LONG).show();
                } else {
                    openDonatePaymentMethod();
                }
            } else {
                Toast.makeText(mContext, getString(R.string.enter_amount_between_v1_and_v2, currency.getMinPayment(), currency.getMaxPayment()), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openDonatePaymentMethod() {
        // A one-time selection sends 0 and monthly sends 1; validation has already ensured that
        // one of them is checked.
        int isMonthly = radioButtonOneTime.isChecked() ? 0 : 1;

        Intent intent = new Intent(this, DonatePaymentMethodActivity.class);
        // The anonymous checkbox is sent as 1 or 0. The currency object, the amount and the
        // free-text behalf name are passed as entered.
        intent.putExtra("is_anonymously", checkBoxDonateAnonymously.isChecked() ? 1 : 0);
        intent.putExtra("currency", currency);
        intent.putExtra("payment_amount", amount);
        intent.putExtra("entity_profile_id", entityId);
        intent.putExtra("behalf_on", patientNameEditText.getText().toString());
        intent.putExtra("is_monthly", isMonthly);
        startActivity(intent);
    }

    private void addRecurrenceListener() {
        // Each click checks its own button and unchecks the other, so at most one recurrence is
        // checked at a time.
        radioButtonOneTime.setOnClickListener(v -> {
            radioButtonOneTime.setChecked(true);
            radioButtonMonthly.setChecked(false);
        });

        radioButtonMonthly.setOnClickListener(v -> {
            radioButtonMonthly.setChecked(true);
            radioButtonOneTime.setChecked(false);
        });
    }

    private void setDonationCurrencyAdapter() {
        currencies = new ArrayList<>();
        donateCurrencyAdapter = new DonateCurrencyAdapter(currencies);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        currencyRecyclerView.setLayoutManager(linearLayoutManager);
        currencyRecyclerView.setAdapter(donateCurrencyAdapter);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_donate;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig( title, RayToolbar.Type.SUB, true);
    }

    public void getDonationCurrencies(){
        Petition.getDonationCurrencies(mContext, DomainManager.getActiveDomainId())

                .setPetitionListener(new PetitionListener(this) {
                         @Override
                         public void onSuccessful(Object result, boolean cached) {
                             DonationCurrenciesHandler handler = (DonationCurrenciesHandler) result;
                             // Clearing before addAll replaces the previous contents instead of
                             // appending duplicates if the fetch runs again.
                             currencies.clear();
                             currencies.addAll(handler.getCurrencies());
                             donateCurrencyAdapter.notifyDataSetChanged();
                         }
                     }

                ).run();

    }

    @Override
    public String getGAName() {
        return "Donate Form";
    }
}
