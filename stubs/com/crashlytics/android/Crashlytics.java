// Stand-in for the Crashlytics crash-reporting kit, which is not served here: a kit of the
// project's own h that logs reported exceptions to the device log and sends nothing.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.h;

public class Crashlytics extends h<Boolean> {
    static Crashlytics instance;

    @Override
    protected Boolean f() {
        instance = this;
        return true;
    }

    /** The kit that Fabric started, once its task has run. */
    public static Crashlytics getInstance() {
        return instance;
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android.crashlytics";
    }

    @Override
    public String a() {
        return "stand-in";
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
