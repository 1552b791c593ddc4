/*
 * Gathers category ids, names and images into three lists. Each setter adds one value instead of
 * replacing, and each getter hands back the stored list itself.
 */
package com.soltalio.ipl2015.bean;

import java.util.ArrayList;

public class CategoryBean {
	private ArrayList<String> CatId=new ArrayList<String>();
	private ArrayList<String> CatName=new ArrayList<String>();
	private ArrayList<String> CatImage=new ArrayList<String>();
	
	public ArrayList<String> getCatId() {
		return CatId;
	}
	/**
	 * A null argument is stored as a null entry.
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
	
	
}
