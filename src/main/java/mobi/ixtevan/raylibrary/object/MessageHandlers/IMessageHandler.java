package mobi.ixtevan.raylibrary.object.MessageHandlers;

import android.content.Context;

import org.jivesoftware.smack.packet.Stanza;

/** Handles one kind of incoming XMPP stanza (chosen by RayXMPPManager.MessageHandlerFactory). */
public interface IMessageHandler {
    /**
     * The context is needed for handlers that broadcast to the app.
     */
    void handleMessage(Stanza packet, Context mContext);
}
