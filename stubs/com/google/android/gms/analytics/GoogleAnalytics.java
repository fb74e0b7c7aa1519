// Stand-in for Google Analytics (an analytics service, not reached from here): hands out trackers
// that keep what they are sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * Ignores configResId, which the real one reads settings from.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
