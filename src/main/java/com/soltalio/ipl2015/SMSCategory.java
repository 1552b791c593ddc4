/*
 * Category menu listing five fixed entries with built-in icons, and showing ads the same way as
 * MatchSchedule when online. Each row's clickable layout gets its list index as view ID, and
 * onClick maps that ID back to a screen. For the full schedule, onClick also sets
 * CommonFun.MatchDisplay to "ALL" and passes a title before opening MatchSchedule. The label and
 * icon lists are filled in parallel, so index i in one belongs with index i in the other.
 */
package com.soltalio.ipl2015;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltalio.ipl2015.imageloader.ImageLoader;

import java.util.ArrayList;

public class SMSCategory extends Advertise implements View.OnClickListener {
	private LinearLayout linCategory;
	private LayoutInflater inflater;
	private ArrayList<String> Catagory;
	private ArrayList<Integer> iconCat;
	private Typeface tf;
	private CommonFun cFun;
	private ProgressDialog pd;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);
		pd = new ProgressDialog(SMSCategory.this, ProgressDialog.THEME_HOLO_LIGHT);

		imageLoader = new ImageLoader(SMSCategory.this);
		// Loaded once from assets; each category label uses it in bold.
		tf = Typeface.createFromAsset(getAssets(), "fonts/vijaya.ttf");
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setShadowLayer(4, 2, 2, Color.WHITE);

		cFun = new CommonFun(this);
		if (cFun.isOnline()) {
			// The same choice as in MatchSchedule: with "admob" the interstitial depends on
			// ShowAd. With "revmob" only the fullscreen ad does, because the if has no braces. Any
			// other value shows both RevMob ads.
			if (CommonFun.AdDisplay.equalsIgnoreCase("admob")) {
				ShowAdmobBanner("ca-app-pub-0000000000000000/0000000000");
				if(SplashScreen.ShowAd.equalsIgnoreCase("YES"))
				ShowAdmobInterstitial("ca-app-pub-0000000000000000/1111111111");
			} else if (CommonFun.AdDisplay.equalsIgnoreCase("revmob")) {
				if(SplashScreen.ShowAd.equalsIgnoreCase("YES"))
				RevmobFullScreen();
				ShowRevmobBanner();
			} else {
				RevmobFullScreen();
				ShowRevmobBanner();
			}
		}

		linCategory = (LinearLayout) findViewById(R.id.linCat);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Order matters: onClick's case numbers follow these positions, and iconCat must hold the
		// same number of entries in the same order.
		Catagory = new ArrayList<String>();
		Catagory.add("Today's Match");
		Catagory.add("Fixtures - Match Schedule");
		Catagory.add("Team Wise Schedule");
		Catagory.add("Venues");
		Catagory.add("Team Players");

		iconCat = new ArrayList<Integer>();
		iconCat.add(R.drawable.icon_today);
		iconCat.add(R.drawable.icon_fixture);
		iconCat.add(R.drawable.icon_team);
		iconCat.add(R.drawable.icon_venue);
		// Team Players reuses the team icon.
		iconCat.add(R.drawable.icon_team);

		ListData();
	}

	private void ListData() {
		linCategory.removeAllViews();
		for (int i = 0; i < Catagory.size(); i++) {
			View customView = inflater.inflate(R.layout.sms_cat_item, null);
			ImageView imgCat = (ImageView) customView.findViewById(R.id.imgItem);
			ProgressBar loader = (ProgressBar) customView
					.findViewById(R.id.loader);
			TextView txtSMS = (TextView) customView.findViewById(R.id.txtCatSMS);
			txtSMS.setTypeface(tf, Typeface.BOLD);
			txtSMS.setText(Catagory.get(i).trim());
			String imgUrl = "";
			// An empty URL uses the local icon at the same index and hides the loader; a non-empty
			// one is set as the view's tag and handed to ImageLoader with the loader.
			if (imgUrl.length() > 0) {
				imgCat.setTag(imgUrl);
				imageLoader.DisplayImage(imgUrl, this, imgCat, loader);
			} else {
				imgCat.setImageResource(iconCat.get(i));
				loader.setVisibility(View.GONE);
			}

			RelativeLayout relCat = (RelativeLayout) customView
					.findViewById(R.id.relCatItem);
			// The index becomes the view ID that onClick switches on, 0 to 4 for the five entries,
			// so adding an entry needs a matching case.
			relCat.setId(i);
			relCat.setOnClickListener(this);
			linCategory.addView(customView);
		}
	}

	@Override
	public void onClick(View v) {
		// Today's Match, Team Wise, Venues and Team Players open their screens directly; only
		// Match Schedule sets the shared display mode and a title first.
		switch (v.getId()) {
		case 0:// Today's Match
			Intent intent = new Intent(this, TodayMatch.class);
			startActivity(intent);
			break;
		case 1:// Match Schedule
			// Must be set before the activity starts, since MatchSchedule reads it in onCreate to
			// pick its query.
			CommonFun.MatchDisplay = "ALL";
			intent = new Intent(this, MatchSchedule.class);
			intent.putExtra("Title", "Match Schedule");
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, TeamWise.class);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(this, Venues.class);
			startActivity(intent);
			break;
		case 4:
			intent = new Intent(this, TeamMember.class);
			startActivity(intent);
			break;
		}
	}

}
