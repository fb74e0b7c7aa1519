/*
 * Turns a nearby-search JSON body into a list of string maps, all or nothing: any missing required
 * part empties the whole result.
 */
package pol.android.app.hiraganakatakana.logic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Places nearby-search response into one map per place, with the keys lat, lng,
 * place_name and vicinity.
 */
public class PlacesJsonParser {

	/**
	 * A body that is not such JSON gives an empty list.
	 */
	public List<HashMap<String, String>> parse(String body) {
		List<HashMap<String, String>> places = new ArrayList<HashMap<String, String>>();
		try {
			JSONArray results = new JSONObject(body).getJSONArray("results");
			for (int i = 0; i < results.length(); i++) {
				JSONObject result = results.getJSONObject(i);
				// A result without geometry.location, or a location without lat or lng, throws
				// here, so one bad place clears every place read so far.
				JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
				HashMap<String, String> place = new HashMap<String, String>();
				place.put("lat", location.getString("lat"));
				place.put("lng", location.getString("lng"));
				// Name and vicinity are optional: a missing one does not stop parsing.
				place.put("place_name", result.optString("name"));
				place.put("vicinity", result.optString("vicinity"));
				places.add(place);
			}
		} catch (JSONException e) {
			places.clear();
		}
		return places;
	}
}
