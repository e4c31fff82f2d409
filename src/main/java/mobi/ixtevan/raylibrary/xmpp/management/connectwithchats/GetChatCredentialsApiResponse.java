package mobi.ixtevan.raylibrary.xmpp.management.connectwithchats;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The user's XMPP account: the JID to log in with and its password. Either may be null when the
 * server did not send it.
 */
public class GetChatCredentialsApiResponse implements ApiResponse {
    private final String jid;
    private final String pwd;

    /**
     * Both values are kept as given, null included; nothing here checks them.
     */
    public GetChatCredentialsApiResponse(String jid, String pwd) {
        this.jid = jid;
        this.pwd = pwd;
    }

    public String getJid() {
        return jid;
    }

    public String getPwd() {
        return pwd;
    }
}
