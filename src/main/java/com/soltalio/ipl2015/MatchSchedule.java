/*
 * Shows a list of matches read from the local database, filtered by the mode left in
 * CommonFun.MatchDisplay: all matches, one team's matches or one venue's. onCreate first shows ads
 * when a network is present. It then opens the database, runs the query for the current mode and
 * closes it again. Finally it inflates one row per match into a vertical layout, with team logos
 * loaded from the app's assets by the file names stored with each match.
 */
package com.soltalio.ipl2015;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalio.ipl2015.bean.MatchScheduleBean;
import com.soltalio.ipl2015.database.QBankDBAdapter;

import java.io.IOException;
import java.io.InputStream;

public class MatchSchedule extends Advertise {
	/**
	 * Static, so the adapter created last stays reachable through the class after this screen is
	 * gone.
	 */
	public static QBankDBAdapter mDbHelper;
	private LinearLayout linCategory;
	private LayoutInflater inflater;
	/**
	 * Parallel column lists from the query; ListData reads every list at the same index i for one
	 * match.
	 */
	private MatchScheduleBean MatchSchedule;
	private CommonFun cFun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_schedule);

		TextView textv = (TextView) findViewById(R.id.txtTitle);
		textv.setText(getIntent().getStringExtra("Title"));

		cFun = new CommonFun(this);
		if (cFun.isOnline()) {
			// With "admob" the banner always shows and the interstitial only when ShowAd is YES.
			// With "revmob" the if has no braces, so only the fullscreen ad depends on ShowAd and
			// the banner always shows. Any other value shows both RevMob ads.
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
		mDbHelper = new QBankDBAdapter(this);
		// Each branch opens the database just for its one query and closes it right after; the
		// mode string must match exactly, case included.
		if (CommonFun.MatchDisplay.equals("ALL")) {
			mDbHelper.open();
			MatchSchedule = mDbHelper.getCatagory();
			mDbHelper.close();
		} else if (CommonFun.MatchDisplay.equals("TeamWise")) {
			mDbHelper.open();
			// The team name comes from the "TeamName" extra of the starting intent, the venue
			// below from "Venues".
			MatchSchedule = mDbHelper.getCatagoryByTeam(getIntent()
					.getStringExtra("TeamName"));
			mDbHelper.close();
		} else if (CommonFun.MatchDisplay.equals("Venues")) {
			mDbHelper.open();
			MatchSchedule = mDbHelper.getCatagoryByVenues(getIntent()
					.getStringExtra("Venues"));
			mDbHelper.close();
		}

		linCategory = (LinearLayout) findViewById(R.id.linCat);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ListData();
	}

	private void ListData() {
		linCategory.removeAllViews();
		// The sequence ID list sets the row count; the other lists must hold at least as many
		// entries.
		for (int i = 0; i < MatchSchedule.getSequenceID().size(); i++) {
			View customView = inflater.inflate(R.layout.match_sche_item, null);
			TextView txtMatch = (TextView) customView
					.findViewById(R.id.txtMatch);
			txtMatch.setText(MatchSchedule.getMatchID().get(i).trim());
			TextView txtTime = (TextView) customView.findViewById(R.id.txtTime);
			txtTime.setText(MatchSchedule.getTime().get(i).trim());
			TextView txtDate = (TextView) customView.findViewById(R.id.txtDate);
			txtDate.setText(MatchSchedule.getDate().get(i).trim());

			TextView txtTeam1 = (TextView) customView
					.findViewById(R.id.txtTeam1);
			txtTeam1.setText(MatchSchedule.getTeam1().get(i).trim());
			TextView txtTeam2 = (TextView) customView
					.findViewById(R.id.txtTeam2);
			txtTeam2.setText(MatchSchedule.getTeam2().get(i).trim());

			TextView txtGarden = (TextView) customView
					.findViewById(R.id.txtGarden);
			// Ground and city are joined as "ground, city", and unlike the other fields they are
			// not trimmed.
			txtGarden.setText(MatchSchedule.getGround().get(i) + ", "
					+ MatchSchedule.getCity().get(i));

			ImageView imgTeam1 = (ImageView) customView
					.findViewById(R.id.imgTeam1);
			imgTeam1.setImageBitmap(getBitmapFromAsset(MatchSchedule
					.getTeam1Icon().get(i).trim()));
			ImageView imgTeam2 = (ImageView) customView
					.findViewById(R.id.imgTeam2);
			imgTeam2.setImageBitmap(getBitmapFromAsset(MatchSchedule
					.getTeam2Icon().get(i).trim()));
			linCategory.addView(customView);
		}
	}

	/**
	 * Decodes an asset file into a bitmap and closes the stream afterwards; an IOException on open
	 * or close is only printed, never thrown.
	 */
	private Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager = getAssets();
		InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		try {
			if (istr != null) istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
