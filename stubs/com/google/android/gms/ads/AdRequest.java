// Stand-in for the Google Mobile Ads request: carries nothing, since the stand-in ads reach no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
