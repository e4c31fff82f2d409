// Stand-in for the Places SDK (com.google.android.libraries.places): only 6.x is served, and it
// drags in Compose 1.10 / Kotlin 2.4. No search runs: selecting from the field reports an error.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private Places() {
    }

    /** Nothing to set up: the stand-in makes no requests. */
    public static void initialize(Context context, String apiKey) {
    }
}
