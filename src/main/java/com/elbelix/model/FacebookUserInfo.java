/*
 * Holds a set of string fields (site name, prefix, game ID, open-ID user details, source and local
 * IP) in one lazily created shared instance. Every setter and getter reads or writes a plain field
 * with no checks, so an unset field reads as null and a later set overwrites the earlier value.
 */
package com.elbelix.model;

public class FacebookUserInfo {
	private static FacebookUserInfo fbuserinfo = null;
	private String sitename;
	private String prefix;
	private String gameid;
	private String openuserid;
	private String openidemail;
	private String openidusername;
	private String openidgender;
	private String openidappid;
	private String source;
	private String localip;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * values set anywhere are seen by every later reader in the process.
	 */
	public static FacebookUserInfo getInstance()
	{
		if(fbuserinfo == null)
		{
			fbuserinfo = new FacebookUserInfo();
		}		
		return fbuserinfo;
	}
	public void setSiteName(String SiteName){
		sitename = SiteName;
	}
	public String getSiteName(){
		return sitename;
	}
	public void setPrefix(String Prefix){
		prefix = Prefix;
	}
	public String getPrefix(){
		return prefix;
	}
	public void setGameID(String GameID){
		gameid = GameID;
	}
	public String getGameID(){
		return gameid;
	}
	public void setOpenUserID(String UserID){
		openuserid = UserID;
	}
	public String getOpenUserID(){
		return openuserid;
	}
	public void setOpenIDEmail(String Email){
		openidemail = Email;
	}
	public String getOpenIDEmail(){
		return openidemail;
	}
	public void setOpenIDUserName(String UserName){
		openidusername = UserName;
	}
	public String getOpenIDUserName(){
		return openidusername;
	}
	public void setOpenIDGender(String Gender){
		openidgender = Gender;
	}
	public String getOpenIDGender(){
		return openidgender;
	}
	public void setOpenIDAppID(String AppID){
		openidappid = AppID;
	}
	public String getOpenIDAppID(){
		return openidappid;
	}
	public void setSource(String Source){
		source = Source;
	}
	public String getSource(){
		return source;
	}
	public void setLocalIP(String IP){
		localip = IP;
	}
	public String getLocalIP(){
		return localip;
	}
}
