/*
 * Sends member requests to the account server and turns its JSON replies into shared user objects.
 * Each method fills a parameter map, sets the URL and parameters on the PostUtility singleton,
 * checks that an active network exists, and then calls InvokeWebHelp.connectNetwork to get the
 * reply text. Login, registration and OpenID write into the LoginInfo singleton, while
 * FastRegister writes into the XiXiUser singleton, so each call replaces the previous call's
 * result. Failures use fixed codes: -5 when the reply can't be parsed and -6 when there is no
 * active network.
 */
package com.elbelix.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Member{
	/**
	 * Read once when each Member is created; every request path is appended to this base URL.
	 */
	private String sXiXiInnerFaceUrl = ElbeLix.getInstance().getXiXiInnerFaceUrl();
	
	
	/**
	 * Called on a worker thread by LoginHandler; the returned LoginInfo is the shared singleton,
	 * not a new object.
	 */
	public LoginInfo AccountLogin(XiXiUser xixiuser) {
		Log.v("Member","AccountLogin开始");
		LoginInfo logininfo = LoginInfo.getInstance();
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("Account",xixiuser.getLoginAccount());
    	params.put("Password",xixiuser.getLoginPassword());
    	params.put("GameID",xixiuser.getGameID());
    	params.put("lan","1");

    	PostUtility pu = PostUtility.getInstance();
    	
    	// URL and parameters must be set on PostUtility before connectNetwork runs, because
    	// InvokeWebHelp is given no request details of its own.
    	pu.SetPostUrl(sXiXiInnerFaceUrl+"/Services/Phone/Member/UserCheckLog.aspx");
       
    	pu.SetPostParams(params);
    	
    	ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means no active network, so no request is made and the result carries
		// -6.
		if (mNetworkInfo != null) {
			InvokeWebHelp connectpost = new InvokeWebHelp();
			String JsonResult = connectpost.connectNetwork();
    
			try {    
				JSONTokener jsonParser = new JSONTokener(JsonResult);
				JSONObject userinfo = (JSONObject)jsonParser.nextValue();
				// The server's "error" value is stored as the account ID; LoginHandler treats a
				// positive number as success.
				logininfo.setLoginAccountID(userinfo.getString("error"));
				logininfo.setLoginMessage(URLDecoder.decode(userinfo.getString("message")));
				logininfo.setLoginSessionID(userinfo.getString("sessionid"));		
				logininfo.setLoginAccountName(xixiuser.getLoginAccount());
		    			
			}catch(JSONException ex)	{	
				// Any missing key or non-object reply lands here; fields set before the failing
				// key keep their new values.
				logininfo.setLoginAccountID("-5");
				logininfo.setLoginMessage("Please try again later");
			}
		}else{
			logininfo.setLoginAccountID("-6");
			logininfo.setLoginMessage("Abnormal network.Please try again later.");
		}

		return logininfo;
	}
	
	public LoginInfo AccountRegister(XiXiUser xixiuser) {
		LoginInfo logininfo = LoginInfo.getInstance();
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("uname",xixiuser.getLoginAccount());
    	params.put("pwd",xixiuser.getLoginPassword());
    	params.put("gameid",xixiuser.getGameID());
    	params.put("Source",ElbeLix.RegisterSource);
    	params.put("language","1");
    	
    	// The signature is the MD5 of account, game ID, register source and the fixed text
    	// "xixiReg" joined in that order; for account "amy" and game "12" with source "S", the
    	// input is "amy12Sxixireg" spelled as "amy12S" followed by "xixiReg".
    	String scode = ElbeLix.getInstance().MD5(xixiuser.getLoginAccount() + xixiuser.getGameID() + ElbeLix.RegisterSource + "xixiReg");
    	params.put("code",scode);
    	
    	PostUtility pu = PostUtility.getInstance();
    	
    	pu.SetPostUrl(sXiXiInnerFaceUrl+"/Services/Member/UserRegister.aspx");
       
    	pu.SetPostParams(params);
    	
    	ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			InvokeWebHelp connectpost = new InvokeWebHelp();
			String JsonResult = connectpost.connectNetwork();
    
			try {    
				JSONTokener jsonParser = new JSONTokener(JsonResult);
				JSONObject userinfo = (JSONObject)jsonParser.nextValue();
			
				logininfo.setLoginAccountID(userinfo.getString("error"));
				logininfo.setLoginMessage(URLDecoder.decode(userinfo.getString("message")));
				logininfo.setLoginSessionID(userinfo.getString("sessionid"));					    			
				logininfo.setLoginAccountName(xixiuser.getLoginAccount());
			}catch(JSONException ex)	{	

				logininfo.setLoginAccountID("-5");
				logininfo.setLoginMessage("Please try again later");
			}
		}else{

			logininfo.setLoginAccountID("-6");
			logininfo.setLoginMessage("Abnormal network.Please try again later.");
		} 
		return logininfo;
	}
	  
	/**
	 * Unlike the account methods, this reads a numeric "status" field and takes the account ID
	 * from "accountid" on success.
	 */
	public LoginInfo OpenIDLogin(FacebookUserInfo fbuserinfo) {
		LoginInfo logininfo = LoginInfo.getInstance();
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("sitename",fbuserinfo.getSiteName());
    	params.put("prefix",fbuserinfo.getPrefix());
    	params.put("gameid",fbuserinfo.getGameID());
    	params.put("fbuserid",fbuserinfo.getOpenUserID());
    	params.put("fbemail",fbuserinfo.getOpenIDEmail());
    	params.put("fbusername",fbuserinfo.getOpenIDUserName());
    	params.put("fbgender",fbuserinfo.getOpenIDGender());
    	params.put("appid",fbuserinfo.getOpenIDAppID());
    	params.put("source",fbuserinfo.getSource());
    	params.put("ip",fbuserinfo.getLocalIP());
    	
    	PostUtility pu = PostUtility.getInstance();
    	
    	pu.SetPostUrl(sXiXiInnerFaceUrl+"/Services/Phone/Member/OpenID.aspx");
       
    	pu.SetPostParams(params);
    	
    	ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			InvokeWebHelp connectpost = new InvokeWebHelp();
			String JsonResult = connectpost.connectNetwork();
    
			try {    
				JSONTokener jsonParser = new JSONTokener(JsonResult);
				JSONObject userinfo = (JSONObject)jsonParser.nextValue();
				int iStatus = userinfo.getInt("status");
				// A negative status becomes the account ID, so LoginHandler takes the failure
				// branch and shows the decoded message.
				if (iStatus < 0)
				{
					logininfo.setLoginAccountID(userinfo.getString("status"));
					logininfo.setLoginMessage(URLDecoder.decode(userinfo.getString("message")));
				}
				else
				{
					// On success the returned account and password are stored on XiXiUser, so
					// LoginHandler can later save them as credentials.
					XiXiUser.getInstance().setGameID(Integer.toString(ElbeLix.getInstance().getGameID()));
					XiXiUser.getInstance().setLoginAccount(userinfo.getString("account"));
					XiXiUser.getInstance().setLoginPassword(userinfo.getString("password"));
					logininfo.setLoginAccountID(userinfo.getString("accountid"));
					logininfo.setLoginAccountName(userinfo.getString("account"));
					logininfo.setLoginMessage("");
				}
				// Read in both branches; if it is missing, the ID and message become -5, but
				// XiXiUser keeps the values already set above.
				logininfo.setLoginSessionID(userinfo.getString("sessionid"));		
			}catch(JSONException ex)	{	

				logininfo.setLoginAccountID("-5");
				logininfo.setLoginMessage("Please try again later");
			}
		}else{

			logininfo.setLoginAccountID("-6");
			logininfo.setLoginMessage("Abnormal network.Please try again later.");
		} 
		return logininfo;
	}
	
	/**
	 * Returns the XiXiUser singleton with its status set; the account fields change only when the
	 * reply parses.
	 */
	public XiXiUser FastRegister(String Prefix, String GameID) {
		XiXiUser xixiuser = XiXiUser.getInstance();
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("prefix",Prefix);
    	params.put("gameid",GameID);
    	params.put("source",ElbeLix.RegisterSource);

    	// The device UUID is sent so the server can tie the generated account to this device.
    	String sUUID = ElbeLix.getInstance().getUUID();
    	
    	params.put("uuid",sUUID);
    	
    	PostUtility pu = PostUtility.getInstance();
    	
    	pu.SetPostUrl(sXiXiInnerFaceUrl+"/Services/Phone/Member/FastRegister.aspx");
       
    	pu.SetPostParams(params);
    	
    	ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			InvokeWebHelp connectpost = new InvokeWebHelp();
			String JsonResult = connectpost.connectNetwork();
			   
			// the response carries the generated password, so only note its arrival
			Log.v("sdk","fastreg:json received");
			try {    
				JSONTokener jsonParser = new JSONTokener(JsonResult);
				JSONObject userinfo = (JSONObject)jsonParser.nextValue();
				
				xixiuser.setLoginAccount(userinfo.getString("account"));
				xixiuser.setLoginAccountID(userinfo.getString("accountid"));
				xixiuser.setLoginPassword(userinfo.getString("password"));			
				xixiuser.setStatus(userinfo.getInt("status"));							    			
			}catch(JSONException ex)	{	
				Log.v("sdk","fastreg:json="+ex.toString());
				// Keys read before the failure stay set on XiXiUser; only the status marks the
				// error.
				xixiuser.setStatus(-5);
			}
		}else{
			xixiuser.setStatus(-6);
		} 
		return xixiuser;
	}
}
