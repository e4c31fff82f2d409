package mobi.ixtevan.raylibrary.object.MessageHandlers;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Stanza;

import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * A contact changed its profile: RayXMPPManager.updateProfileMessage sends the "update-profile"
 * extension (nickname, fname, lname, avatarurl, domain) to every roster entry. The contact in
 * the ContactsStore takes the new name and avatar, and the lists are told to refresh.
 */
public class UpdateProfileMessageHandler implements IMessageHandler {

    @Override
    public void handleMessage(Stanza packet, Context mContext) {
        DefaultExtensionElement ext = (DefaultExtensionElement) packet.getExtension("update-profile", "customnamespace");
        // Stanzas without this extension or without a sender are ignored.
        if (ext == null || packet.getFrom() == null) {
            return;
        }

        // The bare JID drops the resource, so a message from any of the contact's devices finds
        // the same entry.
        User contact = ContactsStore.getInstance().getContactByJID(packet.getFrom().asBareJid().toString());
        if (contact != null) {
            String nickname = ext.getValue("nickname");
            // An empty nickname keeps the current one, but the avatar is always replaced, even by
            // null.
            if (nickname != null && !nickname.isEmpty()) {
                contact.setNickname(nickname);
            }
            contact.setAvatarurl(ext.getValue("avatarurl"));
        }

        // The refresh is sent even when the sender is not a known contact.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("mobi.ixtevan.foochat.action.PRESENCE_CHANGED"));
    }
}
