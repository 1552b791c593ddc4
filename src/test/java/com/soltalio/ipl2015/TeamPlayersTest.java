/*
 * Checks the team roster screen, which fetches players from the stub web service and loads their
 * photos through ImageLoader. It also tests ImageLoader on its own for a failed load and for a
 * view retagged since the request. A photo that fails shows the no_image resource, which
 * shownResource reads back from the drawable's Robolectric shadow.
 */
package com.soltalio.ipl2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.soltalio.ipl2015.imageloader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TeamPlayersTest {

	private static int shownResource(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aTeamsRosterListsItsPlayersWithTheirPhotos() throws Exception {
		WebServiceProcess.start();
		RunApp app = new RunApp();
		app.stack.add(Robolectric.buildActivity(TeamMember.class).setup());
		app.tap("Delhi Daredevils");
		assertTrue(app.top() instanceof TeamMemberDsiplay);
		LinearLayout list = app.top().findViewById(R.id.linCat);
		// The title comes first, then the first four players in the order the service lists them.
		assertEquals(Arrays.asList("Delhi Daredevils", "JP Duminy", "Yuvraj Singh", "Zaheer Khan", "Mayank Agarwal"),
				RunApp.texts(app.top().findViewById(android.R.id.content)).subList(0, 5));
		ImageView photo = list.getChildAt(0).findViewById(R.id.imgItem);
		assertTrue(photo.getDrawable() instanceof BitmapDrawable);
		// A photo decoded from the stub has this width; the fourth row's photo is expected to fail
		// and to fall back to no_image below.
		assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.loader).getVisibility());
		assertEquals(R.drawable.no_image, shownResource(list.getChildAt(3).findViewById(R.id.imgItem)));
	}

	@Test
	public void unreachableServiceShowsAToast() throws Exception {
		// An address on port 1 of the loopback gets no answer, so the roster stays empty and the
		// failure toast appears.
		CommonFun.TeamURL = "http://127.0.0.1:1/api/get_smscategories.php?app_id=33";
		RunApp app = new RunApp();
		app.stack.add(Robolectric.buildActivity(TeamMemberDsiplay.class).setup());
		app.settle(1000);
		assertTrue(app.toasts.contains("Internet Losts"));
		assertEquals(0, ((LinearLayout) app.top().findViewById(R.id.linCat)).getChildCount());
	}

	@Test
	public void imageLoaderShowsNoImageOnAFailedLoadAndSkipsAViewTaggedSinceForAnotherImage() throws Exception {
		WebServiceProcess.start();
		RunApp app = new RunApp();
		app.stack.add(Robolectric.buildActivity(SMSCategory.class).setup());
		ImageLoader loader = new ImageLoader(app.top());
		String missing = System.getProperty("SiteName") + "photos/nobody.png";
		ImageView failed = new ImageView(app.top());
		// The tag equals the url, so ImageLoader applies the result; this address is expected to
		// fail, so the result is no_image and the spinner is hidden.
		failed.setTag(missing);
		ProgressBar spinner = new ProgressBar(app.top());
		loader.DisplayImage(missing, app.top(), failed, spinner);
		ImageView retagged = new ImageView(app.top());
		// A tag other than the url makes ImageLoader's UI step return early, so this view keeps no
		// drawable and its spinner is left alone.
		retagged.setTag("another");
		loader.DisplayImage(System.getProperty("SiteName") + "photos/kohli.png", app.top(), retagged, new ProgressBar(app.top()));
		app.settle(500);
		assertEquals(R.drawable.no_image, shownResource(failed));
		assertEquals(View.GONE, spinner.getVisibility());
		assertEquals(null, retagged.getDrawable());
	}
}
