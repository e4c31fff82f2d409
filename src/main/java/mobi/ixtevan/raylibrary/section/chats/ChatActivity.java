package mobi.ixtevan.raylibrary.section.chats;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * Shows one conversation: hosts a ChatFragment that gets this activity's extras (participant,
 * nickname, avatarurl, domain_id, and the optional draft and group flags) as its arguments.
 */
@AndroidEntryPoint
public class ChatActivity extends Hilt_ChatActivity {

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_fragment_container;
    }

    /**
     * The conversation draws its own header.
     */
    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        // The base setup runs first, so the container from getContentView exists before a fragment
        // is put into it.
        super.GUI(savedInstanceState);
        // After a recreation the retained fragment is already in place.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            // The fragment always gets a non-null arguments Bundle, even when the activity was
            // started without extras.
            chatFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            replaceFragment(chatFragment, false, false);
        }
    }
}
