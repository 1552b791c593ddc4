/*
 * Launches the splash as the launcher would and checks its three outcomes. With the stub web
 * service running, it stores the ad settings, copies the database and hands over to the OtherApps
 * menu. With an unreachable service, it shows a toast and still continues. Offline, it shows an
 * error dialog after a delay.
 */
package com.soltalio.ipl2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void onlineStartTakesTheAdSettingsCreatesTheDatabaseAndOpensTheMenu() throws Exception {
		WebServiceProcess.start();
		// Set to other values first, so the assertions prove that the splash overwrote them from
		// the service.
		CommonFun.AdDisplay = "";
		SplashScreen.ShowAd = "NO";
		RunApp app = new RunApp();
		app.launch();
		assertEquals("admob", CommonFun.AdDisplay);
		assertEquals("YES", SplashScreen.ShowAd);
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("ipl2015.db").exists());
		// RunApp has dropped the finished splash, leaving only the menu on the stack.
		assertEquals(1, app.stack.size());
		assertTrue(app.top() instanceof OtherApps);
	}

	@Test
	public void adEntryWithFewerThanThreePartsIsSkipped() throws Exception {
		WebServiceProcess.start();
		String address = WebServiceUrl.AdDisplay;
		WebServiceUrl.AdDisplay = address.replace("app_id=3", "app_id=4");
		try {
			RunApp app = new RunApp();
			app.launch();
			assertEquals("revmob", CommonFun.AdDisplay);
			assertEquals("NO", SplashScreen.ShowAd);
			assertTrue(app.top() instanceof OtherApps);
		} finally {
			WebServiceUrl.AdDisplay = address;
		}
	}

	@Test
	public void unreachableServiceShowsAToastAndStillOpensTheMenu() throws Exception {
		String address = WebServiceUrl.AdDisplay;
		// Nothing answers on port 1 of the loopback address, so the request fails.
		WebServiceUrl.AdDisplay = "http://127.0.0.1:1/api/get_smscategories.php?app_id=3";
		try {
			RunApp app = new RunApp();
			app.launch();
			assertEquals(Arrays.asList("Internet Losts"), app.toasts);
			assertTrue(app.top() instanceof OtherApps);
		} finally {
			WebServiceUrl.AdDisplay = address;
		}
	}

	@Test
	public void offlineStartShowsTheErrorDialogAfterThreeSecondsAndOkClosesTheApp() throws Exception {
		RunApp.offline();
		RunApp app = new RunApp();
		long start = System.currentTimeMillis();
		app.stack.add(Robolectric.buildActivity(SplashScreen.class).setup());
		ShadowLooper.shadowMainLooper().idle();
		assertNull(RunApp.openDialog());
		// Polls the main looper every 50 ms, for up to 10 s, until a dialog shows; the 2900 ms
		// check then confirms it did not appear much before three seconds.
		while (RunApp.openDialog() == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			ShadowLooper.shadowMainLooper().idle();
		}
		assertTrue(System.currentTimeMillis() - start >= 2900);
		assertEquals("Internet Access Error", RunApp.dialogTexts().get(0));
		app.tap("OK");
		assertTrue(app.stack.isEmpty());
	}
}
