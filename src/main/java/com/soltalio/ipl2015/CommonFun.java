/*
 * Holds state shared between screens as static fields: the match filter, a team link value and the
 * ad network chosen at startup. It also gives small helpers for storage state, connectivity and a
 * no-internet dialog. The Activity constructor stores its activity in a static field, and isOnline
 * and showInternetDialog read only that field, so an Activity-based instance must exist before
 * either is called. The Context constructor sets just the instance field, which none of these
 * methods read.
 */
package com.soltalio.ipl2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class CommonFun {
	/**
	 * Replaced by every new CommonFun(activity), so all instances work with the most recently
	 * passed activity.
	 */
	public static Activity mActivity;
	Context mContext;
	/**
	 * SMSCategory sets this before opening MatchSchedule, which compares it case-sensitively with
	 * "ALL", "TeamWise" and "Venues" to pick its query.
	 */
	public static String MatchDisplay = "";
	public static String TeamURL = "";
	/**
	 * Filled by SplashScreen from the server settings and compared case-insensitively with "admob"
	 * and "revmob" by the screens that show ads.
	 */
	public static String AdDisplay = "";

	public CommonFun(Activity activity) {
		CommonFun.mActivity = activity;
	}

	public CommonFun(Context c) {
		mContext = c;
	}

	/**
	 * Returns true only for a mounted, writable volume; a read-only mount counts as unavailable.
	 */
	public static boolean checkExternalStorage() {
		boolean mExternalStorageAvailable;

		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need to know is we can neither read nor write
			mExternalStorageAvailable = false;
		}
		return mExternalStorageAvailable;
	}

	/**
	 * A network that is still connecting already counts as online; no active network gives false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) mActivity
				.getSystemService(mActivity.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * The dialog cannot be cancelled, and OK finishes the stored activity, so the only way out
	 * closes that screen.
	 */
	public void showInternetDialog() {
		AlertDialog.Builder alertDialogBuilder;
		alertDialogBuilder = new AlertDialog.Builder(mActivity,
				AlertDialog.THEME_HOLO_DARK);
		alertDialogBuilder.setTitle("Internet Access Error");
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder
				.setMessage(
						"Internet access is currently not available in your device. Please connect your phone with internet and try again.")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mActivity.finish();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
