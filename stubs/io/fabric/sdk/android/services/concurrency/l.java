// Stand-in for Fabric's task type (crash-reporting service), as h's I() lists them.
package io.fabric.sdk.android.services.concurrency;

public interface l {
}
