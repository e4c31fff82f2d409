/*
 * Lets the user ask for an account information report. GUI binds the request button, and postGUI
 * gives it a click handler that sends Petition.requestReport for the currently active domain. On
 * success it opens a SuccessFragment with the successfully_requested message through
 * FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public class RequestAccountInfoActivity extends RayBaseActivity {
    private FFButton requestReportButton;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        requestReportButton = findViewById(R.id.button_request_report);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        requestReportButton.setOnClickListener(view -> {
            // The domain id is read at the moment of the tap, so the request targets whichever
            // domain is active then, and each tap sends a new request.
            Petition.requestReport(mContext, DomainManager.getActiveDomainId())
                    .setPetitionListener(new PetitionListener(this) {
                        @Override
                        public void onSuccessful(Object result, boolean isFirstTime) {
                            FragmentContainerActivity.openFragment(RequestAccountInfoActivity.this,
                                    SuccessFragment.newInstance(R.string.successfully_requested));
                        }
                    }).run();
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.request_account_info), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_request_account_info;
    }

    @Override
    public String getGAName() {
        return "Request Account Info";
    }


}
