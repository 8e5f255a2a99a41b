/*
 * Keeps the details of one purchase or top-up order, such as item, server, role, account, session
 * and store token, for other code to read later. Every field is static, so each instance and the
 * getInstance singleton share one set of values. Setters and getters only store and return values,
 * except game ID and area ID, which are read from ElbeLix on each call. LoginHandler writes the
 * username here after a successful login.
 */
package com.elbelix.model;

public class OrderInfo {
	private static OrderInfo orderinfo = null;
	private static String paytype ;
	private static String topupserverid;
	private static String buyitem;
	private static String rolename;
	private static String gametoserverid;
	private static String packagename;
	private static String googletoken;
	private static String purchasetime;
	private static String username;
	private static String accountid;
	private static String sessionid;
	private static String source;
	/**
	 * Starts at 0 and keeps whatever setDoAction last stored.
	 */
	private static int doaction = 0;
	
	public static OrderInfo getInstance()
	{
		if(orderinfo == null)
		{
			orderinfo = new OrderInfo();
		}		
		return orderinfo;
	}	
	public void setBuyItem(String sku){
		buyitem = sku;
	}	
	public String getBuyItem(){
		return buyitem;
	}
	public void setTopupServerID(String sid){
		topupserverid = sid;
	}	
	public String getTopupServerID(){
		return topupserverid;
	}
	
	public void setDoAction(int Action){
		doaction = Action;
	}
	public int getDoAction(){
		return doaction;
	}
	
	public void setRoleName(String sRoleName)
	{
		rolename = sRoleName;
	}
	
	public String getRoleName()
	{
		return rolename;
	}
	
	public void setGameToServerID(String GameToServerID)
	{
		gametoserverid = GameToServerID;
	}
	public String getGameToServerID()
	{
		return gametoserverid ;
	}
	public void setUsername(String Uname)
	{
		username = Uname;
	}
	public String getUsername()
	{
		return username;
	}
	public void setAccountID(String AccountID)
	{
		accountid = AccountID;
	}
	public String getAccountID()
	{
		return accountid;
	}
	public void setSessionID(String SessionID)
	{
		sessionid = SessionID;
	}
	public String getSessionID()
	{
		return sessionid;
	}
	public void setPayType(String PayType)
	{
		paytype = PayType;
	}
	public String getPayType()
	{
		return paytype;
	}
	/**
	 * Not stored here, so a change in ElbeLix shows up at once.
	 */
	public int getGameID()
	{
		return ElbeLix.getInstance().getGameID();
	}
	public int getGameAreaID()
	{
		return ElbeLix.getInstance().getGameAreaID();
	}
	
	public void setSource(String Source)
	{
		source = Source;
	}
	public String getSource()
	{
		return source;
	}
	
	public void setGoogleToken(String token)
	{
		googletoken = token;
	}
	public String getGoogleToken()
	{
		return googletoken;
	}
	
	public void setPackageName(String name)
	{
		packagename = name;
	}
	public String getPackageName()
	{
		return packagename;
	}
	
	public void setPurchaseTime(String time)
	{
		purchasetime = time;
	}
	public String getPurchaseTime()
	{
		return purchasetime;
	}

}
