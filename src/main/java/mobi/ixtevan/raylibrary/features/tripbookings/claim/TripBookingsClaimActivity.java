/*
 * Screen where a user enters a reservation number and a last name and ticks a confirmation box to
 * claim a reservation. The submit button stays disabled until both trimmed fields are non-empty
 * and the box is checked, and every text or check change runs this test again. Submitting hands
 * the trimmed values to the presenter. The presenter then drives a progress dialog and either a
 * failure toast or a success toast, after which the screen finishes with RESULT_OK. postGUI finds
 * the views before creating the presenter and the input streams, because both read the view
 * fields.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.claim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

//  ACTIVITY
public class TripBookingsClaimActivity extends RayBaseActivity implements TripBookingClaimContract.View {

    /**
     * Holds the input-watching subscriptions; onDestroy disposes it for good, since the activity
     * is finished.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filled through setPresenter, which the presenter calls from its own onViewAttached.
     */
    private TripBookingClaimContract.Presenter presenter;

    // Views
    private EditText etNumber;
    private EditText etName;
    private CheckBox cbClaim;
    private Button btnSubmit;

    //  Life cycle
    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_bookings_claim;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.trips__claim_reservation), RayToolbar.Type.SUB, true);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        initViews();
        initPresenter();
        configureInputs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        // Stopping the presenter clears its pending claim request, so no result reaches a
        // destroyed activity.
        presenter.onViewStopped();
    }

    //  Private
    private void initViews() {
        etNumber = findViewById(R.id.etNumber);
        etName = findViewById(R.id.etName);
        cbClaim = findViewById(R.id.cbClaim);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view -> {
            // Trimming means a field holding only spaces is sent, and validated, as empty.
            String strBooking = etNumber.getText().toString().trim();
            String lastName = etName.getText().toString().trim();
            presenter.onClaimRequested(strBooking, lastName);
        });
        // The button starts disabled, and only validateInputs turns it on.
        btnSubmit.setEnabled(false);
    }

    private void configureInputs() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, and skip(1)
        // drops that first value. The map runs validation as a side effect, and the empty
        // subscribe keeps the stream alive until the composite is disposed.
        compositeDisposable.add(
                RxTextView.textChanges(etName)
                        .skip(1)
                        .map((CharSequence s) -> {
                            validateInputs();
                            return s.toString();
                        })
                        .subscribe()
        );

        compositeDisposable.add(
                RxTextView.textChanges(etNumber)
                        .skip(1)
                        .map((CharSequence s) -> {
                            validateInputs();
                            return s.toString();
                        })
                        .subscribe()
        );

        // The checked-state stream is not skipped, so its first emission runs validation once at
        // setup with empty fields, which leaves the button disabled.
        compositeDisposable.add(
                RxCompoundButton.checkedChanges(cbClaim).subscribe(aBoolean -> validateInputs())
        );
    }

    private void validateInputs() {
        String strName = etName.getText().toString().trim();
        String strNumber = etNumber.getText().toString().trim();
        boolean isClaimApproved = cbClaim.isChecked();

        // For example, the name "Smith" with a number of " " trims to an empty number, so the
        // button stays disabled.
        boolean isEnabled = !strName.isEmpty() && !strNumber.isEmpty() && isClaimApproved;
        btnSubmit.setEnabled(isEnabled);
    }

    private void initPresenter() {
        // The local instance reaches the field through onViewAttached calling setPresenter;
        // onViewStarted does nothing for this presenter.
        TripBookingClaimPresenter presenter = new TripBookingClaimPresenter(new TripBookingClaimInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    //  View
    @Override
    public void setPresenter(TripBookingClaimContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOperationLoading() {
        showProgressDialog(R.string.operation_in_progress);
    }

    @Override
    public void showOperationFailed() {
        hideProgressDialog();
        Toast.makeText(getBaseContext(), getString(R.string.trips__claim_reservation_failure), Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishWithResultFlagOn() {
        hideProgressDialog();
        Toast.makeText(getBaseContext(), R.string.trips__claim_reservation_success, Toast.LENGTH_LONG).show();

        // RESULT_OK tells the calling screen that the claim succeeded before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
