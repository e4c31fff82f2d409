// Stand-in for the Salto JustIN Mobile SDK (com.saltosystems.justinmobile.sdk), a device SDK that
// no public registry serves. It opens no lock: every unlock reports failure through the callbacks.
package com.saltosystems.justinmobile.sdk.common;

public final class OpResult {

    public enum Group { ACCEPTED, REJECTED, UNKNOWN }

    private OpResult() {
    }

    /** The stand-in knows no lock result codes, so every code falls in UNKNOWN. */
    public static Group getGroup(int opResult) {
        return Group.UNKNOWN;
    }
}
