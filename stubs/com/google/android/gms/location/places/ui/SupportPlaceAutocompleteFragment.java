// Stand-in for Google Places' autocomplete fragment: Google's place search is not reached from
// here, so it is a plain text field where a typed "lat,lng" becomes the selected Place and
// anything else an error Status.
package com.google.android.gms.location.places.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class SupportPlaceAutocompleteFragment extends Fragment {
    private PlaceSelectionListener listener;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final EditText field = new EditText(getActivity());
        field.setHint("lat,lng");
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((v, actionId, event) -> {
            select(field.getText().toString());
            return true;
        });
        return field;
    }

    private void select(String text) {
        if (listener == null) return;
        String[] parts = text.split(",");
        try {
            // Input such as " 12.5 , -3 " selects LatLng(12.5, -3) after trimming, while "1,2,3"
            // or "abc" goes to onError instead; the real fragment reports only places from its own
            // search.
            if (parts.length != 2) throw new NumberFormatException(text);
            listener.onPlaceSelected(new Place(new LatLng(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()))));
        } catch (NumberFormatException e) {
            listener.onError(new Status("No place for \"" + text + "\""));
        }
    }
}
