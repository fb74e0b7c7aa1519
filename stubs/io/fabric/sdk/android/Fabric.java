// Stand-in for the Fabric crash-reporting service, which is not served here: it hands each kit to
// the project's own h, in h's order, and runs it; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;

import io.fabric.sdk.android.services.b.o;

public class Fabric {

    /**
     * Returns nothing, unlike Fabric.with, which returns the Fabric instance.
     */
    public static void with(Context context, h... kits) {
        h[] ordered = kits.clone();
        Arrays.sort(ordered);
        c controller = new c();
        o services = new o();
        for (h kit : ordered) {
            kit.a(context, controller, new f(), services);
            kit.C();
        }
    }
}
