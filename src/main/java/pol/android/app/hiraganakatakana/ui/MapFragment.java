package pol.android.app.hiraganakatakana.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.common.AppLog;
import pol.android.app.hiraganakatakana.common.LocationHelper;
import pol.android.app.hiraganakatakana.common.ToastUtil;
import pol.android.app.hiraganakatakana.network.PlacesTask;

/**
 * The MapFragment class used to find localed based Japanese classes nearby the end user.
 *
 */
public class MapFragment extends PermissionFragment implements PlaceSelectionListener, OnMapReadyCallback {
    private MapView mapView;

    private GoogleMap map;

    /**
     * Fine location is requested only after the map is ready. See onMapReady.
     */
    private String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Is called to have the fragment instantiate its user interface view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_japanese_classes, container, false);
        SupportPlaceAutocompleteFragment autocompleteFragment = (SupportPlaceAutocompleteFragment)
                getChildFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        // This fragment receives both onPlaceSelected and onError from the autocomplete widget.
        autocompleteFragment.setOnPlaceSelectedListener(this);

        mapView = view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        // An initialization failure is only printed. The map is still requested afterwards.
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onMapReady arrives asynchronously, and map stays null until then.
        mapView.getMapAsync(this);
        return view;
    }

    /**
     * After already pausing the fragment, then we can resume its state
     */

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Stores the map once it is ready and requests the location permission.
     *
     * @param googleMap
     */

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // The permission is requested after the map is stored, so onPermissionGranted normally
        // finds map set.
        requestPermission(locationPermission);
    }

    /**
     * A request for a permission has been granted for the Map fragment
     *
     * @param permission
     */

    @Override
    protected void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);

        // If the map has not arrived yet, the user is asked to try again and the map is requested
        // again. Nothing else runs on this grant.
        if (map == null) {
            ToastUtil.showToast(R.string.msg_try_again);
            if (mapView != null) {
                mapView.getMapAsync(this);
            }
            return;
        } else {
            // This call is made only when the runtime check confirms the permission is held.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
        }

        // The last location can be null if it was never fetched. In that case a toast is shown and
        // the camera and marker are left unchanged.
        LatLng lastLatLng = LocationHelper.getCurrentLatLng();
        if (lastLatLng == null) {
            ToastUtil.showToast(R.string.msg_last_location_not_fetched);
        } else {
            // The camera is centred on the last location at zoom level 14.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(lastLatLng, 14.0f);

            AppLog.logDebug("FRAGMENT", "Map location is " + LocationHelper.getCurrentLatLng());

            map.animateCamera(update);

            MarkerOptions options = new MarkerOptions().position(lastLatLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(0.0F));
            map.addMarker(options);
        }
    }

    /**
     * When a location is inputed into the text bar then it performs a PlacesTask on it.
     *
     * @param place
     */

    @Override
    public void onPlaceSelected(Place place) {
        String url = buildSearchUrl(place.getLatLng().latitude, place.getLatLng().longitude);
        // PlacesTask receives the map and the URL in that order. The map is null if a place is
        // picked before onMapReady.
        Object[] fetchPlaces = new Object[]{map, url};
        new PlacesTask().execute(fetchPlaces);
    }

    /**
     * Builds the nearby search URL for the given coordinates
     *
     * @param lat
     * @param lng
     * @return
     */

    private String buildSearchUrl(double lat, double lng) {
        // Coordinates are written with Double.toString. For example, 35.68 and 139.76 give
        // "location=35.68,139.76".
        String location = "location=" + lat + "," + lng;
        // The key is read from a string resource and is not stored in the code.
        String apiKey = "&key=" + getString(R.string.str_apiKey);
        return "https://maps.googleapis.com/maps/api/place/nearbysearch/json?" + location
                + "&keyword=language&rankby=distance" + apiKey;
    }

    /**
     * If Auto complete failed due to some reason
     *
     * @param status
     */

    @Override
    public void onError(Status status) {
        // The failure is logged with its full status, and the user sees a short toast.
        Log.e("FRAGMENT", "onError: Status = " + status.toString());
        Toast.makeText(getContext(), "Place selection failed: " + status.getStatusMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
