// Stand-in for Fabric's initialization callback type (crash-reporting service); h only stores it.
package io.fabric.sdk.android;

class f<Result> {
}
