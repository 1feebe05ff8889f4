/*
 * Builds ad views and full-screen ads for the app's activities from three ad libraries: AdMob,
 * RevMob and StartApp. A caller first gets an empty horizontal strip from layout_stripAdMob or
 * layout_stripRevMob and adds it to its own layout. It then calls the matching banner method,
 * which places a banner into the strip held in the field; calling a banner method before its strip
 * method leaves that field null. Interstitials load on request and show themselves from the load
 * callback. StartApp full-page and back calls use the StartAppAd created by StartAppAds, so that
 * call must come first.
 */
package com.ct.valentine.photochanger;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class AdClass {
	
	Context c;
	LinearLayout layoutadmob,layoutrevmob;
	
	String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	String AD_UNIT_ID1 ="";

	String AD_UNIT_ID_full_page = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	String AD_UNIT_ID_full_page1="YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2";
	
	InterstitialAd interstitial;
	InterstitialAd interstitial1;
    AdView adView,adView1;
    
    RevMob revmob; 
    RevMobBanner banner;
    
    private StartAppAd startAppAd;
	
	//******************************Layout Purpose************************
		
		public LinearLayout layout_stripAdMob(Context context)
		{
			// Each call replaces the stored strip, so a later AdMobBanner1 call adds its banner
			// only to the newest strip.
			c=context;
			Log.d("TASG","entered layout code");
			layoutadmob=new LinearLayout(c);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutadmob.setLayoutParams(params);
			layoutadmob.setOrientation(LinearLayout.HORIZONTAL);
			
			return layoutadmob;
		}
		
		public LinearLayout layout_stripRevMob(Context context)
		{
			c=context;
			Log.d("TASG","entered layout code");
			layoutrevmob=new LinearLayout(c);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutrevmob.setLayoutParams(params);
			layoutrevmob.setOrientation(LinearLayout.HORIZONTAL);
			
			return layoutrevmob;
		}
		
		//***************************AdMob Banner Calling********************
		public void AdMobBanner1(Context c) {
		adView = new AdView(c);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// layoutadmob is set only by layout_stripAdMob; if that has not run on this instance, this
		// line throws a NullPointerException.
		layoutadmob.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}	
		
		public void AdMobInterstitial1(Context c) {
			interstitial= new InterstitialAd(c);
			interstitial.setAdUnitId(AD_UNIT_ID_full_page);
			AdRequest adRequest = new AdRequest.Builder().build();
		    interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// Shows the ad as soon as it finishes loading, so one call to this method both
					// fetches and displays an interstitial.
					interstitial.show();
				}
			});
		}
		
		public void AdMobInterstitial2(Context c) {
		 interstitial1= new InterstitialAd(c);
			interstitial1.setAdUnitId(AD_UNIT_ID_full_page1);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial1.loadAd(adRequest);
			interstitial1.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial1.show();
				}
			});
		}
		
		//******************RevMob Method Calling********************************
		
		
		public void RevMobBanner(Activity activity) {
			revmob =RevMob.start(activity);
			banner = revmob.createBanner(activity);
			
			layoutrevmob.addView(banner);
		}
		
		public void RevMobFullPageAd(Activity activity) {
			revmob =RevMob.start(activity);
			revmob.showFullscreen(activity);

			
		}
		
		//**************************Start App************************************
		
			
			public void StartAppAds(Activity c) {
				startAppAd = new StartAppAd(c);
				StartAppSDK.init(c, "YOUR_STARTAPP_APP_ID", true);
				startAppAd.onResume();
				startAppAd.onPause();
			}
			
			public void StartAppFullPage(Activity activity) {
				// Requires StartAppAds to have run on this instance, as startAppAd is null until
				// then; after showing, a new ad is loaded for the next call.
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad
			}
			
			public void StartAppOnBack(Activity activity) {
				startAppAd.onBackPressed();
				
			}
}
