/*
 * Collects five string lists for categories and ads, one value per call. Each setter appends its
 * argument rather than replacing, and each getter returns the live list itself, so changes made
 * through a getter show up here. An index lines up across lists only if callers call every setter
 * once per record.
 */
package com.soltalio.ipl2015.bean;

import java.util.ArrayList;

public class AppRedirect {
	private ArrayList<String> CatId=new ArrayList<String>();
	private ArrayList<String> CatName=new ArrayList<String>();
	private ArrayList<String> CatImage=new ArrayList<String>();
	private ArrayList<String> AdId=new ArrayList<String>();
	private ArrayList<String> AdName=new ArrayList<String>();
	
	public ArrayList<String> getCatId() {
		return CatId;
	}
	/**
	 * Calling this twice keeps both values; nothing removes or clears entries.
	 */
	public void setCatId(String catId) {
		CatId.add(catId);
	}
	public ArrayList<String> getCatName() {
		return CatName;
	}
	public void setCatName(String catName) {
		CatName.add(catName);
	}
	public ArrayList<String> getCatImage() {
		return CatImage;
	}
	public void setCatImage(String catImage) {
		CatImage.add(catImage);
	}
	public ArrayList<String> getAdId() {
		return AdId;
	}
	public void setAdId(String adId) {
		AdId.add(adId);
	}
	public ArrayList<String> getAdName() {
		return AdName;
	}
	public void setAdName(String adName) {
		AdName.add(adName);
	}
	
	
	
}
