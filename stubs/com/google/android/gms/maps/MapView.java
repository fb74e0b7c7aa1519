// Stand-in for Google Maps' MapView: the real map renderer needs the Google Play services app,
// which these machines lack. A plain view that hands one GoogleMap, keeping markers and camera,
// and keeps the lifecycle calls it is handed.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    /**
     * Records each lifecycle call in order by name; Google's MapView has no such list.
     */
    public final List<String> lifecycle = new ArrayList<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycle.add("create");
    }

    public void onResume() {
        lifecycle.add("resume");
    }

    public void onPause() {
        lifecycle.add("pause");
    }

    public void onDestroy() {
        lifecycle.add("destroy");
    }

    /** Nothing is cached here to free. */
    public void onLowMemory() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
