/*
 * Fetches one team's member list over the network and shows each member as a row with a name and
 * an image. onCreate shows ads when online, sets the heading from the Title extra, prepares the
 * progress dialog, image loader and inflater, then starts SmsCatAsync. That task shows a
 * non-cancelable dialog, performs a GET on the URL held in the static CommonFun.TeamURL off the UI
 * thread, and parses the reply into categorySMS. When it finishes it dismisses the dialog and
 * calls ListData only if a bean was produced.
 */
package com.soltalio.ipl2015;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltalio.ipl2015.bean.CategoryBean;
import com.soltalio.ipl2015.imageloader.ImageLoader;
import com.soltalio.ipl2015.json.ClientMethod_JSON;
import com.soltalio.ipl2015.json.SmsCatagoryJSONhandler;

public class TeamMemberDsiplay extends Advertise {

	private CommonFun cFun;
	
	private LayoutInflater inflater;
	private CategoryBean categorySMS;
	private ProgressDialog pd;
	private ImageLoader imageLoader;
	private Typeface tf;
	private LinearLayout linCategory;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);
		
		//Advertise
				cFun = new CommonFun(this);
				// Same ad choice as the team list screens: nothing when offline, otherwise the
				// provider named by CommonFun.AdDisplay. ShowAd gates the interstitial or
				// full-screen ad for admob and revmob, and any other value shows both Revmob ads.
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
		// The extra is null when the activity is started without it, and the title then shows
		// empty.
		textv.setText(getIntent().getStringExtra("Title"));
		tf = Typeface.createFromAsset(getAssets(), "fonts/vijaya.ttf");
		
		// Created before the task starts, because onPreExecute and onPostExecute both use it.
		pd = new ProgressDialog(TeamMemberDsiplay.this, ProgressDialog.THEME_HOLO_LIGHT);
		imageLoader = new ImageLoader(this);
		
		linCategory = (LinearLayout)findViewById(R.id.linCat);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// doInBackground never reads this argument; the URL comes from CommonFun.TeamURL instead.
		new SmsCatAsync().execute("");
	}

	private void ListData()
	{
		linCategory.removeAllViews();
		// The catId count sets the number of rows, and the name and image lists are read at the
		// same index, so they need at least as many entries.
		for(int i=0;i<categorySMS.getCatId().size();i++)
		{
			View customView = inflater.inflate(R.layout.team_mem_item, null);
			
			ImageView imgCat = (ImageView)customView.findViewById(R.id.imgItem);
			ProgressBar loader = (ProgressBar)customView.findViewById(R.id.loader);
			TextView txtSMS = (TextView)customView.findViewById(R.id.txtCatSMS);
			txtSMS.setTypeface(tf,Typeface.BOLD);
			txtSMS.setText(categorySMS.getCatName().get(i).trim());
			
				// After trimming, a blank URL counts as empty. A non-empty URL is stored as the
				// image view's tag and passed, with the spinner, to ImageLoader. An empty one
				// shows no_image and hides the spinner at once.
				String imgUrl = categorySMS.getCatImage().get(i).trim();
				if(imgUrl.length()>0)
				{
				imgCat.setTag(imgUrl);
				imageLoader.DisplayImage(imgUrl,this,imgCat,loader);
				}
				else
				{
					imgCat.setImageResource(R.drawable.no_image);
					loader.setVisibility(View.GONE);
				}
			
			
			RelativeLayout relCat = (RelativeLayout)customView.findViewById(R.id.relCatItem);
			relCat.setId(i);
			// The empty listener still makes each row clickable, so taps are consumed by the row
			// and lead nowhere.
			relCat.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// No action on tap
				}
			});
			
			// add the inflated view to the layout
			linCategory.addView(customView);
		}
	}
	
	private class SmsCatAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			
			String strReturn = "";
			
			//Execute Client Method
			ClientMethod_JSON client = new ClientMethod_JSON(CommonFun.TeamURL);
			try {
				
	            // A true result from Execute takes the path that shows the "Internet Losts" toast,
	            // and categorySMS is left unchanged, which is null on the first run.
	            if(client.Execute(ClientMethod_JSON.RequestMethod.GET))
	            {
	            	removeDialog(0);
	            	runOnUiThread(new Runnable() {
	                    public void run() {
	                        Toast.makeText(TeamMemberDsiplay.this, "Internet Losts", Toast.LENGTH_SHORT).show();
	                    }
	            	});
	            }
	            else
	            {
	            	String jResponse = client.getStrResponse();
	            	// Written here on the worker thread and read in onPostExecute, which AsyncTask
	            	// runs on the UI thread after this method returns.
	            	categorySMS = SmsCatagoryJSONhandler.getSuccess(jResponse);
	            	strReturn = "Executed";
	            	
	            }
			} catch (Exception e) {
	            // Any exception from the request, the response read or the parsing ends up here.
	            // Its message is logged and toasted, and categorySMS keeps its earlier value, so
	            // no rows are built if it is still null.
	            Log.v("log_tag", "Exception: "+e.getMessage());
	            runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(TeamMemberDsiplay.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
            	});
	            
	            strReturn = "";
			}
			return strReturn;
		}
		
		
		
		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed whether or not the fetch worked, so the non-cancelable
			// dialog does not outlive a finished task.
			if(pd.isShowing())
			{
				pd.dismiss(); 
			}
			if(categorySMS != null)
			{
				ListData();
			}
		}

		@Override
		protected void onPreExecute() {
			// The isShowing check avoids calling show on a dialog that is already on screen.
			if(!pd.isShowing())
			{
				pd.setMessage("Please wait!..");
				pd.setIndeterminate(false);
				pd.setCancelable(false);
				pd.show();
			}
		}
	}
}
