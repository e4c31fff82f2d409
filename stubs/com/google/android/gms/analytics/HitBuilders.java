// Stand-in for Google Analytics v3 (com.google.android.gms:play-services-analytics), which Google
// has shut down and no longer serves: hits are built but nothing is sent.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

    private HitBuilders() {
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("&el", label);
            return this;
        }

        /** Copies the utm_* parameters of url: source "&cs", medium "&cm", campaign "&cn". */
        public EventBuilder setCampaignParamsFromUrl(String url) {
            // Only these three are read; the library also copies utm_content, utm_term and click
            // ids.
            Uri uri = Uri.parse(url);
            put("&cs", uri.getQueryParameter("utm_source"));
            put("&cm", uri.getQueryParameter("utm_medium"));
            put("&cn", uri.getQueryParameter("utm_campaign"));
            return this;
        }

        private void put(String key, String value) {
            if (value != null) {
                hit.put(key, value);
            }
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
