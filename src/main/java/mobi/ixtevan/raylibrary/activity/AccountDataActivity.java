/*
 * Shows the account data screen with two tappable text items, each opening its own activity: one
 * for deleting the account and one for requesting the account information. The views are looked up
 * in GUI and their click listeners are attached in postGUI, so GUI must have run before postGUI.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class AccountDataActivity extends RayBaseActivity
{

    private FFTextView deleteMyAccountTextView;
    private FFTextView requestAccountInfoTextView;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.account_data), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_data;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        deleteMyAccountTextView = findViewById(R.id.textView_delete_my_account);
        requestAccountInfoTextView = findViewById(R.id.textView_request_account_info);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Each tap starts a new instance of the target activity. This screen stays on the back
        // stack beneath it, so Back returns here.
        deleteMyAccountTextView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, DeleteMyAccountActivity.class);
            startActivity(intent);
        });

        requestAccountInfoTextView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, RequestAccountInfoActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public String getGAName() {
        return "Account Data";
    }
}
