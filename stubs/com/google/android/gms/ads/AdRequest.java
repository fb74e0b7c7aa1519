// Stand-in for AdMob's ad request (an ad service, not reached from here); built by Builder().a().
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
