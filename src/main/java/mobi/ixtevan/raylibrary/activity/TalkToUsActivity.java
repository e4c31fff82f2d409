/*
 * Sends the text the user typed, together with the active domain id, and on success opens a
 * success message in a fragment container and closes this screen.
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
import mobi.ixtevan.rayui.FFEditText;

public class TalkToUsActivity extends RayBaseActivity {

    private FFEditText editTextTalkToUs;
    private FFButton buttonTalkToUs;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        buttonTalkToUs = findViewById(R.id.button_talk_to_us_submit);
        editTextTalkToUs = findViewById(R.id.editText_talk_to_us_title);
    }



    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Each tap sends a new request with the text currently in the field. On success the
        // success screen is opened first and this activity is then finished, so it is not left
        // behind it.
        buttonTalkToUs.setOnClickListener(v -> {
            Petition.talkToUsAccess(v.getContext(),
                    DomainManager.getActiveDomainId(),
                    editTextTalkToUs.getText().toString()).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object result, boolean responseChanged) {
                    FragmentContainerActivity.openFragment(TalkToUsActivity.this, SuccessFragment.newInstance(R.string.talk_to_us_success));
                    TalkToUsActivity.this.finish();
                }
            }).run();
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title comes from a string resource, so it follows the app's language.
        return new ToolbarConfig(getString(R.string.talk_to_us), RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "Talk To Us View";
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_talk_to_us;
    }
}
