/*
 * Drives the OtherApps menu through RunApp taps and checks where its buttons lead and how its rate
 * dialog behaves on Back. Screens opened by class end up on RunApp's stack. Links to other apps or
 * to the web are recorded in app.opened as strings of the form "action data". The rate dialog's
 * tick box is checked across fresh menu instances to show that its choice lasts.
 */
package com.soltalio.ipl2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

	private RunApp menu() {
		RunApp app = new RunApp();
		app.stack.add(Robolectric.buildActivity(OtherApps.class).setup());
		return app;
	}

	@Test
	public void buttonsOpenTheScheduleMenuAndTheDeveloperPage() throws Exception {
		RunApp app = menu();
		app.tap("Match Schedule");
		assertTrue(app.top() instanceof SMSCategory);
		app.tap("back");
		app.tap("More Apps");
		assertTrue(app.top() instanceof OtherApps);
		assertEquals(Arrays.asList("android.intent.action.VIEW market://developer?id=Sample+Studio"), app.opened);
	}

	@Test
	public void developerPageFallsBackToTheWebAddressWhenNothingHandlesMarketLinks() throws Exception {
		// With activity checking on, Robolectric throws when no registered activity handles an
		// intent. Only the web address gets a handler here, so the market link fails and the menu
		// must retry with the web link, which becomes the only recorded entry.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		String web = "http://play.google.com/store/apps/developer?id=Sample+Studio";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		RunApp app = menu();
		app.tap("More Apps");
		assertEquals(Arrays.asList("android.intent.action.VIEW " + web), app.opened);
	}

	@Test
	public void backShowsTheRateDialogWhoseButtonsRateOrClose() throws Exception {
		RunApp app = menu();
		app.tap("back");
		assertEquals(Arrays.asList("Rate Now", "Later", "Never show again"),
				RunApp.dialogTexts());
		app.tap("Rate Now");
		assertNull(RunApp.openDialog());
		assertEquals(Arrays.asList("android.intent.action.VIEW market://details?id=com.soltalio.ipl2015"), app.opened);
		// Rating leaves the menu open; only the Back and Later that follow close the app.
		assertEquals(1, app.stack.size());
		app.tap("back");
		app.tap("Later");
		assertTrue(app.stack.isEmpty());
	}

	@Test
	public void neverBoxIsRememberedUntilItIsUnticked() throws Exception {
		RunApp app = menu();
		app.tap("back");
		// Two taps tick and then untick the box, so the next fresh menu must still show the
		// dialog.
		app.tap("Never show again");
		app.tap("Never show again");
		app.tap("back");
		app = menu();
		app.tap("back");
		assertNotNull(RunApp.openDialog());
		app.tap("Never show again");
		app.tap("back");
		app = menu();
		app.tap("back");
		assertTrue(app.stack.isEmpty());
		assertNull(RunApp.openDialog());
	}
}
