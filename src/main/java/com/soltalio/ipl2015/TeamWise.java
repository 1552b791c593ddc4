/*
 * Shows the same eight team rows as the member list, but a tap opens the match schedule screen for
 * that team. onCreate shows ads when online, builds the parallel name and icon lists, and calls
 * ListData, which inflates one row per name and gives each tappable row its index as its view id.
 * onClick reads that id, sets the shared static CommonFun.MatchDisplay to "TeamWise", and starts
 * MatchSchedule with TeamName and Title extras for the chosen team.
 */
package com.soltalio.ipl2015;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TeamWise extends Advertise implements View.OnClickListener {

	private CommonFun cFun;
	
	private LayoutInflater inflater;
	private ArrayList<String> Catagory;
	private ArrayList<Integer> iconCat;
	private TextView txtTitle;
	private Typeface tf;
	private LinearLayout linCategory;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);
		
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		// Loaded once and applied in bold to every row label, so it must exist before ListData
		// runs.
		tf = Typeface.createFromAsset(getAssets(),"fonts/vijaya.ttf");
		
		
		//Advertise
				cFun = new CommonFun(this);
				// Ads appear only when online. For "admob" the banner is unconditional and the
				// interstitial needs ShowAd "YES". For "revmob" only the full-screen ad needs
				// "YES". Any other AdDisplay value shows both Revmob ads regardless.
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
		textv.setText("Teams");
		
		linCategory = (LinearLayout)findViewById(R.id.linCat);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Names and icons are matched by index, and the same index selects the onClick case. For
		// example, index 4 gives Mumbai Indians, ic_mumbai and the Mumbai extras, so any
		// reordering must be applied to all three together.
		Catagory = new ArrayList<String>();
		Catagory.add("Chennai Super Kings");
		Catagory.add("Delhi Daredevils");
        Catagory.add("Kings XI Punjab");
        Catagory.add("Kolkata Knight Riders");
        Catagory.add("Mumbai Indians");
        Catagory.add("Rajasthan Royals");
        Catagory.add("Royal Chal Banglore");
        Catagory.add("Sunrise Hyderabad");
        
        iconCat = new ArrayList<Integer>(); 
        iconCat.add(R.drawable.ic_chennai);
        iconCat.add(R.drawable.ic_delhi);
        iconCat.add(R.drawable.ic_punjab);
        iconCat.add(R.drawable.ic_kolkata);
        iconCat.add(R.drawable.ic_mumbai);
        iconCat.add(R.drawable.ic_rajasthan);
        iconCat.add(R.drawable.ic_banglore);
        iconCat.add(R.drawable.ic_hydrabad);
        
        // Runs after every field it reads (linCategory, inflater, tf and both lists) has been
        // assigned.
        ListData();
	}
	
	private void ListData()
	{
		// Removing old rows first keeps a second call from doubling the list.
		linCategory.removeAllViews();
		for(int i=0;i<Catagory.size();i++)
		{
			// The null parent means the item root's layout attributes are dropped, and addView
			// supplies the container's default params.
			View customView = inflater.inflate(R.layout.sms_cat_item, null);
			
			ImageView imgCat = (ImageView)customView.findViewById(R.id.imgItem);
			ProgressBar loader = (ProgressBar)customView.findViewById(R.id.loader);
			TextView txtSMS = (TextView)customView.findViewById(R.id.txtCatSMS);
			txtSMS.setTypeface(tf,Typeface.BOLD);
			txtSMS.setText(Catagory.get(i).trim());
			
				String imgUrl = "";
				if(imgUrl.length()>0)
				{
					imgCat.setTag(imgUrl);
				}
				else
				{
					// The row takes its icon from iconCat at the same index and hides the spinner
					// immediately, as nothing is loaded remotely.
					imgCat.setImageResource(iconCat.get(i));
					loader.setVisibility(View.GONE);
				}
			
			
			RelativeLayout relCat = (RelativeLayout)customView.findViewById(R.id.relCatItem);
			// The index stored as the view id is the only link between a row and its onClick case,
			// which covers ids 0 through 7.
			relCat.setId(i);
			relCat.setOnClickListener(this);
			// add the inflated view to the layout
			linCategory.addView(customView);
		}
	}
		
	
	
	@Override
	public void onClick(View v) {
		// Ids with no matching case fall through silently. Each case writes the static
		// MatchDisplay before starting the activity, so MatchSchedule can read it as soon as it
		// starts.
		switch(v.getId())
		{
		case 0:
			CommonFun.MatchDisplay="TeamWise";
			Intent intent = new Intent(TeamWise.this,MatchSchedule.class);
			// Both extras carry the same team name.
			intent.putExtra("TeamName", "Chennai Super Kings");
			intent.putExtra("Title", "Chennai Super Kings");
			startActivity(intent);
			break;
		case 1:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName", "Delhi Daredevils");
			intent.putExtra("Title", "Delhi Daredevils");
			startActivity(intent);
			break;
		case 2:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName", "Kings XI Punjab");
			intent.putExtra("Title", "Kings XI Punjab");
			startActivity(intent);
			break;
		case 3:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName","Kolkata Knight Riders");
			intent.putExtra("Title","Kolkata Knight Riders");
			startActivity(intent);
			break;
		case 4:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName", "Mumbai Indians");
			intent.putExtra("Title", "Mumbai Indians");
			startActivity(intent);
			break;
		case 5:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName", "Rajasthan Royals");
			intent.putExtra("Title", "Rajasthan Royals");
			startActivity(intent);
			break;
		case 6:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName", "Royal Chal Bangalore");
			intent.putExtra("Title", "Royal Chal Bangalore");
			startActivity(intent);
			break;
		case 7:
			CommonFun.MatchDisplay="TeamWise";
			intent = new Intent(TeamWise.this,MatchSchedule.class);
			intent.putExtra("TeamName", "Sunrisers Hyderabad");
			intent.putExtra("Title", "Sunrisers Hyderabad");
			startActivity(intent);
			break;
		
		}
	}
	
}
