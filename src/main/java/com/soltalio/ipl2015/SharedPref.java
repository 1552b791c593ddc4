package com.soltalio.ipl2015;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences kept in the app's SharedPreferences, so they last after the app is closed.
 */
public class SharedPref {
	private SharedPreferences pref;

	public SharedPref(Context context) {
		pref = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
	}

	public void saveStringPref(String key, String value) {
		pref.edit().putString(key, value).commit();
	}

	/** Returns "" when nothing was saved under the key. */
	public String getStringPref(String key) {
		return pref.getString(key, "");
	}
}
