/*
 * Asks the server to email the user's full transaction history. postGUI shows the profile email
 * inside an HTML sentence and wires the send button to an export request. On success, it opens a
 * success message in a fragment container and closes this screen. On failure, it runs the base
 * listener's handling, then shows a long toast.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class WalletExportTransactionHistoryActivity extends RayBaseActivity {

    private FFTextView infoAndEmailTextView;
    private FFButton sendButton;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        infoAndEmailTextView = findViewById(R.id.textView_info_and_email);
        sendButton = findViewById(R.id.button_send);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) { return R.layout.activity_wallet_export_transaction_history; }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        String email = S.prefs.getUserProfile().getEmail();
        // The email is read from the stored user profile each time postGUI runs. It is wrapped in
        // a font tag using the app color resource, while the leading text uses a fixed grey.
        String info = "<font color=#4a4a4a>" + "Your full transaction history will be sent" + "\n" + "to the following email: " + "</font> <font color="
                + getResources().getColor(R.color.color_app) + ">" + email + "</font>";
        infoAndEmailTextView.setText(HtmlUtils.htmlToString(info));
        sendButton.setOnClickListener(view -> {
            sendExportTransaction();
        });
    }

    private void sendExportTransaction() {

        Petition.postWalletExportTransaction(mContext, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object response, boolean fromCache) {
                FragmentContainerActivity.openFragment(mContext,SuccessFragment.newInstance(R.string.transaction_history_sent));
                // Calling finish after opening the success screen means going back from it skips
                // this screen.
                finish();
            }

            @Override
            public void onFailed() {
                // The base failure handling runs before the toast, so both take effect.
                super.onFailed();
                Toast.makeText(mContext, getString(R.string.send_export_transaction_failed), Toast.LENGTH_LONG).show();
            }
        }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.export_transaction_history), RayToolbar.Type.SUB, true);
    }
}
