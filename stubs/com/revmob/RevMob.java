// Stand-in for the RevMob SDK: makes plain banner views and shows no ad.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

    public static RevMob start(Activity activity) {
        Log.d("RevMob", "RevMob.start");
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        Log.d("RevMob", "RevMob.createBanner");
        return new RevMobBanner(activity);
    }

    public void showFullscreen(Activity activity) {
        Log.d("RevMob", "RevMob.showFullscreen");
    }
}
