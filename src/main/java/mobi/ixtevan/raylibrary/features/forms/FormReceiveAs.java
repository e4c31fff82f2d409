/*
 * Five receive roles, each tied to a number from 0 to 4; a static table filled once at class load
 * turns a raw number back into its role.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.util.SparseArray;

public enum FormReceiveAs {
    RECEIVE_AS_REGULAR(0),
    RECEIVE_AS_VIEWER(1),
    RECEIVE_AS_ASSIGNEE(2),
    RECEIVE_AS_MANAGER(3),
    RECEIVE_AS_ADMIN(4);

    private final static SparseArray<FormReceiveAs> MAP = new SparseArray<>();

    static {
        for (FormReceiveAs style : FormReceiveAs.values()) {
            MAP.put(style.getID(), style);
        }
    }

    int receiveAs = 0;

    FormReceiveAs(int i) {
        this.receiveAs = i;
    }

    /**
     * Returns null for a number with no role, such as 5.
     */
    public static FormReceiveAs getByValue(int value) {
        return MAP.get(value);
    }

    public int getID() {
        return receiveAs;
    }


}
