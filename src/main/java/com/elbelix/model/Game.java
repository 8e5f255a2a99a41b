/*
 * Posts the logged-in account's game, account, session and server IDs to the ProxyActiveGame
 * endpoint through the shared PostUtility, and returns the reply text.
 */
package com.elbelix.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class Game{
	/**
	 * Read once when a Game is constructed, so a later URL change in ElbeLix does not reach an
	 * existing instance.
	 */
	private String sXiXiInnerFaceUrl = ElbeLix.getInstance().getXiXiInnerFaceUrl();
	
	public String ProxyActiveGame(){
		LoginInfo logininfo = LoginInfo.getInstance();
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("gameid", Integer.toString(ElbeLix.getInstance().getGameID()));
    	params.put("accountid", logininfo.getLoginAccountID());
    	params.put("sessionid", logininfo.getLoginSessionID());
    	params.put("serverid", logininfo.getLoginServerID());
    	PostUtility pu = PostUtility.getInstance();
    	pu.SetPostUrl(sXiXiInnerFaceUrl + "/Services/Phone/Game/ProxyActiveGame.aspx");
    	pu.SetPostParams(params);
    	String sResult = "";
        // Needs GraphObject's context to have been saved first.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) GraphObject.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network the request is skipped and "" is returned, the same value
        // connectNetwork gives when the post fails.
        if (mNetworkInfo != null) {
	        InvokeWebHelp connectpost = new InvokeWebHelp();
	        sResult = connectpost.connectNetwork();
        }
        return sResult;
	}
}
