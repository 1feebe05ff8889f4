/*
 * Lets the user choose how often the wallpaper changes from four options, then opens the system
 * live-wallpaper chooser. onCreate starts the ad SDK and banner, reads the stored INTERVAL string
 * and highlights the matching option. Each option tap stores its label in val and swaps
 * backgrounds so that one option looks selected. Only the set-wallpaper tap writes val back to
 * preferences. The back key leads to MenuActivity.
 */
package com.ct.valentine.photochanger;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SelectTime extends Activity {
    LinearLayout layout, strip1;
    TextView setwall, two, five, ten, onemin;
    SharedPreferences prefs;
    String getval, val;
    AdClass ad = new AdClass();
    /**
     * Built with this activity at field init; its lifecycle calls are forwarded from onResume and
     * onPause.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.selecttime);

        startAppAd.showAd();
        startAppAd.loadAd();

        layout = (LinearLayout) findViewById(R.id.AdMobAd);

        // Puts the helper's strip into the ad container, then starts the banner for this activity.
        strip1 = ad.layout_stripAdMob(this);
        layout.addView(strip1);
        ad.AdMobBanner1(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With nothing stored yet, the 5 sec default applies, so that option starts highlighted on
        // first run.
        getval = prefs.getString("INTERVAL", "5 sec");
        // Keep the stored interval unless another one is picked
        val = getval;
        setwall = (TextView) findViewById(R.id.setaswall);

        two = (TextView) findViewById(R.id.time2);
        five = (TextView) findViewById(R.id.time5);
        ten = (TextView) findViewById(R.id.time10);
        onemin = (TextView) findViewById(R.id.time60);

        // Matching ignores case and changes only the matching option; a stored value matching none
        // of the four leaves every option with its layout background.
        if (getval.equalsIgnoreCase("2 sec")) {
            two.setBackgroundResource(R.drawable.twosec_s);

        }
        if (getval.equalsIgnoreCase("5 sec")) {
            five.setBackgroundResource(R.drawable.fivesec_s);
        }
        if (getval.equalsIgnoreCase("10 sec")) {
            ten.setBackgroundResource(R.drawable.tensec_s);
        }
        if (getval.equalsIgnoreCase("1 min")) {
            onemin.setBackgroundResource(R.drawable.onesec_s);
        }

        setwall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // commit writes synchronously, so the value is saved before the chooser opens.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("INTERVAL", val);
                editor.commit();

                // Opens the system live-wallpaper picker rather than setting a wallpaper directly.
                final Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivity(chooser);
            }
        });

        // Each option handler sets val and resets all four backgrounds, so only the chosen one
        // shows its selected drawable; nothing is saved until setwall is tapped.
        two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing 2 sec also shows an ad and loads the next one.
                startAppAd.showAd();
                startAppAd.loadAd();
                val = "2 sec";
                two.setBackgroundResource(R.drawable.twosec_s);
                five.setBackgroundResource(R.drawable.fivesec);
                ten.setBackgroundResource(R.drawable.tensec);
                onemin.setBackgroundResource(R.drawable.onesec);
            }
        });
        five.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                val = "5 sec";
                two.setBackgroundResource(R.drawable.twosec);
                five.setBackgroundResource(R.drawable.fivesec_s);
                ten.setBackgroundResource(R.drawable.tensec);
                onemin.setBackgroundResource(R.drawable.onesec);
            }
        });
        ten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                val = "10 sec";
                two.setBackgroundResource(R.drawable.twosec);
                five.setBackgroundResource(R.drawable.fivesec);
                ten.setBackgroundResource(R.drawable.tensec_s);
                onemin.setBackgroundResource(R.drawable.onesec);
            }
        });
        onemin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                val = "1 min";
                two.setBackgroundResource(R.drawable.twosec);
                five.setBackgroundResource(R.drawable.fivesec);
                ten.setBackgroundResource(R.drawable.tensec);
                onemin.setBackgroundResource(R.drawable.onesec_s);
                // Choosing 1 min also shows an interstitial through the helper.
                ad.AdMobInterstitial1(SelectTime.this);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MenuActivity in the task and removes
        // activities above it; the key still goes on to the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(getApplicationContext(), MenuActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);

        }
        return super.onKeyDown(keyCode, event);

    }
}
