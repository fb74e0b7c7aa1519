package pol.android.app.hiraganakatakana.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

public class LocationHelper {

    /**
     * Returns a cached last-known position, not a fresh fix. The network provider is tried before
     * GPS. Returns null when fine location is not granted, when both providers are off, or
     * when neither has a cached location.
     */
    public static LatLng getCurrentLatLng() {

        LatLng latLon = null;

        if (android.support.v4.content.ContextCompat.checkSelfPermission(App.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;

        LocationManager locationManager = (LocationManager) App.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isNetworkEnabled && !isGPSEnabled) {
            return null;
        } else {
            if (isNetworkEnabled) {
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    latLon = new LatLng(location.getLatitude(), location.getLongitude());
                    return latLon;
                }
            }
            if (isGPSEnabled) {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    latLon = new LatLng(location.getLatitude(), location.getLongitude());
                    return latLon;
                }
            }
        }
        return latLon;
    }
}
