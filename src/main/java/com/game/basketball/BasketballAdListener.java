/*
 * Ad listener that overrides only onAdLoaded, and gives it an empty body.
 */
package com.game.basketball;

import com.google.android.gms.ads.AdListener;

public class BasketballAdListener extends AdListener {

    @Override
    public void onAdLoaded() {
    }

}
