package com.soltalio.ipl2015;

/**
 * All URLs are built once, when the class loads, from the system property SiteName when it is
 * set. Changing SiteName later does not change the others. They differ only by app_id.
 */
public class WebServiceUrl {
	public static String SiteName=System.getProperty("SiteName", "http://203.0.113.10/~exampleuser/projects/smsapp/");
	public static String CSK=SiteName+"api/get_smscategories.php?app_id=32";
	
	public static String DD=SiteName+"api/get_smscategories.php?app_id=33";
	
	public static String KP=SiteName+"api/get_smscategories.php?app_id=34";
	
	public static String KKR=SiteName+"api/get_smscategories.php?app_id=35";
	
	public static String MI=SiteName+"api/get_smscategories.php?app_id=36";
	
	public static String RR=SiteName+"api/get_smscategories.php?app_id=37";
	
	public static String RCB=SiteName+"api/get_smscategories.php?app_id=38";
	
	public static String SRH=SiteName+"api/get_smscategories.php?app_id=39";
	
	public static String AdDisplay=SiteName+"api/get_smscategories.php?app_id=3";
	
}
