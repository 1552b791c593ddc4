/*
 * First screen. When online it fetches ad settings from a web service in the background and picks
 * the entry for this package. It stores that entry's ad network and interstitial flag in shared
 * static fields, prepares the database through QBankDBAdapter and moves on to OtherApps. When
 * offline it waits up to three seconds on a plain thread and then shows the no-internet dialog.
 * Later screens read the static fields set here to decide which ads to show.
 */
package com.soltalio.ipl2015;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.soltalio.ipl2015.bean.AppRedirect;
import com.soltalio.ipl2015.database.QBankDBAdapter;
import com.soltalio.ipl2015.json.AppRedirectJSONhandler;
import com.soltalio.ipl2015.json.ClientMethod_JSON;

public class SplashScreen extends Activity {
	protected boolean _active = true;
	/**
	 * Milliseconds, counted by the wait loop in steps of 100.
	 */
	protected int _splashTime = 3000;
	public static QBankDBAdapter mDbHelper;
	public static AppRedirect AppCall;
	private CommonFun cFun;
	/**
	 * Stays "NO" unless a matching server entry sets it; other screens compare it
	 * case-insensitively with "YES".
	 */
	public static String ShowAd = "NO";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/FORTE.TTF");
		txtTitle.setTypeface(tf, Typeface.NORMAL);

		cFun = new CommonFun(this);
		if (cFun.isOnline()){
			new AdDisplayAsync().execute("");
		}
		else {
			Thread splashTread = new Thread() {
				@Override
				public void run() {
					try {
						int waited = 0;
						// With _splashTime 3000 this takes 30 sleeps of 100 ms, and it stops early
						// if _active becomes false.
						while (_active && (waited < _splashTime)) {
							sleep(100);
							if (_active) {
								waited += 100;
							}
						}
					} catch (InterruptedException e) {
						// do nothing
					} finally {
						// Runs in finally, so the dialog also appears after an interruption; the
						// dialog is posted to the UI thread, not shown from this worker thread.
						runOnUiThread(new Runnable() {
							public void run() {
								cFun.showInternetDialog();
							}
						});
					}
				}
			};
			splashTread.start();
		}
	}

	
	private class AdDisplayAsync extends AsyncTask<String, Void, String> {
		String isDataExceute;


		@Override
		protected String doInBackground(String... params) {
			ClientMethod_JSON client = new ClientMethod_JSON(
					WebServiceUrl.AdDisplay);
			try {
				// A true result means a bad response: a toast is posted to the UI thread and the
				// result is left empty.
				boolean isBadResponse = client.Execute(ClientMethod_JSON.RequestMethod.GET);
				if (isBadResponse) {
					removeDialog(0);
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(SplashScreen.this,
									"Internet Losts", Toast.LENGTH_SHORT).show();
						}
					});
					isDataExceute = "";
				} else {
					String jResponse = client.getStrResponse();
					// AppCall is set only on success; otherwise it keeps its earlier static value,
					// null on a first launch.
					AppCall = AppRedirectJSONhandler.getAdDisplay(jResponse);
					Log.v("log_tag", "RESPONSE: " + jResponse);
					isDataExceute = "Executed";
				}

			} catch (final Exception e) {
				// Any exception, including one from parsing, is logged and shown as a toast, and
				// onPostExecute still runs.
				Log.v("log_tag", "Exception: " + e.getMessage());
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(SplashScreen.this, e.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
				isDataExceute = "";
			}
			return isDataExceute;
		}
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(final String result) {
			// The ad settings are missing when the request failed
			if (AppCall != null) {
				for (int i = 0; i < AppCall.getAdName().size(); i++) {
					String str = AppCall.getAdName().get(i).trim();
					// Each entry reads "adType~packageName~showAd". For example, "admob~<this
					// package>~YES" gives AdDisplay "admob" and ShowAd "YES". An entry with fewer
					// than three parts is skipped, and the first matching package wins.
					String[] str_array = str.split("~");
					if (str_array.length < 3) {
						continue;
					}
						String packageName = str_array[1];
						if (packageName.equals(getPackageName())) {
							CommonFun.AdDisplay = str_array[0];
							ShowAd = str_array[2];
							break;
						}				
				}
			}
			// Runs whether or not the settings arrived, so the app always moves on; without a
			// match, AdDisplay and ShowAd keep their earlier values.
			ListData();
		}
	}

	/**
	 * Prepares the database and replaces the splash with OtherApps; finish keeps the splash out of
	 * the back stack.
	 */
	private void ListData() {
		mDbHelper = new QBankDBAdapter(this);
		mDbHelper.createDatabase();
		Intent intent = new Intent(this, OtherApps.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On API level 4 and below, where the system does not call onBackPressed, the back key is
		// routed to it here.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.DONUT)
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& (event.getRepeatCount() == 0)) {
				onBackPressed();
			}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back closes the splash without waiting for the timer or the request.
		finish();
	}
}
