// Stand-in for Fabric's controller (crash-reporting service): gives the executor that runs kits.
package io.fabric.sdk.android;

import java.util.concurrent.Executor;

public class c {

    public Executor f() {
        return Runnable::run;
    }
}
