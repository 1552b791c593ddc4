/*
 * Home menu with two buttons: one opens SMSCategory, the other opens a developer page in the store
 * app, falling back to the web page when nothing handles the market link. Pressing back shows a
 * rate-me dialog unless the user earlier ticked its never-again box. That choice is kept through
 * SharedPref under "NeverPopUp".
 */
package com.soltalio.ipl2015;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

public class OtherApps extends Activity {
	private CheckBox chkNever;
	private SharedPref sPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_apps);

		sPref = new SharedPref(this);

		Button btnSMS = (Button) findViewById(R.id.btnSMS);
		btnSMS.setShadowLayer(4, 2, 2, Color.WHITE);
		btnSMS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(OtherApps.this, SMSCategory.class);
				startActivity(intent);
			}
		});

		Button btnOther = (Button) findViewById(R.id.btnOther);
		btnOther.setShadowLayer(4, 2, 2, Color.WHITE);
		btnOther.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// A market: link needs an installed store app; without one
					// ActivityNotFoundException is thrown and the web address opens instead.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://developer?id=Sample+Studio")));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
				}
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press is handled here; repeats from holding the key go to the default
		// handling below.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {

			// Only the exact string "true" skips the dialog; an empty string or any other value
			// shows it.
			if (sPref.getStringPref("NeverPopUp").equals("true")) {
				finish();
			} else {
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.rate_me);
				Button btnRateNow = (Button) dialog.findViewById(R.id.btnRateNow);
				btnRateNow.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						// The dialog closes first, then the app's own store page opens with the
						// same web fallback; this screen stays open.
						try {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id="
											+ getPackageName())));
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ getPackageName())));
						}
					}
				});

				Button btnRateLater = (Button) dialog
						.findViewById(R.id.btnRateLater);
				btnRateLater.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						finish();
					}
				});

				chkNever = (CheckBox) dialog.findViewById(R.id.chkNever);
				chkNever.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Saved at once on each click, not when the dialog closes; unticking
						// stores an empty string, which the check above treats as not set.
						if (((CheckBox) arg0).isChecked()) {
							sPref.saveStringPref("NeverPopUp", "true");
						} else {
							sPref.saveStringPref("NeverPopUp", "");
						}
					}
				});
				dialog.show();
				// Returning true consumes the back press, so the activity stays behind the dialog;
				// only Rate Later calls finish.
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}


}
