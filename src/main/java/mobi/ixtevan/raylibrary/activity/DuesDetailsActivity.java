/*
 * Shows one due and lets the user move on to paying it. postGUI loads the due either by id through
 * getSingleDue or from a serialized "due" extra, and setupDue then fills every view. The helpers
 * set the status label, the cancellation reason, the payments list and the payment button. The
 * views bound in GUI must exist before postGUI runs, because setupDue writes to them. Both payment
 * paths start another activity and close this one.
 */
package mobi.ixtevan.raylibrary.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.PartialPaymentAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.SingleDueHandler;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Payment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class DuesDetailsActivity extends RayBaseActivity {

    /**
     * When this key is present in the intent, postGUI fetches the due from the server instead of
     * reading a serialized one; openDue is what sets it.
     */
    private static String ARG_DUE_ID = "ARG_DUE_ID";
    private FFTextView titleTextView;
    private FFTextView descriptionTextView;
    private FFTextView statusTextView;
    private FFTextView issuedOnTextView;
    private FFTextView issuedOnTextField;
    private FFTextView dueOnTextView;
    private FFTextView dueOnTextField;
    private FFTextView totalAmountTextView;
    private Dues currentDue;
    /**
     * Filled in setupDue from the due's payments and handed to PartialPaymentAdapter; it starts
     * empty and is only appended to.
     */
    private ArrayList<Payment> payments = new ArrayList<>();
    private RecyclerView partiallyPaymentRecyclerView;
    private FFButton paymentButton;
    private ConstraintLayout reasonForCancelLayout;
    private FFTextView reasonForCancelValueTextView;
    private FFTextView remainingAmountTextField;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout paymentLayout;

    @SuppressLint("SetTextI18n")
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        statusTextView = findViewById(R.id.textView_status);
        titleTextView = findViewById(R.id.textView_title);
        descriptionTextView = findViewById(R.id.textView_description);
        issuedOnTextView = findViewById(R.id.textView_issued_on_value);
        issuedOnTextField = findViewById(R.id.textView_issued_on);
        dueOnTextView = findViewById(R.id.textView_due_on_value);
        dueOnTextField = findViewById(R.id.textView_due_on);
        totalAmountTextView = findViewById(R.id.textField_total_amount);
        reasonForCancelLayout = findViewById(R.id.layout_reason_for_cancel);
        reasonForCancelValueTextView = findViewById(R.id.textField_reason_for_cancel_value);
        partiallyPaymentRecyclerView = findViewById(R.id.recyclerView_partially_payment);
        remainingAmountTextField = findViewById(R.id.textField_remaining_amount);
        paymentLayout = findViewById(R.id.layout_payment);
        paymentButton = findViewById(R.id.button_payment);

        // Created here but attached to the recycler only when the payments section is shown.
        linearLayoutManager = new LinearLayoutManager(mContext);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // A present id is read with a default of -1. Without the id, the intent must carry a "due"
        // extra, because setupDue dereferences it.
        if (getIntent().hasExtra(ARG_DUE_ID))
            getDue(getIntent().getIntExtra(ARG_DUE_ID, -1));
        else
            setupDue((Dues) getIntent().getSerializableExtra("due"));
    }

    private void setupDue(Dues dues) {
        currentDue = dues;
        payments.addAll(dues.getPayments());

        // Order matters: checkStatus sets the paid/overdue/upcoming label first, and
        // checkCanceledLayout then overwrites it for canceled dues. Swapping these two calls would
        // hide the canceled state.
        checkIsPartial();
        checkStatus();
        checkCanceledLayout();
        setPaymentAdapter();
        setToolbar();

        titleTextView.setText(currentDue.getTitle());
        descriptionTextView.setText(currentDue.getDescription());
        // Issued-on is in seconds. It is widened to long before multiplying by 1000, so 60 becomes
        // "60000" ms without int overflow. A value of 0 hides both the label and the value.
        if (currentDue.getIssuedOn() != 0) {
            String issuedOnString = Integer.toString(currentDue.getIssuedOn());
            issuedOnTextView.setText(S.utils.getDate("" + (Long.parseLong(issuedOnString) * 1000)));
        } else {
            issuedOnTextView.setVisibility(View.GONE);
            issuedOnTextField.setVisibility(View.GONE);
        }
        // Unlike issued-on, only strictly positive due dates are shown; zero or negative hides the
        // due-on row.
        if (currentDue.getDueDate() > 0) {
            String dueOnString = Integer.toString(currentDue.getDueDate());
            dueOnTextView.setText(S.utils.getDate("" + (Long.parseLong(dueOnString) * 1000)));
        } else {
            dueOnTextView.setVisibility(View.GONE);
            dueOnTextField.setVisibility(View.GONE);
        }

        // The payment amount arrives as text and is parsed with Double.parseDouble, then printed
        // as "currency formattedAmount".
        totalAmountTextView.setText(String.format("%s %s", currentDue.getPaymentCurrency(), S.prefs.getFormatterPrice(currentDue.getPaymentCurrency(),
                Double.parseDouble(currentDue.getPaymentAmount()))));
    }

    private void checkIsPartial() {
        // The button is shown only for unsettled dues whose isAllowPayment() flag equals exactly
        // 1, and it is hidden in every other case.
        if (!currentDue.isSettled()) {
            if (currentDue.isAllowPayment() == 1) {
                // Partial payment hands the whole due to PartialPaymentActivity. Otherwise only
                // the amount, currency and id go to DuesPaymentMethodActivity, and both paths
                // finish this screen.
                if (currentDue.isAllowPartial()) {
                    paymentButton.setText(R.string.verb__continue);
                    paymentButton.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, PartialPaymentActivity.class);
                        intent.putExtra("due", currentDue);
                        startActivity(intent);
                        finish();
                    });
                } else {
                    paymentButton.setText(R.string.select_payment_method);
                    paymentButton.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, DuesPaymentMethodActivity.class);
                        intent.putExtra("AMOUNT_DUE", currentDue.getPaymentAmount());
                        intent.putExtra("CURRENCY", currentDue.getPaymentCurrency());
                        intent.putExtra("DUE_ID", currentDue.getId());
                        startActivity(intent);
                        finish();
                    });
                }
                paymentButton.setVisibility(View.VISIBLE);
            } else
                paymentButton.setVisibility(View.GONE);
        } else
            paymentButton.setVisibility(View.GONE);
    }

    private void setPaymentAdapter() {
        // The payments section appears only when something has been paid, either partly or fully;
        // an unpaid due hides the whole layout.
        if (!currentDue.isPartiallySettled() && !currentDue.isSettled()) {
            paymentLayout.setVisibility(View.GONE);
        } else {
            partiallyPaymentRecyclerView.setLayoutManager(linearLayoutManager);
            PartialPaymentAdapter adapter = new PartialPaymentAdapter(payments);
            partiallyPaymentRecyclerView.setAdapter(adapter);
            // The remaining amount is formatted the same way as the total, using the due's
            // currency.
            remainingAmountTextField.setText(String.format("%s %s", currentDue.getPaymentCurrency(),
                    S.prefs.getFormatterPrice(currentDue.getPaymentCurrency(),
                    currentDue.getRemainingAmount().doubleValue())));
        }
    }

    private void checkStatus() {
        // Settled takes priority over overdue, and any due that is neither is labelled upcoming.
        if (currentDue.isSettled()) {
            statusTextView.setText(R.string.paid);
            statusTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6BC048));
        } else if (currentDue.isOverDue()) {
            statusTextView.setText(R.string.overdue);
            statusTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F84F50));
        } else {
            statusTextView.setText(R.string.upcoming);
            statusTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1da4ee));
        }
    }


    private void checkCanceledLayout() {
        // For canceled dues this reveals the reason and replaces whatever status checkStatus chose
        // with a grey canceled label.
        if (currentDue.isCanceled()) {
            reasonForCancelLayout.setVisibility(View.VISIBLE);
            reasonForCancelValueTextView.setText(currentDue.getCancellationReason());
            statusTextView.setText(R.string.canceled);
            statusTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_d5d5d5));
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_due_details;
    }

    private void setToolbar() {
    }

    /**
     * A successful response with no due is treated as a failure. The overridden onFailed calls the
     * base handling and then finishes, so a failed load never leaves an empty details screen.
     */
    private void getDue(int dueId) {
        Petition.getSingleDue(mContext, DomainManager.getActiveDomainId(), dueId)
                .setPetitionListener(new PetitionListener(this) {

                    @Override
                    public void onSuccessful(Object response, boolean offline) {
                        Dues due = ((SingleDueHandler) response).getDue();
                        if (due != null)
                            setupDue(due);
                        else
                            onFailed();
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        finish();
                    }
                }).run();
    }

    /**
     * A null context is ignored silently. Otherwise it starts this activity with only the due id,
     * which makes postGUI take the network path.
     */
    public static void openDue(Context context, int dueId) {
        if (context == null)
            return;
        Intent intent = new Intent(context, DuesDetailsActivity.class);
        intent.putExtra(ARG_DUE_ID, dueId);
        context.startActivity(intent);
    }

    @Override
    public String getGAName() {
        return "Due Details";
    }

    @Override
    protected ToolbarConfig toolbarConfig(){
        // The toolbar title is the display name of the "dues" feature, shown as a sub toolbar.
        return new ToolbarConfig(Feature.getDisplayNameByName("dues"), RayToolbar.Type.SUB, true);
    }
}
