// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads), an ad service with nothing
// to reach here: loads nothing and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
