/*
 * Parses a JSON object's "data" array into one CategoryBean, copying id, category_name and
 * category_image from each element, so the last element wins. On a JSONException the trace is
 * printed and the partly filled bean is returned.
 */
package com.soltalio.ipl2015.json;

import com.soltalio.ipl2015.bean.CategoryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsCatagoryJSONhandler {

	public static CategoryBean getSuccess(String strValue) {

		CategoryBean res = new CategoryBean();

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

}
