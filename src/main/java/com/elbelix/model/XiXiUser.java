/*
 * Keeps one shared player record for the process: getInstance creates it on first use and returns
 * the same object afterwards, and callers fill in and read the account, password, game ID, status
 * and last server through plain setters and getters. The account ID has a setter but no getter
 * here.
 */
package com.elbelix.model;

public class XiXiUser {
	/**
	 * Null until the first getInstance call. SdkTestBase sets it back to null by reflection before
	 * each test, so every test starts with no player record.
	 */
	private static XiXiUser xixiuser = null;
	private String loginaccount;
	private String loginpassword;
	private String loginaccountid;
	private String gameid;
	/**
	 * Starts at 0 until setStatus is called.
	 */
	private int status;
	private String lastserverid;
	private String lastservername;
	
	public static XiXiUser getInstance()
	{
		if(xixiuser == null)
		{
			xixiuser = new XiXiUser();
		}		
		return xixiuser;
	}
	public void setLoginAccount(String Account){
		loginaccount = Account;
	}
	public String getLoginAccount(){
		return loginaccount;
	}
	public void setLoginPassword(String Password){
		loginpassword = Password;
	}
	public String getLoginPassword(){
		return loginpassword;
	}
	public void setLoginAccountID(String AccountID){
		loginaccountid = AccountID;
	}
	public void setGameID(String GameID){
		gameid = GameID;
	}
	public String getGameID(){
		return gameid;
	}
	public void setStatus(int Status){
		status = Status;
	}
	public int getStatus(){
		return status;
	}
	public void setLastServerID(String ServerID){
		lastserverid = ServerID;
	}
	public String getLastServerID(){
		return lastserverid;
	}
	public void setLastServerName(String ServerName){
		lastservername = ServerName;
	}
	public String getLastServerName(){
		return lastservername;
	}
}
