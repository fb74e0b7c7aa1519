// Stand-in for Fabric's kit initializer task (crash-reporting service): runs the kit's f() on the
// controller's executor and hands the result to the kit's a(Result).
package io.fabric.sdk.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

import io.fabric.sdk.android.services.concurrency.l;

class g<Result> {
    private final h<Result> kit;
    private final Collection<l> tasks = new ArrayList<>();

    g(h<Result> kit) {
        this.kit = kit;
    }

    void a(Executor executor, Void[] params) {
        executor.execute(() -> {
            if (kit.c_()) kit.a(kit.f());
        });
    }

    Collection<l> c() {
        return tasks;
    }
}
