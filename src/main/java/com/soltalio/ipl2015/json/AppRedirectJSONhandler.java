/*
 * Parses a JSON object whose "data" array holds records into an AppRedirect bean. Each element
 * overwrites the bean's fields, so the last element's values are what is returned.
 */
package com.soltalio.ipl2015.json;

import com.soltalio.ipl2015.bean.AppRedirect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRedirectJSONhandler {

	private static AppRedirect res = null;

	/**
	 * Replaces the static res field on every call. On a JSONException the trace is printed and the
	 * bean is returned with whatever fields were set before the failure.
	 */
	public static AppRedirect getSuccess(String strValue) {

		res = new AppRedirect();

		try {
			JSONObject jsonobject = new JSONObject(strValue);
			JSONArray json = jsonobject.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				JSONObject e = json.getJSONObject(i);
				res.setCatId(e.getString("id"));
				res.setCatName(e.getString("category_name"));
				res.setCatImage(e.getString("category_image"));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Uses a local res, not the static field, and copies category_name into the ad name.
	 */
	public static AppRedirect getAdDisplay(String strValue) {

		AppRedirect res = new AppRedirect();

		try {
			JSONObject jsonobject = new JSONObject(strValue);
			JSONArray json = jsonobject.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				JSONObject e = json.getJSONObject(i);
				res.setAdId(e.getString("id"));
				res.setAdName(e.getString("category_name"));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}
}
