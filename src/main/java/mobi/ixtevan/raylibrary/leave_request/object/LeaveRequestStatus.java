/*
 * Maps each leave-request status code to a State holding its display label and a color resource
 * id. The map is built once, when the class loads, and every lookup shares that one static map.
 */
package mobi.ixtevan.raylibrary.leave_request.object;

import java.util.HashMap;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;

public class LeaveRequestStatus {

    public static final int PENDING = 0;
    public static final int APPROVED = 1;
    public static final int DECLINE = 2;
    public static final int TAKEN = 3;
    public static final int CANCELED = 4;
    public static final int NO_RESPONSE = 5;
    public static final int REVOKE = 6;

    /**
     * createStateMap fills this during class initialisation, so lookups never see it empty. Codes
     * 0 to 6 each have exactly one entry.
     */
    private static Map<Integer, State> stateMap = createStateMap();

    private static Map<Integer, State> createStateMap(){

        Map<Integer, State> stateMap = new HashMap<>();

        stateMap.put(PENDING ,new State("Pending", R.color.color_FF9305));
        stateMap.put(APPROVED, new State("Approved", R.color.color_5AAB00));
        stateMap.put(DECLINE, new State("Declined", R.color.color_d0021b));
        stateMap.put(TAKEN, new State("Taken", R.color.color_d0021b));
        stateMap.put(CANCELED, new State("Canceled", R.color.color_d0021b));
        stateMap.put(NO_RESPONSE, new State("No response", R.color.color_9b9b9b));
        stateMap.put(REVOKE, new State("Revoke", R.color.color_d0021b));

        return stateMap;
    }

    public static class State {

        String name;
        int color;

        State(String name, int color){
            this.name = name;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public int getColor() {
            return color;
        }
    }
    
    /**
     * Returns null for any code outside 0 to 6, and for a null key, because HashMap.get returns
     * null when a key is absent.
     */
    public static State getState(Integer key){
        return stateMap.get(key);
    }

    /**
     * Returns the shared static map itself, so any change made through it also changes what
     * getState returns.
     */
    public Map<Integer, State> getStateMap() {
        return stateMap;
    }
}
