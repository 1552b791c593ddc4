// Stand-in for the RevMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {
	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
		return new RevMob();
	}

	public void setTestingMode(RevMobTestingMode mode) {
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen(activity);
	}

	public void showFullscreen(Activity activity) {
		createFullscreen(activity, null).show();
	}

	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		return new RevMobBanner(activity);
	}
}
