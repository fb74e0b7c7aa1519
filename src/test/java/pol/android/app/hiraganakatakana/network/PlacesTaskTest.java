/*
 * Opens the nearby-classes screen to get its map, then feeds PlacesTask and PlacesJsonParser fixed
 * bodies instead of network replies. parseResult must add one marker per place, titled with the
 * name, " : " and the vicinity, move the camera to the last place at zoom 11, and show a toast
 * when nothing is found.
 */
package pol.android.app.hiraganakatakana.network;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.logic.PlacesJsonParser;
import pol.android.app.hiraganakatakana.ui.StartActivity;

import static org.junit.Assert.*;

public class PlacesTaskTest extends AppTest {
    /**
     * The coordinates are JSON numbers, not strings, so the parser's conversion to text is tested.
     */
    private static final String TWO_PLACES = "{\"results\":["
            + "{\"geometry\":{\"location\":{\"lat\":35.69,\"lng\":139.7}},\"name\":\"Nihongo School\",\"vicinity\":\"Shinjuku\"},"
            + "{\"geometry\":{\"location\":{\"lat\":35.66,\"lng\":139.73}},\"name\":\"Kana Club\",\"vicinity\":\"Minato\"}],"
            + "\"status\":\"OK\"}";

    @Test
    public void aBodyWithTwoPlacesGivesTwoTitledMarkers() {
        StartActivity activity = start();
        activity.findViewById(R.id.btn_nearby_classes).performClick();
        idle();
        // A one-slot array, because the lambda may only capture effectively final variables.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        // Lets the asynchronous map callback run so that map[0] is set.
        idle();

        PlacesTask task = new PlacesTask();
        // no network here: the download is refused and gives an empty body
        assertEquals("", task.fetchPlaces(map[0], "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=35.68,139.76"));
        task.parseResult(TWO_PLACES);
        assertEquals(2, map[0].markers.size());
        assertEquals("Nihongo School : Shinjuku", map[0].markers.get(0).title);
        assertEquals("Kana Club : Minato", map[0].markers.get(1).title);
        // 139.73 is the second place's longitude, so the camera follows the last marker.
        assertEquals(139.73, map[0].cameraTarget.longitude, 0);
        assertEquals(11f, map[0].cameraZoom, 0);
        assertNull(ShadowToast.getLatestToast());

        // An empty results array must bring up the not-found toast.
        task.parseResult("{\"results\":[],\"status\":\"ZERO_RESULTS\"}");
        assertEquals("Sorry!! We could not find nearby japanese classes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parserReadsPlacesAndGivesNothingForOtherBodies() {
        List<HashMap<String, String>> places = new PlacesJsonParser().parse(TWO_PLACES);
        // Numbers come back as their JSON text, so 139.7 stays "139.7".
        assertEquals(Map.of("lat", "35.69", "lng", "139.7", "place_name", "Nihongo School", "vicinity", "Shinjuku"), places.get(0));
        assertEquals(2, places.size());
        // Empty text, HTML, a missing results array and a missing geometry each raise a
        // JSONException inside parse, so each gives an empty list.
        for (String bad : new String[]{"", "<html>error</html>", "{\"status\":\"REQUEST_DENIED\"}", "{\"results\":[{\"name\":\"no geometry\"}]}"})
            assertTrue(bad, new PlacesJsonParser().parse(bad).isEmpty());
    }
}
