// Stand-in for the RevMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.revmob.ads.fullscreen;

import android.content.Context;
import android.widget.Toast;

/** show() puts up a toast in place of the ad. */
public class RevMobFullscreen {
	private final Context context;

	public RevMobFullscreen(Context context) {
		this.context = context;
	}

	public void show() {
		Toast.makeText(context, "RevMob fullscreen", Toast.LENGTH_SHORT).show();
	}
}
