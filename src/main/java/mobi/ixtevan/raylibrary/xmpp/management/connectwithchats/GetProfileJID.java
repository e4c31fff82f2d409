package mobi.ixtevan.raylibrary.xmpp.management.connectwithchats;

import org.json.JSONObject;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnectionState;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Looks up the feed profile behind a chat JID to learn whether the current user is connected
 * with that user; in communities that chat through connections, only connected users may message
 * each other.
 */
public class GetProfileJID extends ApiAccess {

    public Single<ProfileJIDResponse> getProfileFromJid(String jid) {
        String url = RayUrlServer.getMainUrl("1") + "Chat/GetProfileByJid";

        String domainId = DomainManager.getActiveDomainId();
        // With no active community, the literal text "null" is sent as domain_id.
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null");
        completeUrl += "&jid=" + jid;

        // processSuccessResult here always builds a ProfileJIDResponse, which this cast relies on.
        return sendAuthenticatedGetRequest(completeUrl).map(response -> (ProfileJIDResponse) response);
    }

    /**
     * The connection between the two users is read from feed_connecting_to_user, falling back to
     * feed_connected_through_user, as on the profile screen.
     */
    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        JSONObject profile = root.optJSONObject("response");
        // Starts at NONE, so a missing response, connection object or connection_state all read as
        // not connected.
        int connectionState = ChatConnectionState.NONE.getValue();
        if (profile != null) {
            JSONObject connection = profile.optJSONObject("feed_connecting_to_user");
            if (connection == null) {
                connection = profile.optJSONObject("feed_connected_through_user");
            }
            if (connection != null) {
                connectionState = connection.optInt("connection_state", ChatConnectionState.NONE.getValue());
            }
        }
        return new ProfileJIDResponse(connectionState);
    }

    public static class ProfileJIDResponse implements ApiResponse {
        private final int connectionState;

        public ProfileJIDResponse(int connectionState) {
            this.connectionState = connectionState;
        }

        public boolean isConnected() {
            // Only CONNECTED counts as connected; NONE and every other state read as false.
            return ChatConnectionState.Companion.fromInt(connectionState) == ChatConnectionState.CONNECTED;
        }
    }
}
