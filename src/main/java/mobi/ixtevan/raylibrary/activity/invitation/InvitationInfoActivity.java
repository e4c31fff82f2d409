/*
 * Handles a view link that carries id and code query parameters. With both present it fetches the
 * invitation, otherwise it returns to the launcher. On success a logged-in user goes to
 * InvitationActivity and anyone else to RegisterActivity, each receiving the invitation under the
 * "invitation" key. On failure the launcher is opened. Every path ends with finishAffinity, so
 * this screen and the activities below it in the task are closed.
 */
package mobi.ixtevan.raylibrary.activity.invitation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.auth.RegisterActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.InvitationHandler;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.Invitation;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class InvitationInfoActivity extends RayBaseActivity {
    /**
     * The same key InvitationActivity reads with getSerializableExtra.
     */
    public static final String INVITATION_KEY = "invitation";

    @Override
    public void GUI(Bundle savedInstanceState) {

        Intent intent = getIntent();
        String id = null;
        String code = null;
        // Only ACTION_VIEW intents are parsed; any other action leaves id and code null and falls
        // through to the launcher.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                id = data.getQueryParameter("id");
                code = data.getQueryParameter("code");
            }
        }
        if (id == null || code == null) {
            Intent i = new Intent(mContext, LauncherActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finishAffinity();
        } else {
            fetchInvitationInfo(id, code);
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_invitation_info;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }


    private void fetchInvitationInfo(String id, String code) {
        // Login state is read once before the request, so the next screen reflects the state at
        // that moment.
        boolean loggedIn = S.prefs.isLoggedIn(mContext);

        Petition.fetchInvitationInfo(mContext, id, code).setPetitionListener(new PetitionListener(this) {

            @Override
            public void onSuccessful(Object object, boolean fromCache) {

                Invitation invitation = ((InvitationHandler) object).getInvitation();
                Intent intent;
                if (loggedIn)
                    intent = new Intent(mContext, InvitationActivity.class);
                else
                    intent = new Intent(mContext, RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(INVITATION_KEY, invitation);
                startActivity(intent);
                finishAffinity();
            }

            @Override
            public void onFailed() {
                // super.onFailed runs first so the base listener's failure handling still happens
                // before the redirect.
                super.onFailed();
                Intent i = new Intent(mContext, LauncherActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finishAffinity();
            }
        }).run();

    }

}
