// Stand-in for the AdMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
