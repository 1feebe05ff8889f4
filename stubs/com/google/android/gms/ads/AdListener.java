// Stand-in for the Google Mobile Ads SDK's ad listener.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
