// Stand-in for the AdMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Reports onAdLoaded on the main thread after loadAd; show() puts up a toast in place of the ad. */
public class InterstitialAd {
	private final Context context;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
		Toast.makeText(context, "AdMob interstitial", Toast.LENGTH_SHORT).show();
	}
}
