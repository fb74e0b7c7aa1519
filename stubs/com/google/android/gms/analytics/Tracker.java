// Stand-in for the Google Analytics tracker (analytics service): keeps every hit it is sent, with
// the screen name set at the time, and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> hits = new ArrayList<>();
    public boolean exceptionReporting;
    private String screenName;

    /** Sets the screen name that the following hits carry. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(hit);
        // The real tracker adds the screen name under its "&cd" key, not "screen".
        if (screenName != null) kept.put("screen", screenName);
        hits.add(kept);
    }

    /** Turns exception reporting on or off. */
    public void b(boolean enabled) {
        exceptionReporting = enabled;
    }
}
