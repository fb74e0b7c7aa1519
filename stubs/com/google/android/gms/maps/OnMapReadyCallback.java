// Stand-in for Google Maps' OnMapReadyCallback (renderer not available here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
