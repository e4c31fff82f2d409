/*
 * Builds a visit request for the signed-in user from a chosen company and host, then submits it.
 * Tapping the company row fetches the domain's companies and opens VisitCompaniesActivity. Its
 * result sets companyID, shows the company, clears any earlier host and calls getHosts, which
 * refills the shared hosts list. If the reply marks a representative as mandatory, the first host
 * is filled in and the host row stops taking clicks. Otherwise that row opens SelectHostActivity
 * with hosts and companyID, and its result sets hostUsername. Submit sends companyID, hostUsername
 * and the profile email, then shows a success fragment and finishes.
 */
package mobi.ixtevan.raylibrary.activity.visitRequest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.VisitCompaniesActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CompaniesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.VisitRequest.HostRequestHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Company;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.RequestSponsorship.HostItem;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class VisitRequestActivity extends RayBaseActivity {

    /**
     * The two request codes only need to differ so that onActivityResult can tell the company
     * picker's result from the host picker's.
     */
    private static final int REQUEST_SELECT_HOST = 45678;
    private static final int REQUEST_SPONSOR_COMPANY = 1234;
    private RoundedImageView hostImage;
    private TextView hostName;
    /**
     * Created empty in GUI and refilled in place by getHosts. It is passed to SelectHostActivity
     * as the "representatives" extra, so it is empty there until a company has been picked.
     */
    private ArrayList<HostItem> hosts;
    private FFButton buttonSubmit;
    private ConstraintLayout relativeLayoutChooseHost, relativeLayoutHost;
    // Choose company
    private CustomImageView imageViewCompanyPic;
    private ConstraintLayout relativeLayoutChooseCompany;
    /**
     * companyID stays null until the company picker returns. hostUsername is set either by the
     * mandatory path in getHosts or by the host picker, and is cleared whenever the company
     * changes. Submit will not proceed while it is null or empty.
     */
    private String companyID, hostUsername;
    private FFTextView textViewCompanyName;

    @Override
    public int getContentView(final Bundle savedInstanceState) {
        return R.layout.fragment_visit_request;
    }

    @Override
    public String getGAName() {
        return "Visit Request";
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        hosts = new ArrayList<>();
        hostImage = findViewById(R.id.image_view_host_Picture);
        hostName = findViewById(R.id.text_view_chosen_host_name);
        relativeLayoutChooseHost = findViewById(R.id.relative_layout_choose_host);
        relativeLayoutHost = findViewById(R.id.relative_layout_pick_host);
        imageViewCompanyPic = findViewById(R.id.image_view_company_Picture);
        relativeLayoutChooseCompany = findViewById(R.id.relative_layout_choose_company);
        buttonSubmit = findViewById(R.id.button_submit_visit_request);
        textViewCompanyName = findViewById(R.id.text_view_chosen_company_name);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        final Activity activity = this;
        relativeLayoutChooseCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company list is fetched anew on every tap, and the picker opens only from
                // the success handler. A failed fetch therefore leaves the user on this screen.
                Petition.getCompanies(mContext, DomainManager.getActiveDomainId())
                        .setPetitionListener(new PetitionListener(activity) {
                            @Override
                            public void onSuccessful(final Object inquiry, final boolean silent) {
                                CompaniesHandler companiesHandler = (CompaniesHandler) inquiry;
                                ArrayList<Company> companies = companiesHandler.getCompanies();
                                Intent intent = new Intent(mContext, VisitCompaniesActivity.class);
                                intent.putExtra("COMPANIES", companies);
                                startActivityForResult(intent, REQUEST_SPONSOR_COMPANY);
                            }

                            @Override
                            public void onFailed() {
                                super.onFailed();
                            }
                        }).run();
            }
        });
        // Before any company is picked, this opens the picker with an empty list and a null
        // companyID. After a mandatory-host reply the row is made non-clickable, so this listener
        // no longer fires until a host result makes it clickable again.
        relativeLayoutChooseHost.setOnClickListener(view -> {
            // Open Select Host Activity
            Intent intent = new Intent(mContext, SelectHostActivity.class);
            intent.putExtra("representatives", hosts);
            intent.putExtra("companyID", companyID);

            startActivityForResult(intent, REQUEST_SELECT_HOST);
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // All three checks must pass: the company label no longer shows the
                // select_a_company text, a host name is displayed, and hostUsername is non-empty.
                // If any check fails, the same "select a company" dialog is shown, even when only
                // the host is missing.
                if (!textViewCompanyName.getText().toString().equals(getString(R.string.select_a_company)) && !hostName.getText().toString().isEmpty() && hostUsername != null && !hostUsername.isEmpty()) {
                    User userProfile = S.prefs.getUserProfile();
                    // With no stored profile or an empty email, the click ends here with no
                    // request and no dialog.
                    if (userProfile == null || TextUtils.isEmpty(userProfile.getEmail())) {
                        return;
                    }
                    Petition.submitVisitRequest(mContext, DomainManager.getActiveDomainId(), companyID, hostUsername, userProfile.getEmail())
                            .setPetitionListener(new PetitionListener(activity) {
                                @Override
                                public void onSuccessful(final Object inquiry, final boolean silent) {
                                    // The success screen is opened and the form fields are reset
                                    // before this activity finishes, so leaving the success screen
                                    // does not return here.
                                    FragmentContainerActivity.openFragment(mContext, SuccessFragment.newInstance(R.string.your_host_has_been_notified));
                                    relativeLayoutHost.setVisibility(View.GONE);
                                    textViewCompanyName.setText("");
                                    imageViewCompanyPic.setImageResource(R.drawable.icon_companies);
                                    finish();
                                }

                                @Override
                                public void onConnectionNotAvailable(final Inquiry<String> inquiry) {
                                    super.onConnectionNotAvailable(inquiry);
                                }

                                @Override
                                public void onFailed() {
                                    super.onFailed();
                                }

                                @Override
                                public void onRequestError(final Inquiry<String> inquiry) {
                                    super.onRequestError(inquiry);
                                }
                            }).run();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).create();
                    alertDialog.setTitle(getString(R.string.select_a_company));
                    alertDialog.setMessage(getString(R.string.you_must_select_a_company_first));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            (dialog, which) -> dialog.dismiss());
                    alertDialog.show();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Both branches need RESULT_OK; a cancelled picker leaves the current selection untouched.
        if (requestCode == REQUEST_SPONSOR_COMPANY && resultCode == RESULT_OK) {
            companyID = intent.getStringExtra("COMPANY_ID");
            String image = intent.getStringExtra("COMPANY_IMAGE");
            String companyName = intent.getStringExtra("COMPANY_NAME");
            imageViewCompanyPic.setImageUrl(image, R.drawable.icon_companies);
            textViewCompanyName.setText(companyName);
            // Picking a company reloads its hosts with no query. Any host chosen earlier is
            // cleared here, since it belongs to the previous company.
            hostUsername = null;
            hostName.setText("");
            // Reloads hosts for the new companyID. That reply decides whether the host row is
            // clickable and may fill in a host automatically.
            getHosts();
        } else if (requestCode == REQUEST_SELECT_HOST && resultCode == RESULT_OK) {
            HostItem host = (HostItem) intent.getSerializableExtra("hostItem");
            // Restores clickability here as well, in case an earlier mandatory reply had turned it
            // off.
            relativeLayoutChooseHost.setClickable(true);
            hostName.setText(host.getName());
            hostUsername = host.getUsername();
            hostImage.setImageUrl(host.getImageURL());
        }
    }

    /**
     * Passes a null query, so this asks for the company's hosts with no search text. The reply
     * also carries the mandatory-representative flag used below.
     */
    private void getHosts() {

        Petition.getHosts(mContext, DomainManager.getActiveDomainId(), companyID, null)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(final Object inquiry, final boolean silent) {
                        HostRequestHandler companyRequestHandlerHandler = (HostRequestHandler) inquiry;

                        boolean isMandatory = companyRequestHandlerHandler.isMandatoryRepresentative();

                        hosts.clear();
                        hosts.addAll(companyRequestHandlerHandler.getHosts());

                        relativeLayoutHost.setVisibility(View.VISIBLE);

                        // The mandatory path takes the first host in the reply as the chosen one
                        // and expects the reply to hold at least one host. It fills in the name,
                        // image and username that submit needs.
                        if (isMandatory) {
                            relativeLayoutChooseHost.setClickable(false);
                            hostName.setText(hosts.get(0).getName());
                            hostImage.setImageUrl(hosts.get(0).getImageURL());

                            hostUsername = hosts.get(0).getUsername();
                        } else {
                            // Without a mandatory representative, the user must choose from the
                            // freshly loaded list through SelectHostActivity.
                            relativeLayoutChooseHost.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                    }

                    @Override
                    public void onRequestError(final Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                    }

                    @Override
                    protected boolean handleException(String info, MockBaseHandler handler) {
                        return super.handleException(info, handler);
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is looked up from the feature named "visit_request" rather than fixed
        // text.
        return new ToolbarConfig(Feature.getDisplayNameByName("visit_request"), RayToolbar.Type.SUB, true);
    }
}
