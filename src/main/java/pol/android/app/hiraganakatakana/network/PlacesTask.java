/*
 * Downloads a places search response off the main thread and adds a map marker for each place it
 * lists. execute must be given the GoogleMap first and the URL string second. doInBackground
 * stores both in fields and fetches the text with UrlDownloader. onPostExecute then runs on the UI
 * thread, parses the text with PlacesJsonParser and adds the markers, or shows a toast when no
 * place was found.
 */
package pol.android.app.hiraganakatakana.network;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;

import pol.android.app.hiraganakatakana.common.CollectionUtils;
import pol.android.app.hiraganakatakana.common.ToastUtil;
import pol.android.app.hiraganakatakana.logic.PlacesJsonParser;

public class PlacesTask extends AsyncTask {

    String url;
    GoogleMap map;
    String result;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchPlaces(params);
    }


    @Override
    protected void onPostExecute(Object result) {
        parseResult((String) result);
    }

    /**
     * Any failure, including a wrong parameter type or order, is only logged; result then keeps
     * its previous value, which is null on the first run.
     */
    protected String fetchPlaces(Object... params) {
        try {
            map = (GoogleMap) params[0];
            url = (String) params[1];
            UrlDownloader downloader = new UrlDownloader();
            result = downloader.download(url);
        } catch (Exception e) {
            Log.e("GooglePlacesReadTask", e.getMessage(), e);
        }
        return result;
    }

    protected void parseResult(String result) {
        PlacesJsonParser parser = new PlacesJsonParser();
        List<HashMap<String, String>> list = parser.parse(result);
        showMarkers(list);
    }

    private void showMarkers(List<HashMap<String, String>> list) {
        // An empty or null parse result leads to the toast. Otherwise each entry must hold "lat"
        // and "lng" as numeric strings, or parseDouble throws.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtil.showToast("Sorry!! We could not find nearby japanese classes");
        } else {
            for (int i = 0; i < list.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions();
                HashMap<String, String> hmPlace = list.get(i);
                // Getting latitude of the place
                double lat = Double.parseDouble(hmPlace.get("lat"));
                // Getting longitude of the place
                double lng = Double.parseDouble(hmPlace.get("lng"));
                // Getting name
                String name = hmPlace.get("place_name");
                // Getting vicinity
                String vicinity = hmPlace.get("vicinity");

                LatLng latLng = new LatLng(lat, lng);

                // Setting the position for the marker
                markerOptions.position(latLng);

                //Setting the title for the marker.
                //This will be displayed on taping the marker
                markerOptions.title(name + " : " + vicinity);

                // Placing a marker at the place's position
                map.addMarker(markerOptions);
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
                // The camera moves to each marker in turn, so it ends centred on the last place in
                // the list at zoom level 11.
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                map.animateCamera(CameraUpdateFactory.zoomTo(11.0F));

            }
        }

    }
}
