/*
 * Shared, lazily created holder of the current login's account name, account ID, server ID,
 * session ID and message, all strings. Other code reads the account ID to decide whether a user is
 * logged in; e.g. TopupActivity treats null, or a value of zero or below, as logged out.
 */
package com.elbelix.model;

public class LoginInfo {
	private static LoginInfo logininfo = null;
	private String accountname;
	private String accountid;
	private String serverid;
	private String sessionid;
	private String message;
	
	public static LoginInfo getInstance()
	{
		if(logininfo == null)
		{
			logininfo = new LoginInfo();
		}		
		return logininfo;
	}
	public void setLoginAccountName(String AccountName){
		accountname = AccountName;
	}
	public String getLoginAccountName(){
		return accountname;
	}
	public void setLoginAccountID(String AccountID){
		accountid = AccountID;
	}
	public String getLoginAccountID(){
		return accountid;
	}
	public void setLoginServerID(String ServerID){
		serverid = ServerID;
	}
	public String getLoginServerID(){
		return serverid;
	}
	public void setLoginSessionID(String SessionID){
		sessionid = SessionID;
	}
	public String getLoginSessionID(){
		return sessionid;
	}
	public void setLoginMessage(String Message){
		message = Message;
	}
	public String getLoginMessage(){
		return message;
	}
}
