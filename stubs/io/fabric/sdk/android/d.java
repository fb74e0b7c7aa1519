// Stand-in for Fabric's per-kit Context (crash-reporting service): the app context with the kit's
// id and its files path.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

class d extends ContextWrapper {
    final String id;
    final String path;

    d(Context base, String id, String path) {
        super(base);
        this.id = id;
        this.path = path;
    }
}
