/*
 * Shows a fixed list of eleven cities as tappable rows and opens MatchSchedule for the city that
 * was tapped. onCreate sets the title and font, shows ads when the device is online, fills
 * Catagory and then calls ListData to build one inflated row per entry. Each row's clickable
 * layout takes its list index as its view id, and onClick turns that id back into a city through a
 * switch. It sets the shared static CommonFun.MatchDisplay to "Venues" and passes the city as both
 * the "Venues" and "Title" extras.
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

public class Venues extends Advertise implements View.OnClickListener {

	private CommonFun cFun;
	/**
	 * Loaded once in onCreate and applied to every row label in ListData, so it has to be set
	 * before ListData runs.
	 */
	private Typeface tf;
	private LayoutInflater inflater;
	private LinearLayout linCategory;
	private TextView txtTitle;
	/**
	 * The order here matters: each entry's index becomes its row's view id, and the switch in
	 * onClick hard-codes the same city at the same position, so adding, removing or reordering a
	 * city needs the matching case changed too.
	 */
	private ArrayList<String> Catagory;
	private ArrayList<Integer>iconCat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);
		
		txtTitle=(TextView)findViewById(R.id.txtTitle);
		tf= Typeface.createFromAsset(getAssets(), "fonts/vijaya.ttf");
		cFun=new CommonFun(this);
		// No ad call runs when cFun.isOnline() is false. For "admob" the banner always shows and
		// the interstitial only when ShowAd is "YES" (case ignored); "revmob" follows the same
		// rule with the full-screen ad; any other AdDisplay value shows both Revmob ads whatever
		// ShowAd says.
		if(cFun.isOnline()){
			if(CommonFun.AdDisplay.equalsIgnoreCase("admob")){
				ShowAdmobBanner("YOUR_ADMOB_BANNER_ID");
				if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
				ShowAdmobInterstitial("YOUR_ADMOB_INTERSTITIAL_ID");
				}
			}else if(CommonFun.AdDisplay.equalsIgnoreCase("revmob")){
				if(SplashScreen.ShowAd.equalsIgnoreCase("YES")){
				RevmobFullScreen();
				}
				ShowRevmobBanner();
			}else{
				RevmobFullScreen();
				ShowRevmobBanner();
			}
		}
		
		txtTitle.setText("Venues");
		
		linCategory=(LinearLayout)findViewById(R.id.linCat);
		// Like tf and linCategory, this must be set before ListData is called, since ListData uses
		// it for every row.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		Catagory=new ArrayList<String>();
		Catagory.add("Kolkata");
		Catagory.add("Chennai");
		Catagory.add("Pune");
		Catagory.add("Delhi");
		Catagory.add("Mumbai");
		Catagory.add("Bengaluru");
		Catagory.add("Ahmedabad");
		Catagory.add("Visakhapatnam");
		Catagory.add("Mohali");
		Catagory.add("Hyderabad");
		Catagory.add("Raipur");
		
		ListData();
	}
	
	private void ListData() {
		
		// Clearing the container first means a second call rebuilds the rows instead of adding a
		// duplicate set below the old ones.
		linCategory.removeAllViews();
		for (int i = 0; i < Catagory.size(); i++) {
			View customView = inflater.inflate(R.layout.sms_cat_item, null);
			
			ImageView imgCat=(ImageView)customView.findViewById(R.id.imgItem);
			ProgressBar loader=(ProgressBar)customView.findViewById(R.id.loader);
			
			TextView txtSMS = (TextView) customView.findViewById(R.id.txtCatSMS);
			txtSMS.setTypeface(tf,Typeface.BOLD);
			// Surrounding spaces are trimmed for display only; the text sent to MatchSchedule
			// comes from the switch in onClick, not from this label.
			txtSMS.setText(Catagory.get(i).trim());
			
			String imgUrl="";
			if(imgUrl.length()>0){
				imgCat.setTag(imgUrl);
			}else{
				imgCat.setImageResource(R.drawable.icon_venue);
				loader.setVisibility(View.GONE);
			}
			
			
			// the row's view id is its index in Catagory, read back in onClick
			RelativeLayout relCat = (RelativeLayout)customView.findViewById(R.id.relCatItem);
			// For example, "Ahmedabad" sits at index 6, so its row gets id 6 and a tap runs case
			// 6.
			relCat.setId(i);
			relCat.setOnClickListener(this);
			// Rows are appended in list order, so Kolkata is on top and Raipur is last.
			linCategory.addView(customView);
		}

	}

	@Override
	public void onClick(View v) {
		// Only ids 0 to 10 match a case, and any other id does nothing. Every case sets the static
		// CommonFun.MatchDisplay before starting MatchSchedule, so that value stays set after this
		// screen.
		switch (v.getId()) {
		case 0:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSKOL = new Intent(this,MatchSchedule.class);
			indSMSKOL.putExtra("Venues", "Kolkata");
			indSMSKOL.putExtra("Title", "Kolkata");
			startActivity(indSMSKOL);
			break;
		
		case 1:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSCHE = new Intent(this,MatchSchedule.class);
			indSMSCHE.putExtra("Venues", "Chennai");
			indSMSCHE.putExtra("Title", "Chennai");
			startActivity(indSMSCHE);
			break;
			
		case 2:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSPUNE = new Intent(this,MatchSchedule.class);
			indSMSPUNE.putExtra("Venues", "Pune");
			indSMSPUNE.putExtra("Title", "Pune");
			startActivity(indSMSPUNE);
			break;
			
		case 3:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSDEL = new Intent(this,MatchSchedule.class);
			indSMSDEL.putExtra("Venues", "Delhi");
			indSMSDEL.putExtra("Title", "Delhi");
			startActivity(indSMSDEL);
			break;
			
		case 4:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSMUM = new Intent(this,MatchSchedule.class);
			indSMSMUM.putExtra("Venues", "Mumbai");
			indSMSMUM.putExtra("Title", "Mumbai");
			startActivity(indSMSMUM);
			break;
			
		case 5:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSBAN = new Intent(this,MatchSchedule.class);
			indSMSBAN.putExtra("Venues", "Bengaluru");
			indSMSBAN.putExtra("Title", "Bengaluru");
			startActivity(indSMSBAN);
			break;
			
		case 6:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSAHM = new Intent(this,MatchSchedule.class);
			indSMSAHM.putExtra("Venues", "Ahmedabad");
			indSMSAHM.putExtra("Title", "Ahmedabad");
			startActivity(indSMSAHM);
			break;
			
		case 7:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSVIS = new Intent(this,MatchSchedule.class);
			indSMSVIS.putExtra("Venues", "Visakhapatnam");
			indSMSVIS.putExtra("Title", "Visakhapatnam");
			startActivity(indSMSVIS);
			break;
			
		case 8:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSMOH = new Intent(this,MatchSchedule.class);
			indSMSMOH.putExtra("Venues", "Mohali");
			indSMSMOH.putExtra("Title", "Mohali");
			startActivity(indSMSMOH);
			break;
			
		case 9:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSHYD = new Intent(this,MatchSchedule.class);
			indSMSHYD.putExtra("Venues", "Hyderabad");
			indSMSHYD.putExtra("Title", "Hyderabad");
			startActivity(indSMSHYD);
			break;
			
		case 10:
			CommonFun.MatchDisplay="Venues";
			Intent indSMSRAI = new Intent(this,MatchSchedule.class);
			indSMSRAI.putExtra("Venues", "Raipur");
			indSMSRAI.putExtra("Title", "Raipur");
			startActivity(indSMSRAI);
			break;
		}
	}

}
