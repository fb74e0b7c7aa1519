// Stand-in for Fabric's shared services type (crash-reporting service); h only stores it.
package io.fabric.sdk.android.services.b;

public class o {
}
