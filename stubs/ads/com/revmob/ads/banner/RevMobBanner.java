// Stand-in for the RevMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.revmob.ads.banner;

import android.content.Context;
import android.widget.TextView;

/** A banner that shows its name as text. */
public class RevMobBanner extends TextView {
	public RevMobBanner(Context context) {
		super(context);
		setText("RevMob banner");
	}
}
