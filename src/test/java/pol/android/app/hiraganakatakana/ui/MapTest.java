/*
 * Checks the nearby classes map section. With location granted and a last GPS fix, the map turns
 * on my-location, puts one marker at the fix and centres there at zoom 14. Searches go through the
 * autocomplete field: a typed coordinate runs a nearby search on a background task, and a name
 * with no place gives a failure toast. The other tests cover a granted location with no fix, the
 * two refusal dialogs, and the MapView being paused and destroyed when the user leaves the
 * section.
 */
package pol.android.app.hiraganakatakana.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pol.android.app.hiraganakatakana.AppTest;
import pol.android.app.hiraganakatakana.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends AppTest {
    /**
     * The only permission these tests grant or refuse.
     */
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private static MapFragment openMap(StartActivity activity) {
        click(activity, R.id.btn_nearby_classes);
        idle();
        return (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentholder);
    }

    private static GoogleMap map(StartActivity activity) {
        // getMapAsync hands the map to a callback. The one-slot array lets the lambda store it,
        // and idle() runs the callback before the slot is read.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }

    private static void type(MapFragment fragment, String text) {
        // The autocomplete fragment's view is used as the EditText itself. The search action
        // submits whatever was typed.
        EditText field = (EditText) fragment.getChildFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void grantedLocationPutsAMarkerThereAndASearchRunsOnTheTypedPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(35.0);
        last.setLongitude(135.75);
        // Only GPS is enabled, and its last fix is 35.0, 135.75. The marker, camera and zoom
        // checks below are all measured against that fix.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        StartActivity activity = start();
        MapFragment fragment = openMap(activity);

        GoogleMap map = map(activity);
        assertTrue(map.myLocationEnabled);
        assertEquals(1, map.markers.size());
        assertEquals(35.0, map.markers.get(0).position.latitude, 0);
        assertEquals(135.75, map.cameraTarget.longitude, 0);
        assertEquals(14f, map.cameraZoom, 0);

        // The nearby search runs as an AsyncTask. The paused executor holds it until runAll(), and
        // the following idle() then delivers its result on the main looper, where the toast is
        // shown.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // A "latitude,longitude" pair is expected to be taken as a place, and the search near it
        // finds no classes.
        type(fragment, "35.68,139.76");
        background.runAll();
        idle();
        assertEquals("Sorry!! We could not find nearby japanese classes", ShadowToast.getTextOfLatestToast());

        // A text that matches no place fails at place selection, so it needs no background run.
        type(fragment, "abc");
        assertEquals("Place selection failed: No place for \"abc\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapViewIsPausedAndDestroyedWithTheSection() {
        StartActivity activity = start();
        openMap(activity);
        MapView view = activity.findViewById(R.id.map);
        click(activity, R.id.btn_kanji);
        // Only the last two recorded lifecycle calls matter: leaving for Kanji must end with
        // pause, then destroy.
        assertEquals(List.of("pause", "destroy"), view.lifecycle.subList(view.lifecycle.size() - 2, view.lifecycle.size()));
    }

    @Test
    public void grantedWithNoLastLocationSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Permission is granted but no last known location is set, so the map must report that no
        // location was fetched.
        openMap(start());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_last_location_not_fetched), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLocationExplainsOrOffersTheSettings() {
        StartActivity activity = start();
        MapFragment fragment = openMap(activity);
        String[] asked = {LOCATION};
        int[] refused = {PackageManager.PERMISSION_DENIED};

        // With the rationale flag on, a refusal brings the explanation dialog. With it off, as
        // after "don't ask again", it brings the dialog that points to the settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        fragment.onRequestPermissionsResult(1, asked, refused);
        assertEquals(activity.getString(R.string.msg_permission_deny_dialog), message(ShadowDialog.getLatestDialog()));

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, false);
        fragment.onRequestPermissionsResult(1, asked, refused);
        assertEquals(activity.getString(R.string.msg_setting_permission_dialog), message(ShadowDialog.getLatestDialog()));
    }

    /**
     * Reads the text of the dialog's standard message view.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
