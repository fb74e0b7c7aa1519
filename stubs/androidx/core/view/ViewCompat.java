// Stand-in for AndroidX core (not served here), which folding-cell 1.2.3 calls: hands on to the
// support library's ViewCompat.
package androidx.core.view;

import android.view.View;

public class ViewCompat {

    public static void setHasTransientState(View view, boolean hasTransientState) {
        android.support.v4.view.ViewCompat.setHasTransientState(view, hasTransientState);
    }
}
