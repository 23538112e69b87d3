// Stand-in for the Google Mobile Ads request (play-services-ads is not served here): an empty
// request made by its Builder, which AdView.loadAd takes and ignores.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
