package com.soltalio.ipl2015;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;
import com.revmob.ads.popup.RevMobPopup;

/**
 * Base screen for showing ads. Banner methods look up R.id.linAdmob, so a subclass's layout must
 * contain a LinearLayout with that id.
 */
public class Advertise extends Activity {
	public static RevMob revmob;
	public static RevMobFullscreen fullscreen;	
    RevMobBanner banner;    
	RevMobPopup popup;
	RevMobLink link;
	private InterstitialAd interstitial;
	private AdView mAdView;
    public static boolean useUIThread = true;	  
	private static final ExecutorService anotherThread = Executors.newSingleThreadExecutor();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				
	}
	
	/**
	 * Builds a new interstitial on every call. It appears on its own as soon as loading finishes,
	 * over whatever the user is doing at that moment.
	 */
	public void ShowAdmobInterstitial(String strAdUnitID) {
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(strAdUnitID);		
  
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
			
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);	
		
		interstitial.setAdListener(new AdListener() {
		    public void onAdLoaded() {
		        super.onAdLoaded();
		        interstitial.show();
		    }
		});
	}

	public void ShowAdmobBanner(String strBannerID) {
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Create the adView.
		mAdView = new AdView(this);
		
		mAdView.setAdUnitId(strBannerID);
		// SMART_BANNER matches the banner width to the screen, so the MATCH_PARENT width fits it.
		mAdView.setAdSize(AdSize.SMART_BANNER);
		
		// If the current layout has no linAdmob view, findViewById returns null and addView throws
		// a NullPointerException.
		LinearLayout layout = (LinearLayout) findViewById(R.id.linAdmob);		
		layout.addView(mAdView, lparams);
		
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
	}

	public void RevmobFullScreen() {
		revmob = RevMob.start(this);
		revmob.setTestingMode(RevMobTestingMode.DISABLED);

		// When useUIThread is false, creating and then showing run in turn on the background thread.
		if (useUIThread) {
			fullscreen = revmob.createFullscreen(this, revmobListener);
		} else {
			runOnAnotherThread(new Runnable() {

				@Override
				public void run() {
					fullscreen = revmob.createFullscreen(Advertise.this, revmobListener);
				}
			});
		}

		if (useUIThread) {
			if (fullscreen != null) {
				fullscreen.show();
			}
		} else {
			runOnAnotherThread(new Runnable() {

				@Override
				public void run() {
					if (fullscreen != null) {
						fullscreen.show();
					}
				}
			});
		}
	}

	/**
	 * Every callback is empty. The listener is only passed through to the RevMob calls.
	 */
	RevMobAdsListener revmobListener = new RevMobAdsListener() {
		@Override
		public void onRevMobAdReceived() {
		}

		@Override
		public void onRevMobAdNotReceived(String message) {
		}

		@Override
		public void onRevMobAdDismiss() {
		}

		@Override
		public void onRevMobAdClicked() {
		}

		@Override
		public void onRevMobAdDisplayed() {
		}

		@Override
		public void onRevMobEulaIsShown() {
		}

		@Override
		public void onRevMobEulaWasAcceptedAndDismissed() {
		}

		@Override
		public void onRevMobEulaWasRejected() {
		}

		@Override
		public void onRevMobSessionIsStarted() {
		}

		@Override
		public void onRevMobSessionNotStarted(String arg0) {
		}
	};

	/**
	 * Starts a session and lets RevMob show the fullscreen ad directly, without keeping a
	 * RevMobFullscreen object.
	 */
	public void ShowRevmobFullScreen() {
		revmob = RevMob.startWithListener(this, revmobListener);
		revmob.setTestingMode(RevMobTestingMode.DISABLED);

		if (useUIThread) {
			revmob.showFullscreen(this);
		} else {
			runOnAnotherThread(new Runnable() {
				@Override
				public void run() {
					revmob.showFullscreen(Advertise.this);
				}
			});
		}
	}

	/**
	 * Starts a RevMob session when no fullscreen method has started one. The view is added on the
	 * UI thread because this may be called from a worker thread.
	 */
	void showBanner() {
		if (revmob == null) {
			revmob = RevMob.start(this);
		}
		banner = revmob.createBanner(this, revmobListener);
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ViewGroup view = (ViewGroup) findViewById(R.id.linAdmob);
				view.addView(banner);
			}
		});
	}

	public void ShowRevmobBanner() {
		if (useUIThread) {
			showBanner();
		} else {
			runOnAnotherThread(new Runnable() {

				@Override
				public void run() {
					showBanner();
				}
			});
		}
	}

	// Runs the Runnable on one background thread, in the order given, so a show sees the fullscreen
	// that was created before it
	void runOnAnotherThread(Runnable action) {
		anotherThread.execute(action);
	}
}
