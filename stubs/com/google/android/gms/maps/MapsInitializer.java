// Stand-in for Google Maps' MapsInitializer: the Google Play services app it would start is not
// on these machines, so there is nothing to initialise.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {

    public static void initialize(Context context) {
    }
}
