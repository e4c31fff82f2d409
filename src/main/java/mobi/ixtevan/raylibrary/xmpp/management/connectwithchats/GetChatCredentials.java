package mobi.ixtevan.raylibrary.xmpp.management.connectwithchats;

import org.json.JSONObject;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Asks the server for the XMPP account (JID and password) of the logged-in user in the active
 * community, for when none is stored yet.
 */
public class GetChatCredentials extends ApiAccess {

    public Single<ApiResponse> requestChatCredentials() {
        String url = RayUrlServer.getMainUrl("1") + "Chat/GetChatCredentials";

        String domainId = DomainManager.getActiveDomainId();
        // With no active community, the literal text "null" is sent as domain_id.
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");

        return sendAuthenticatedGetRequest(completeUrl);
    }

    /**
     * The account comes under response.chat_user; a missing field leaves that value null.
     */
    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        JSONObject responseObject = root.optJSONObject("response");
        JSONObject chatUser = responseObject != null ? responseObject.optJSONObject("chat_user") : null;
        if (chatUser == null) {
            // Without a chat_user object, jid and pwd are read from response itself; with no
            // response object either, both come out null.
            chatUser = responseObject != null ? responseObject : new JSONObject();
        }
        // The has() checks keep an absent field null rather than the empty string optString
        // returns for it.
        String jid = chatUser.has("jid") ? chatUser.optString("jid") : null;
        String pwd = chatUser.has("pwd") ? chatUser.optString("pwd") : null;
        return new GetChatCredentialsApiResponse(jid, pwd);
    }
}
