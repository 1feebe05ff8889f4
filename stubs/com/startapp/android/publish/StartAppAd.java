// Stand-in for the StartApp SDK's full-page ad: loads and shows no ad.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.d("StartApp", "StartAppAd.showAd");
    }

    public void loadAd() {
        Log.d("StartApp", "StartAppAd.loadAd");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
    }
}
