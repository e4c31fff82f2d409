package mobi.ixtevan.raylibrary.object.bot;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A service the bot reports on for a community, such as the valet: its type and its current
 * state, which decides the next action offered (pick up, hand over, drop off).
 */
public class BotServiceObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum ServiceStateEnum {
        SRV_CAN_PICK_UP,
        SRV_PROCESSING_PICK_UP,
        SRV_CAN_HANDOVER,
        SRV_PROCESSING_HANDOVER,
        SRV_CAN_DROP_OFF,
        SRV_PROCESSING_DROP_OFF;

        /**
         * Maps the service's "state" text ("can_pick_up", ...) to a state; an unknown state is
         * read as ready to drop off, the valet's starting state.
         */
        static ServiceStateEnum fromKey(String key) {
            // A null or empty state reads as SRV_CAN_DROP_OFF.
            if (key == null || key.isEmpty()) return SRV_CAN_DROP_OFF;
            try {
                // "can_pick_up" becomes SRV_CAN_PICK_UP.
                return valueOf("SRV_" + key.toUpperCase());
            } catch (IllegalArgumentException e) {
                // An unknown state also falls back to SRV_CAN_DROP_OFF instead of failing.
                return SRV_CAN_DROP_OFF;
            }
        }
    }

    private String type = "";
    private String domainId;
    private ServiceStateEnum state = ServiceStateEnum.SRV_CAN_DROP_OFF;

    public BotServiceObject(JSONObject json, String domainId) {
        // Set before the null check, so even an empty service keeps its domain.
        this.domainId = domainId;
        if (json == null) return;
        type = json.optString("type");
        state = ServiceStateEnum.fromKey(json.optString("state"));
    }

    public String getType() {
        return type;
    }

    public String getDomainId() {
        return domainId;
    }

    public ServiceStateEnum getState() {
        return state;
    }
}
