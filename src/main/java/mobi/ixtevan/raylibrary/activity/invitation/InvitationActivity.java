/*
 * Shows a received invitation to join a domain and lets the user accept or decline it. The
 * Invitation comes from the launching intent under "invitation". Its domain name fills the labels,
 * and the end of the policy text becomes a link to PolicyActivity. Joining needs the terms
 * checkbox ticked and sends the acceptance request. On success it switches the active domain,
 * broadcasts a feature refresh and returns to the launcher. Declining goes straight to the
 * launcher and closes this screen.
 */
package mobi.ixtevan.raylibrary.activity.invitation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.PolicyActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.object.Invitation;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class InvitationActivity extends RayBaseActivity {
    FFButton declineBtn, joinBtn;
    Invitation mInvitation;
    FFTextView invitationLabel;
    FFTextView policiesText;
    CheckBox termsCheckBox;

    /**
     * One listener serves both buttons and the policy label, branching on view id; a click whose
     * id matches neither button does nothing.
     */
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_join) {
                // policiesAccepted already shows the notice alert when the box is unticked, so the
                // false path needs nothing more.
                if (policiesAccepted())
                    acceptInvitation(mInvitation);
            } else if (id == R.id.btn_decline) {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }
        }
    };

    /**
     * The request sends the invitation id as a string together with its code; act is captured so
     * the nested callbacks can start and finish this activity.
     */
    private void acceptInvitation(final Invitation invitation) {
        final Activity act = this;
        Petition.acceptInvitation(mContext, String.valueOf(invitation.getId()), invitation.getCode())
                .setPetitionListener(new PetitionListener(this) {

                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // The broadcast and navigation sit inside this callback, so they happen
                        // only after the active domain has been switched to the invitation's
                        // domain.
                        DomainManager.setActiveDomainID(invitation.getDomain(), () -> {
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("mobi.ixtevan.getray.fetch_features"));
                            act.startActivity(new Intent(mContext, LauncherActivity.class));
                            act.finish();
                        });

                    }
                }).run();
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        joinBtn = (FFButton) findViewById(R.id.btn_join);
        declineBtn = (FFButton) findViewById(R.id.btn_decline);
        invitationLabel = (FFTextView) findViewById(R.id.lbl_invitation);
        policiesText = (FFTextView) findViewById(R.id.lbl_terms);
        termsCheckBox = (CheckBox) findViewById(R.id.checkbox_terms);

        joinBtn.setOnClickListener(buttonClickListener);
        declineBtn.setOnClickListener(buttonClickListener);
        policiesText.setOnClickListener(buttonClickListener);

        // The extra must be present, since getDomain is called on it at once and a missing
        // invitation throws here.
        mInvitation = (Invitation) getIntent().getSerializableExtra("invitation");
        invitationLabel.setText(getString(R.string.you_are_invited_by_v1, mInvitation.getDomain().getName()));
        policiesText.setText(getString(R.string.policy__accept_policy, mInvitation.getDomain().getName()));

        SpannableString policyText = new SpannableString(getString(R.string.policy__accept_policy, mInvitation.getDomain().getName()));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(InvitationActivity.this, PolicyActivity.class).putExtra("url", mInvitation.getPolicyURL()));
            }
        };
        // The span always covers the last eight characters of the formatted string, so only that
        // tail is clickable whatever the translation contains.
        policyText.setSpan(clickableSpan, policyText.length() - 8, policyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policiesText.setText(policyText);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        policiesText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.welcome), RayToolbar.Type.SUB, false);
    }



    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_invitation;
    }


    /**
     * Returns the checkbox state and, as a side effect, shows the policy notice when it is
     * unticked.
     */
    private boolean policiesAccepted() {
        if (!termsCheckBox.isChecked())
            showAlert(getString(R.string.policies_notice), getString(R.string.auth__policy_accept_message));
        return termsCheckBox.isChecked();
    }

}
