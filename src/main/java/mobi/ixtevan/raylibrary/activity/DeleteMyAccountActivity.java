/*
 * Deletes the user's account after a password entry and a confirmation. The button rejects an
 * empty password with a toast. Any other input opens a custom dialog whose cancel option dismisses
 * it and whose delete option calls deleteMyAccount. That sends the password with the active domain
 * id and, on success, opens a SuccessFragment.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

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
import mobi.ixtevan.rayui.FFEditText;

public class DeleteMyAccountActivity extends RayBaseActivity {
    private FFEditText passwordEditText;
    private FFButton deleteAccountButton;

    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        deleteAccountButton = findViewById(R.id.button_delete_account);
        passwordEditText = findViewById(R.id.editText_password);
    }

    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        deleteAccountButton.setOnClickListener(v -> {
            // Only an exactly empty field is rejected here; any other text is left for the request
            // to check.
            if (passwordEditText.getText().toString().equals("")) {
                Toast.makeText(mContext, R.string.please_enter_a_password, Toast.LENGTH_LONG).show();
            } else {
                // The dialog view is inflated without a parent because the AlertDialog hosts it
                // through setView; it is rebuilt on every tap.
                View confirmDeleteAccountDialogView = LayoutInflater.from(mContext).inflate(R.layout.activity_confirm_delete_account, null);
                AlertDialog confirmDeleteAccountDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).create();
                confirmDeleteAccountDialog.setView(confirmDeleteAccountDialogView);

                confirmDeleteAccountDialogView.findViewById(R.id.textView_cancel).setOnClickListener(v1 -> confirmDeleteAccountDialog.dismiss());
                // The request is started before the dialog closes. The password is read from the
                // field inside deleteMyAccount, at the moment delete is tapped.
                confirmDeleteAccountDialogView.findViewById(R.id.textView_delete).setOnClickListener(v1 -> {
                    deleteMyAccount();
                    confirmDeleteAccountDialog.dismiss();
                });
                confirmDeleteAccountDialog.show();
            }
        });
    }


    /**
     * Sends the active domain id and the typed password. Only the success callback is overridden
     * here; other outcomes are left to PetitionListener's own handling.
     */
    private void deleteMyAccount() {
        Petition.requestDeleteReport(mContext, DomainManager.getActiveDomainId(), passwordEditText.getText().toString())
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object item, boolean same) {
                        FragmentContainerActivity.openFragment(DeleteMyAccountActivity.this, SuccessFragment.newInstance(R.string.successfully_deleted));
                    }
                }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(  getResources().getString(R.string.delete_my_account), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_delete_my_account;
    }

    @Override
    public String getGAName() {
        return "Delete My Account";
    }
}
