// Stand-in for Google Analytics' hit builders (analytics service): d builds a screen view, a an
// event with a category and an action.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class f {

    public static class d {
        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }

    public static class a {
        private final Map<String, String> hit = new HashMap<>();

        public a() {
            hit.put("type", "event");
        }

        /** Sets the event category. */
        public a a(String category) {
            hit.put("category", category);
            return this;
        }

        /** Sets the event action. */
        public a b(String action) {
            hit.put("action", action);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}
