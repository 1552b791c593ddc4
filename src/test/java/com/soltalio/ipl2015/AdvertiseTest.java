/*
 * Checks which ads the schedule menu shows for each pair of the two static ad settings, and that
 * none show offline. The helper opens a fresh menu and lets it run for 300 ms. It then reads the
 * banner texts from linAdmob, followed by every toast that RunApp captured, since the toasts stand
 * for the full-screen ads.
 */
package com.soltalio.ipl2015;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseTest {

	/** The banners in linAdmob and the toasts that stand for full-screen ads, on the schedule menu. */
	private static List<String> ads(String adDisplay, String showAd) throws Exception {
		CommonFun.AdDisplay = adDisplay;
		SplashScreen.ShowAd = showAd;
		Advertise.revmob = null; // as in a newly started app
		RunApp app = new RunApp();
		app.stack.add(Robolectric.buildActivity(SMSCategory.class).setup());
		app.settle(300);
		List<String> ads = RunApp.texts((LinearLayout) app.top().findViewById(R.id.linAdmob));
		ads.addAll(app.toasts);
		return ads;
	}

	@Test
	public void adSettingsPickTheNetworkAndTheFullScreenAd() throws Exception {
		assertEquals(Arrays.asList("AdMob banner", "AdMob interstitial"), ads("admob", "YES"));
		assertEquals(Arrays.asList("AdMob banner"), ads("admob", "NO"));
		assertEquals(Arrays.asList("RevMob banner"), ads("revmob", "NO"));
		assertEquals(Arrays.asList("RevMob banner", "RevMob fullscreen"), ads("revmob", "YES"));
		// An empty network setting falls back to the second network, and its full-screen ad still
		// appears even though ShowAd is NO.
		assertEquals(Arrays.asList("RevMob banner", "RevMob fullscreen"), ads("", "NO"));
	}

	@Test
	public void offlineScreensShowNoAds() throws Exception {
		RunApp.offline();
		assertEquals(Arrays.asList(), ads("admob", "YES"));
	}
}
