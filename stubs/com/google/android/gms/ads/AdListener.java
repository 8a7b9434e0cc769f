// Stand-in for the ad SDK: no network, no canned ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
}
