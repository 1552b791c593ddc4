// Stand-in for the AdMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
