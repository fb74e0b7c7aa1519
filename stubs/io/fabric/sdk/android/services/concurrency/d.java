// Stand-in for Fabric's depends-on annotation (crash-reporting service): a() lists the kit classes
// that a kit must start after.
package io.fabric.sdk.android.services.concurrency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d {
    Class[] a();
}
