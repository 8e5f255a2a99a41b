/*
 * Fetches the news headlines for the current game from the account server. NewsList posts the game
 * ID through PostUtility and InvokeWebHelp, and builds one map per entry with the keys "title" and
 * "id". An empty list comes back when there is no active network, when the reply can't be parsed,
 * or when its action is not "newslist" or its count is zero or less.
 */
package com.elbelix.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class News{
	
	private String sXiXiInnerFaceUrl = ElbeLix.getInstance().getXiXiInnerFaceUrl();
	public static String NewsID;
	
	/**
	 * Called where blocking is allowed, since connectNetwork waits for the reply.
	 */
	public ArrayList<HashMap<String, Object>> NewsList() {
		
		ArrayList<HashMap<String, Object>> arraylist_news = new ArrayList<HashMap<String, Object>>();
		
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("gameid",String.valueOf(ElbeLix.getInstance().getGameID()));
    	
    	PostUtility pu = PostUtility.getInstance();
    	
    	pu.SetPostUrl(sXiXiInnerFaceUrl+"/Services/Phone/News/NewsList.aspx");
       
    	pu.SetPostParams(params);
    	
    	Context context = GraphObject.getInstance().getContext();
    	ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			InvokeWebHelp connectpost = new InvokeWebHelp();
			String JsonResult = connectpost.connectNetwork();
    
			try {    
				JSONTokener jsonParser = new JSONTokener(JsonResult);
				JSONObject newslist = (JSONObject)jsonParser.nextValue();				
				String sAction = newslist.getString("action");
				int iNewsNum = newslist.getInt("newsnum");
				// The loop runs over the array's real length; "newsnum" only decides whether to
				// read it.
				if (sAction.equals("newslist") && iNewsNum > 0)
				{
					
					JSONArray newsarray = newslist.getJSONArray("content");	
					for (int i = 0;i< newsarray.length();i++)
					{
						JSONObject jsonobj = newsarray.getJSONObject(i);
						HashMap<String,Object> newsmap = new HashMap<String, Object>();
						newsmap.put("title", jsonobj.getString("NewsTitle"));
						newsmap.put("id", jsonobj.getString("NewsID"));
						arraylist_news.add(newsmap);
					}
				}

			}catch(JSONException ex)	{			
			}
		}	
		return arraylist_news;
	}

}
