// Stand-in for the AdMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner that shows its name as text. */
public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("AdMob banner");
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}
}
