/*
 * Builds the POST requests of the topup flow: each method sets a URL, and all but TopupIsShow set
 * parameters, on the shared PostUtility instance. Then, only if the device reports an active
 * network, it runs InvokeWebHelp.connectNetwork and returns its reply text. With no active network
 * every method returns an empty string, so callers cannot tell that case from an empty reply.
 * Google orders take their fields from the arguments, LoginInfo and XiXiUser, while the other
 * order methods read every field from OrderInfo.
 */
package com.elbelix.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Topup{
	/**
	 * Base URLs are read once per Topup object, so they reflect ElbeLix's test switch at the time
	 * the object was created.
	 */
	private String sXiXiInnerFaceUrl = ElbeLix.getInstance().getXiXiInnerFaceUrl();
	private String sPaysXiXiInnerFaceUrl = ElbeLix.getInstance().getPaysInnerFaceUrl();
	
	/**
	 * Creates an order after a Google purchase, mixing the caller's arguments with LoginInfo,
	 * XiXiUser and OrderInfo values; language is fixed at 1 and paytype at 29.
	 */
	public String TopupGoogleCreateOrder(String serverid,String TopupSku,String RechargeType,String linkorderno,String Payload,String purchaseState,String RoleName){
		Log.v("createorder","co#post begin");
        XiXiUser xixiuser = XiXiUser.getInstance();
        LoginInfo logininfo = LoginInfo.getInstance();
        String gameid = Integer.toString(ElbeLix.getInstance().getGameID());
        String Source = "android";
    	Map<String, String> params = new HashMap<String, String>(); 
    	Log.v("createorder","co#post accountid=" + logininfo.getLoginAccountID());
    	params.put("accountid", logininfo.getLoginAccountID());
    	Log.v("createorder","co#post Account=" + xixiuser.getLoginAccount());
		params.put("account", xixiuser.getLoginAccount());
		params.put("Source", Source);
    	params.put("gid", Integer.toString(ElbeLix .getInstance().getGameID()));
    	params.put("sid", serverid);
    	params.put("topupsku", TopupSku);
		params.put("rechargetype", RechargeType);
		params.put("language", "1");
		params.put("paytype", "29");
		// request signature: MD5 over the order fields plus a shared key
		String scode = ElbeLix.getInstance().MD5(gameid + logininfo.getLoginAccountID() + xixiuser.getLoginAccount() + logininfo.getLoginSessionID() + serverid + Source + TopupSku + "ORDER_SIGN_KEY_PLACEHOLDER");
		Log.v("createorder","co#post begin");
		// The signature joins game ID, account ID, account, session ID, server ID, source and SKU
		// in that order plus the key, so changing any field or the order changes the hash.
		params.put("code", scode);
		params.put("linkorderno", linkorderno);
		params.put("payload", Payload);
		params.put("paystate", purchaseState);
		params.put("sessionid", logininfo.getLoginSessionID());
		Log.v("createorder","co#post ServerID=" + logininfo.getLoginServerID());
		params.put("rolename", RoleName);
		params.put("token", OrderInfo.getInstance().getGoogleToken());
		params.put("packagename", OrderInfo.getInstance().getPackageName());
		params.put("time", OrderInfo.getInstance().getPurchaseTime());
    	PostUtility pu = PostUtility.getInstance();
    	pu.SetPostUrl(sXiXiInnerFaceUrl + "/Services/Phone/Topup/CreateOrder.aspx");
    	pu.SetPostParams(params);
    	String sResult = "";
        // This only checks that some network is active, not that the server is reachable; with
        // none, no request is sent.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
	        InvokeWebHelp connectpost = new InvokeWebHelp();
	        sResult = connectpost.connectNetwork();
	        Log.v("createorder","co#post end:" + sResult);
        }
        return sResult;
	}
	
	/**
	 * Sends the PayPal result string along with the same order fields as TopupCreateOrder to the
	 * PayPal callback endpoint.
	 */
	public String TopupPayPalCreateOrder(String Result){
		OrderInfo order = OrderInfo.getInstance();
    	HashMap<String, String> params= new HashMap<String, String>(); 
    	params.put("gameid", String.valueOf(order.getGameID()));
    	params.put("areaid", String.valueOf(order.getGameAreaID()));
    	params.put("accountid", order.getAccountID());
    	params.put("account", order.getUsername());
    	params.put("serverid", order.getTopupServerID());
    	params.put("rolename", order.getRoleName());
    	params.put("paytype", order.getPayType());
    	// The source field repeats the pay type value.
    	params.put("source", order.getPayType());
    	params.put("sessionid", order.getSessionID());
    	params.put("itemmoney", order.getBuyItem());
    	params.put("result", Result);
    	PostUtility pu = PostUtility.getInstance();
    	pu.SetPostUrl(sPaysXiXiInnerFaceUrl + "/CallBack/mobile/paypalcallback.aspx");
    	pu.SetPostParams(params);
    	String sResult = "";
        ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
	        InvokeWebHelp connectpost = new InvokeWebHelp();
	        sResult = connectpost.connectNetwork();
        }
        return sResult;
	}
	
	/**
	 * Every value comes from OrderInfo, so whatever GameToTopup and the topup screens stored there
	 * is what gets sent.
	 */
	public String TopupCreateOrder(){
		OrderInfo order = OrderInfo.getInstance();
    	HashMap<String, String> params= new HashMap<String, String>(); 
    	params.put("gameid", String.valueOf(order.getGameID()));
    	params.put("areaid", String.valueOf(order.getGameAreaID()));
    	params.put("accountid", order.getAccountID());
    	params.put("account", order.getUsername());
    	params.put("serverid", order.getTopupServerID());
    	params.put("rolename", order.getRoleName());
    	params.put("paytype", order.getPayType());
    	params.put("source", order.getPayType());
    	params.put("sessionid", order.getSessionID());
    	params.put("itemmoney", order.getBuyItem());
    	PostUtility pu = PostUtility.getInstance();
    	pu.SetPostUrl(sPaysXiXiInnerFaceUrl + "/CallBack/mobile/createorder.aspx");
    	pu.SetPostParams(params);
    	String sResult = "";
        ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
	        InvokeWebHelp connectpost = new InvokeWebHelp();
	        sResult = connectpost.connectNetwork();
        }
        return sResult;
	}
	
	/**
	 * Only the URL is set here; no parameters are put on PostUtility before sending.
	 */
	public String TopupIsShow(){
    	PostUtility pu = PostUtility.getInstance();
    	pu.SetPostUrl(sXiXiInnerFaceUrl + "/Services/Phone/Topup/isshow.aspx");
    	String sResult = "";
        ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
	        InvokeWebHelp connectpost = new InvokeWebHelp();
	        sResult = connectpost.connectNetwork();
        }
        return sResult;
	}
}
