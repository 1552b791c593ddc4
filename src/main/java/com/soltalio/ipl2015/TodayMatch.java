/*
 * Lists the matches stored for today's date, read from the local database. onCreate shows ads when
 * online, formats the current date as day and short English month, and queries QBankDBAdapter
 * between open and close for a MatchScheduleBean of parallel lists. ListData then inflates one row
 * per entry with the match id, time, date, both teams, ground and city. Each team's icon is loaded
 * from the app's assets by file name through getBitmapFromAsset.
 */
package com.soltalio.ipl2015;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalio.ipl2015.bean.MatchScheduleBean;
import com.soltalio.ipl2015.database.QBankDBAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TodayMatch extends Advertise {

	private CommonFun cFun;
	
	private LayoutInflater inflater;
	
	private MatchScheduleBean MatchSchedule;
	private LinearLayout linCategory;
	/**
	 * Public and static, so one adapter reference is shared across instances and replaced on each
	 * onCreate.
	 */
	public static QBankDBAdapter mDbHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today_match);
		
		
		
		//Advertise
		cFun = new CommonFun(this);
		// Ads appear only when online. With "admob", ShowAd "YES" adds an interstitial to the
		// banner. With "revmob", ShowAd "YES" adds a full-screen ad to the banner. Any other value
		// shows both Revmob ads unconditionally.
		if(cFun.isOnline())
		{
		if(CommonFun.AdDisplay.equalsIgnoreCase("admob"))
		{
			//Admob
			ShowAdmobBanner("YOUR_ADMOB_BANNER_UNIT_ID");
			if(SplashScreen.ShowAd.equalsIgnoreCase("YES"))
				{
				ShowAdmobInterstitial("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
				}
		}
		else if(CommonFun.AdDisplay.equalsIgnoreCase("revmob"))
		{
			if(SplashScreen.ShowAd.equalsIgnoreCase("YES"))
			{
			RevmobFullScreen();
			}
			ShowRevmobBanner();
		}
		else
		{
			RevmobFullScreen();
			ShowRevmobBanner();
		}
		}
		//Advertise
		
		TextView textv = (TextView)findViewById(R.id.txtTitle);
		textv.setText("Today's Match");
		
		Calendar c = Calendar.getInstance(); 
		// Uses English month names, as the stored dates do, and the default time zone. For example,
		// 5 April formats as "5 Apr", with no leading zero. The stored date text must match this
		// form exactly for the lookup to find rows.
		SimpleDateFormat df = new SimpleDateFormat("d MMM", Locale.ENGLISH);
		String formattedDate = df.format(c.getTime());
		
		Log.v("log_tag", "Date: "+formattedDate);
		
		// The query runs between open and close, and ListData reads the returned bean only after
		// close, so it relies on the bean's lists rather than on the open database.
		mDbHelper = new QBankDBAdapter(this);
		mDbHelper.open();
		MatchSchedule = mDbHelper.getCatagoryByDate(formattedDate);
		mDbHelper.close();
		
		linCategory = (LinearLayout)findViewById(R.id.linCat);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ListData();
	}

	private void ListData()
	{
		linCategory.removeAllViews();
		// The sequence id count sets the number of rows, and every other list is read at the same
		// index. When the lists are empty, no rows are added and only the heading shows.
		for(int i=0;i<MatchSchedule.getSequenceID().size();i++)
		{
			View customView = inflater.inflate(R.layout.match_sche_item, null);
			
			TextView txtMatch = (TextView)customView.findViewById(R.id.txtMatch);
			txtMatch.setText(MatchSchedule.getMatchID().get(i).trim());
			
			TextView txtTime = (TextView)customView.findViewById(R.id.txtTime);
			txtTime.setText(MatchSchedule.getTime().get(i).trim());
			
			TextView txtDate = (TextView)customView.findViewById(R.id.txtDate);
			txtDate.setText(MatchSchedule.getDate().get(i).trim());
			
			TextView txtTeam1 = (TextView)customView.findViewById(R.id.txtTeam1);
			txtTeam1.setText(MatchSchedule.getTeam1().get(i).trim());
			
			TextView txtTeam2 = (TextView)customView.findViewById(R.id.txtTeam2);
			txtTeam2.setText(MatchSchedule.getTeam2().get(i).trim());
			
			TextView txtGarden = (TextView)customView.findViewById(R.id.txtGarden);
			// Ground and city are joined without trimming, as ground, then a comma and a space,
			// then city.
			txtGarden.setText(MatchSchedule.getGround().get(i)+", "+MatchSchedule.getCity().get(i));		
			
			
			
			ImageView imgTeam1 = (ImageView)customView.findViewById(R.id.imgTeam1);
			// Icon names are trimmed before the lookup, because a stray space would make the asset
			// name miss.
			imgTeam1.setImageBitmap(getBitmapFromAsset(MatchSchedule.getTeam1Icon().get(i).trim()));
			
			ImageView imgTeam2 = (ImageView)customView.findViewById(R.id.imgTeam2);
			imgTeam2.setImageBitmap(getBitmapFromAsset(MatchSchedule.getTeam2Icon().get(i).trim()));
			
			// add the inflated view to the layout
			linCategory.addView(customView);
		}
	}
	/**
	 * Opens the named asset, decodes it and closes the stream. If opening fails, the error is
	 * printed and the stream stays null. decodeStream returns null for a null stream, so the
	 * ImageView gets no image and the activity carries on.
	 */
	private Bitmap getBitmapFromAsset(String strName)
	{
	    AssetManager assetManager = getAssets();
	    InputStream istr = null;
	    try {
	        istr = assetManager.open(strName);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    Bitmap bitmap = BitmapFactory.decodeStream(istr);
	    try {
	        // The stream is closed after decoding. A close failure is only printed, and the
	        // decoded bitmap is still returned.
	        if (istr != null) istr.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    return bitmap;
	}
	
}
