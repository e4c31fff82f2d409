/*
 * Shows a wallet screen with the balance, a month label, a transaction list and buttons for paying
 * a merchant or topping up by cash or credit card. Data comes either from intent extras read in
 * preGUI or, when no "WALLET" extra was passed, from a conditions-and-terms request made in
 * postGUI; both paths end in setLayout. checkConditionsAndTerms runs from setLayout and on every
 * onResume, enabling or disabling the action buttons from stored prefs. It also picks
 * settingDrawable, which setListeners then uses for the toolbar icon. Picking a month in the
 * dialog refetches transactions into the same list the adapter holds.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.WalletTransactionsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.WalletHandler;
import mobi.ixtevan.raylibrary.object.Wallet;
import mobi.ixtevan.raylibrary.object.WalletPolicy;
import mobi.ixtevan.raylibrary.object.WalletTransaction;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.MonthYearPickerDialog;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class WalletActivity extends RayBaseActivity {

    private WalletPolicy newPolicy, lastPolicy;
    /**
     * month holds epoch seconds, not milliseconds. settingDrawable is written by
     * checkConditionsAndTerms and read by setListeners, so the former must run first, as setLayout
     * does.
     */
    private int month, balance, settingDrawable;
    private Wallet wallet;
    /**
     * The adapter is built on this exact list instance, so month changes refill it in place rather
     * than replacing it.
     */
    private ArrayList<WalletTransaction> transactions;
    private WalletTransactionsAdapter transactionsAdapter;
    private String currency;
    private FFButton merchantPayButton;
    private RelativeLayout cashTopUpButton, creditCardTopUpButton;
    private FFTextView balanceTextView, changeTextView, monthTextView;
    private RecyclerView transactionsRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private boolean allowCashTopup, allowCreditCardTopUp;
    private FFTextView noTransactionsTextView;

    @Override
    public void preGUI(Bundle state) {
        super.preGUI(state);
        // The other extras are read only when "WALLET" is present; otherwise wallet stays null and
        // postGUI fetches everything from the server. A missing "MONTH" leaves 0, which
        // getMonthAndYear shows as the epoch start month.
        if(getIntent().hasExtra("WALLET")) {
            month = getIntent().getIntExtra("MONTH", 0);
            wallet = (Wallet) getIntent().getSerializableExtra("WALLET");
            balance = wallet.getBalance();
            transactions = wallet.getSvaTransactions();
            currency = getIntent().getStringExtra("CURRENCY");
            newPolicy = (WalletPolicy) getIntent().getSerializableExtra("NEW_POLICY");
            lastPolicy = (WalletPolicy) getIntent().getSerializableExtra("LAST_POLICY");
            allowCashTopup = getIntent().getBooleanExtra("ALLOW_CASH_TOP_UP", false);
            allowCreditCardTopUp = getIntent().getBooleanExtra("ALLOW_CREDIT_CARD_TOP_UP", false);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        toolbar.setSeparatorVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(mContext);
        merchantPayButton = findViewById(R.id.button_merchant_pay);
        monthTextView = findViewById(R.id.textView_date);
        cashTopUpButton = findViewById(R.id.button_cash_top_up);
        creditCardTopUpButton = findViewById(R.id.button_credit_card_top_up);
        balanceTextView = findViewById(R.id.textView_balance);
        noTransactionsTextView = findViewById(R.id.textView_no_transactions);
        transactionsRecyclerView = findViewById(R.id.recyclerView_transactions);
        changeTextView = findViewById(R.id.textView_change);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) { return R.layout.activity_wallet; }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // postGUI runs after GUI, so the views that setLayout fills are already bound here.
        if(wallet != null) {
            setLayout();
        } else {
            getWallet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Button state is recomputed from prefs on each resume, not only when the layout is first
        // built. This step uses only prefs and views, not wallet data, so it can run before the
        // fetch returns.
        resetLayout();
    }

    private void resetLayout() { checkConditionsAndTerms(); }

    private void getWallet() {
        // The callback copies every field that preGUI would have read from extras, then builds the
        // layout the same way as the extras path.
        Petition.getWalletConditionsAndTerms(mContext, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object response, boolean fromCache) {
                WalletHandler walletHandler = (WalletHandler) response;
                month = walletHandler.getMonth();
                wallet = walletHandler.getWallet();
                balance = wallet.getBalance();
                transactions = wallet.getSvaTransactions();
                currency = walletHandler.getCurrency();

                allowCashTopup = walletHandler.isAllowCashTopUp();
                allowCreditCardTopUp = walletHandler.isAllowCreditCardTopUp();

                newPolicy = walletHandler.getNewPolicy();
                lastPolicy = walletHandler.getWalletPolicy();

                setLayout();
            }
        }).run();
    }

    private void setLayout() {
        // The balance shows as the currency code, a space, then the amount formatted by prefs for
        // that currency.
        balanceTextView.setText(currency + " " + S.prefs.getFormatterPrice(currency, balance));
        monthTextView.setText(getMonthAndYear());
        // These calls only make buttons visible, never hide them, so their hidden state must come
        // from the layout resource.
        checkToShowButtons();
        checkConditionsAndTerms();
        setAdapter();
        setListeners();
    }

    private String getMonthAndYear() {
        Calendar calendar = Calendar.getInstance();
        // The month comes in epoch seconds (an int); it is shown as a short month name and year.
        calendar.setTimeInMillis(month * 1000L);
        Date currentDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");
        return sdf.format(currentDate);
    }

    private void checkToShowButtons() {
        if(allowCashTopup) {
            cashTopUpButton.setVisibility(View.VISIBLE);
        }
        if(allowCreditCardTopUp) {
            creditCardTopUpButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There are three outcomes. A closed wallet disables the buttons and keeps the normal settings
     * icon. An open wallet with an unaccepted policy disables the buttons and uses the red
     * settings icon. An open wallet with an accepted policy enables them. Disabled means listeners
     * removed, the merchant button at 0.2 alpha and the top-up backgrounds set to color_f9f9f9.
     */
    private void checkConditionsAndTerms() {
        if(!S.prefs.isWalletClosed()) {
            if(!S.prefs.isWalletPolicyAccepted()) {
                removeButtonsListener();
                merchantPayButton.setAlpha(0.2f);
                settingDrawable = R.drawable.settings_red;
                cashTopUpButton.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                creditCardTopUpButton.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
            } else {
                setButtonsListener();
                merchantPayButton.setAlpha(1f);
                settingDrawable = R.drawable.settings;
                cashTopUpButton.setBackgroundColor(getResources().getColor(R.color.white));
                creditCardTopUpButton.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } else {
            removeButtonsListener();
            merchantPayButton.setAlpha(0.2f);
            settingDrawable = R.drawable.settings;
            cashTopUpButton.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
            creditCardTopUpButton.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
        }
    }

    private void setAdapter() {
        // With no transactions, no adapter is created, which leaves transactionsAdapter null for
        // the month-change path to handle.
        if (transactions.isEmpty()) {
            transactionsRecyclerView.setVisibility(View.GONE);
            noTransactionsTextView.setVisibility(View.VISIBLE);
        } else {
            noTransactionsTextView.setVisibility(View.GONE);
            transactionsRecyclerView.setVisibility(View.VISIBLE);
            transactionsAdapter = new WalletTransactionsAdapter(mContext, transactions);
            transactionsRecyclerView.setLayoutManager(mLayoutManager);
            transactionsRecyclerView.setAdapter(transactionsAdapter);
        }
    }

    private void setListeners() {
        // The icon is whatever settingDrawable held when setLayout called checkConditionsAndTerms
        // just before this. Both policies are forwarded as serializable extras to the settings
        // screen.
        toolbar.setExtraButton(settingDrawable, view -> {
                Intent intent = new Intent(mContext, WalletSecuritySettingsActivity.class);
                intent.putExtra("NEW_POLICY", newPolicy);
                intent.putExtra("LAST_POLICY", lastPolicy);
                startActivity(intent);
        });

        monthTextView.setOnClickListener(view -> createDialogWithoutDateField());
    }

    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        // The month parameter shadows the field and is zero-based. It indexes getMonth's array and
        // goes straight into Calendar.set.
        pd.setListener((view, year, month, day) -> {
            monthTextView.setText(getString(R.string.month_v1_and_year_v2, getString(getMonth(month)), year));
            getTransactionWithRespectToMonth(year, month, day);
        });
        pd.show(getFragmentManager(), "MonthYearPickerDialog");
    }

    private void getTransactionWithRespectToMonth(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set changes only the date fields, so the current time of day carries over. The
        // resulting value is in milliseconds, unlike the seconds held in the month field.
        calendar.set(year, month, day);
        long timeInMillis = calendar.getTimeInMillis();

        Petition.getWalletTransactions(mContext, DomainManager.getActiveDomainId(), timeInMillis).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object response, boolean fromCache) {
                WalletHandler walletHandler = (WalletHandler) response;
                wallet = walletHandler.getWallet();
                // Clearing and refilling the shared list lets notifyDataSetChanged show the new
                // rows without building a new adapter.
                transactions.clear();
                transactions.addAll(wallet.getSvaTransactions());

                if(transactions.isEmpty()) {
                    transactionsRecyclerView.setVisibility(View.GONE);
                    noTransactionsTextView.setVisibility(View.VISIBLE);
                } else {
                    noTransactionsTextView.setVisibility(View.GONE);
                    transactionsRecyclerView.setVisibility(View.VISIBLE);
                    // The adapter is still null if the first list was empty. Calling setAdapter
                    // now builds one, because the list is non-empty at this point.
                    if (transactionsAdapter == null) {
                        setAdapter();
                    } else {
                        transactionsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).run();
    }

    /**
     * Maps a zero-based month to its name resource, for example 2 → R.string.march. Values outside
     * 0–11 throw ArrayIndexOutOfBoundsException.
     */
    public int getMonth(int month) {
        int[] months = {R.string.january, R.string.february, R.string.march, R.string.april, R.string.may,
                R.string.june, R.string.july, R.string.august, R.string.september, R.string.october,
                R.string.november, R.string.december};
        return months[month];
    }

    /**
     * This is attached only when the wallet is open and the policy is accepted.
     * removeButtonsListener undoes exactly these four listeners.
     */
    private void setButtonsListener() {
        merchantPayButton.setOnClickListener(view -> openActivity("PAY"));

        cashTopUpButton.setOnClickListener(view -> openActivity("CASH_TOP_UP"));

        creditCardTopUpButton.setOnClickListener(view -> openActivity("CREDIT_CARD_TOP_UP"));

        changeTextView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CreditCardActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Any type other than the two top-up strings, including "PAY", opens the merchant payment
     * screen. Every target receives the currency.
     */
    private void openActivity(String type) {
        Intent intent;
        if(type.equals("CASH_TOP_UP")) {
            intent = new Intent(mContext, WalletCashTopUpActivity.class);
        } else if(type.equals("CREDIT_CARD_TOP_UP")) {
            intent = new Intent(mContext, WalletCreditCardTopUpActivity.class);
        } else {
            intent = new Intent(mContext, WalletPayMerchantActivity.class);
        }

        intent.putExtra("CURRENCY", currency);
        startActivity(intent);
    }

    private void removeButtonsListener() {
        cashTopUpButton.setOnClickListener(null);
        merchantPayButton.setOnClickListener(null);
        creditCardTopUpButton.setOnClickListener(null);
        changeTextView.setOnClickListener(null);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar uses the SUB style, titled with the wallet string.
        return new ToolbarConfig(getResources().getString(R.string.wallet), RayToolbar.Type.SUB, true);
    }
}
