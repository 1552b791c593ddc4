// Stand-in for the RevMob ad SDK: a plain placeholder, no network, only the members Advertise calls.
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobAdReceived();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdDismiss();

	void onRevMobAdClicked();

	void onRevMobAdDisplayed();

	void onRevMobEulaIsShown();

	void onRevMobEulaWasAcceptedAndDismissed();

	void onRevMobEulaWasRejected();

	void onRevMobSessionIsStarted();

	void onRevMobSessionNotStarted(String message);
}
