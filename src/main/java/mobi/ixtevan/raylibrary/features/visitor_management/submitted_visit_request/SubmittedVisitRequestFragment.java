/*
 * Shows one submitted visit request. It reads a visit id and a background-update flag from the
 * fragment arguments, then builds a SubmittedVisitRequestPresenter with that id, the injected
 * repository and the callback. The presenter pushes data back through setVisitData,
 * setTermsAndConditions and the three content-state methods. setUiFields then fills the status,
 * code, QR, dates, visitors, vehicles and purpose, and decides what the bottom button does. That
 * button either reopens the visit for editing through the callback, or starts a cancellation
 * through the presenter and a confirmation dialog, after which onCancelCompleted notifies the
 * callback and navigates back.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitStatus;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.PurposeFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.ToFromDateFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VehiclesFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views.VisitorsFieldView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.utils.ShareUtils;
import mobi.ixtevan.raylibrary.utils.StringUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.qrcode.QrCodeHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SubmittedVisitRequestFragment extends Hilt_SubmittedVisitRequestFragment implements SubmittedVisitRequestContract.View {

    @Inject
    VisitManagementRepository visitRepo;

    private ToFromDateFieldView vDates;
    private VisitorsFieldView vVisitors;
    private VehiclesFieldView vVehicles;
    private LoaderView vLoader;
    private TextView vMessage;
    private View vDetails;
    private Button btnCancel;
    private PurposeFieldView vPurpose;
    private TextView tvTermsAndConditions;
    private LinearLayout termsContainer;
    private TextView tvStatus;
    private TextView tvVisitCode;
    private AppCompatImageView shareQrCode;
    private LinearLayout visitDetailsContainer;
    private LinearLayout visitCodeContainer;
    private LinearLayout qrCodeContainer;

    /**
     * Passed by value to the presenter at construction and to the callback when editing, so the
     * presenter never sees later changes to this field.
     */
    private int visitId;
    /**
     * May stay null; every use in this class other than the presenter constructor checks for null
     * and then skips the call or falls back.
     */
    private VisitManagementCallback callback;
    private SubmittedVisitRequestContract.Presenter presenter;
    private String ARG_VISIT_ID = "ARG_VISIT_ID";
    private String ARG_UPDATE_IN_BG = "ARG_UPDATE_IN_BG";
    private boolean updateInBackground = false;
    /**
     * Holds the last visit given to setVisitData; setClickListener reads this field, so it must be
     * set before that method runs.
     */
    private Visit visit;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or missing keys leave the field defaults, which are visitId 0 and
        // updateInBackground false.
        if (args != null) {
            if (args.containsKey(ARG_VISIT_ID)) {
                visitId = args.getInt(ARG_VISIT_ID);
            }

            if (args.containsKey(ARG_UPDATE_IN_BG)) {
                updateInBackground = args.getBoolean(ARG_UPDATE_IN_BG);
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        initViews();
        initPresenter();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.visit_request), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_submitted_visit_request;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter stop its work when the view goes away; the field used here is
        // assigned only through setPresenter.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // The presenter registers itself with this view through setPresenter
        SubmittedVisitRequestPresenter presenter = new SubmittedVisitRequestPresenter(visitId, visitRepo, callback);
        // callback is captured at this point. A callback set through setCallbackListener after GUI
        // reaches this fragment's own click handlers but not the presenter.
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        vDetails = findViewById(R.id.vDetails);
        btnCancel = findViewById(R.id.btnCancel);
        vPurpose = findViewById(R.id.vPurpose);
        vDates = findViewById(R.id.vDates);
        vVisitors = findViewById(R.id.vVisitors);
        vVehicles = findViewById(R.id.vVehicles);
        tvTermsAndConditions = findViewById(R.id.tvTermsAndConditions);
        termsContainer = findViewById(R.id.termsContainer);
        tvStatus = findViewById(R.id.leaseStatus);
        tvVisitCode = findViewById(R.id.tvVisitCode);
        shareQrCode = findViewById(R.id.shareQrCode);
        visitDetailsContainer = findViewById(R.id.visitDetailsContainer);
        visitCodeContainer = findViewById(R.id.visitCodeContainer);
        qrCodeContainer = findViewById(R.id.qrCodeContainer);
    }

    private void setUiFields(Visit visit){
        // Stored first because setClickListener, called further down, reads this field rather than
        // the parameter.
        this.visit = visit;
        VisitStatus visitStatus = visit.getStatus();
        if (visitStatus != null) {
            // The status colour also depends on canResubmit, so the same status can appear in
            // different colours.
            tvStatus.setTextColor(visitStatus.getStatusColor(requireContext(), visit.canResubmit()));
            tvStatus.setText(StringUtils.capitaliseFirstLetter(visitStatus.getStatusValue(requireContext())));

            // The code and QR rows appear only for an APPROVED visit with a non-empty code. An
            // APPROVED visit with an empty code, or a visit with any other status, hides both
            // rows.
            if (visitStatus == VisitStatus.APPROVED && !TextUtils.isEmpty(visit.getCode())) {
                visitCodeContainer.setVisibility(View.VISIBLE);
                tvVisitCode.setText(visit.getCode());

                if (!TextUtils.isEmpty(visit.getCode())) {
                    qrCodeContainer.setVisibility(View.VISIBLE);
                    // The QR image is generated on each tap from the code captured in this lambda,
                    // then handed to a share intent.
                    shareQrCode.setOnClickListener(v -> ShareUtils.openShareImageIntent(requireContext(),
                            QrCodeHandler.generateQrCodeImage(visit.getCode(), 500)));

                    qrCodeContainer.setOnClickListener(v -> {
                        // Uses the host's callback to open the QR screen when one is set; without
                        // one, the fragment opens it itself through FragmentContainerActivity.
                        if (callback != null) {
                            callback.openQrCodeFragment(visit.getCode(), mContext);
                        } else {
                            openQrCodeFragment(visit.getCode(), mContext);
                        }
                    });
                } else {
                    qrCodeContainer.setVisibility(View.GONE);
                }
            } else {
                visitCodeContainer.setVisibility(View.GONE);
                qrCodeContainer.setVisibility(View.GONE);
            }
        } else {
            // A visit with no status hides the whole details block, but the dates, visitors,
            // vehicles and purpose below are still filled.
            visitDetailsContainer.setVisibility(View.GONE);
        }

        vDates.setup(visit.getStartTime(), visit.getEndTime());
        ArrayList<Visitor> visitors = visit.getVisitors();
        vVisitors.setup(visitors, false);
        ArrayList<Vehicle> vehicles = visit.getVehicles();
        vVehicles.setup(vehicles, false);

        setClickListener();

        // Purpose visibility comes from the visit itself, not from its status.
        if (visit.isPurposeVisible()) {
            vPurpose.setVisibility(View.VISIBLE);
            vPurpose.setup(visit.getPurpose());
        } else {
            vPurpose.setVisibility(View.GONE);
        }
    }

    private void openQrCodeFragment(String qrCode, Context context) {
        // A null or empty code does nothing; otherwise the code is passed to VisitQrCodeFragment
        // in its arguments under the key VISIT_QR_CODE.
        if (!TextUtils.isEmpty(qrCode)) {
            Fragment fragment = new VisitQrCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VISIT_QR_CODE", qrCode);
            fragment.setArguments(bundle);

            FragmentContainerActivity.openFragment(context, fragment);
        }
    }

    private void setClickListener() {
        // Resubmit takes priority over cancel only when a callback exists; if canResubmit is true
        // but there is no callback, the canCancel branch decides. For example, canResubmit true,
        // canCancel false and callback null hide the button.
        if (visit.canResubmit() && callback != null) {
            btnCancel.setText(getString(R.string.edit_and_resubmit));
            btnCancel.setOnClickListener(v -> {
                // Hands the callback the same visitId and updateInBackground this fragment was
                // opened with.
                callback.openAddVisitFragment(visitId, updateInBackground, getActivity());
            });
            btnCancel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.default_button_bg));
        } else if (visit.canCancel()) {
            // Keeps the button's layout label and only attaches the action; what follows the tap
            // is up to the presenter.
            btnCancel.setOnClickListener(v -> presenter.cancelClicked());
        } else {
            btnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContentLoading() {
        // Each of the three state methods sets the details, the message and the loader together,
        // so only one of them shows at a time.
        vDetails.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        vDetails.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.error));
        // Errors reuse vMessage with the generic error text, and the loader is hidden through
        // hideLoader rather than a visibility change.
        vLoader.hideLoader();
    }

    @Override
    public void showContentData() {
        vDetails.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        vLoader.hideLoader();
    }

    @Override
    public void onCancelCompleted() {
        // The callback is told first, while the fragment is still showing, and then the screen is
        // closed; without a callback, only the back navigation happens.
        if (callback != null) {
            callback.onVisitCanceled();
        }
        onBackPressed();
    }

    @Override
    public void showCancellationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.confirm_cancelation));
        builder.setMessage(getString(R.string.cancel_request_dialog));
        // Only the confirm button reaches the presenter, passing this fragment's visitId; the
        // cancel button just closes the dialog.
        builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
            presenter.cancelDialogAccepted(visitId);
            dialogInterface.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }

    @Override
    public void setVisitData(Visit visit) {
        setUiFields(visit);
    }

    @Override
    public void setTermsAndConditions(String terms) {
        // TextUtils.isEmpty treats null and an empty string the same way, so both hide the terms
        // block.
        if (!TextUtils.isEmpty(terms)) {
            termsContainer.setVisibility(View.VISIBLE);
            tvTermsAndConditions.setText(terms);
        } else {
            termsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean updateInBackground() {
        return updateInBackground;
    }

    @Override
    public void setPresenter(SubmittedVisitRequestContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getGAName() {
        return "Visit Management Submitted";
    }

    public void setCallbackListener(VisitManagementCallback visitManagementCallback) {
        callback = visitManagementCallback;
    }
}
