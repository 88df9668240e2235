// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), an ad service with nothing to
// reach here: a request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
