/*
 * Keeps one lazily created shared instance holding the Android context, the login and top-up
 * callbacks, and three SDK sizing values. Other classes take the context from here. So saveContext
 * must run before a XiXiSQLiteManager is constructed or Game.ProxyActiveGame runs.
 */
package com.elbelix.model;

import android.content.Context;

public class GraphObject {
	private static GraphObject graphobject = null;
	private Context context;
	private CallbackListener.LoginCallback logincallback;
	private CallbackListener.TopupCallback topupcallback;
	private int sdkcontrolwidth;
	private int sdkcontrolheight;
	private int sdkfontsize;
	
	public static GraphObject getInstance()
	{
		if(graphobject == null)
		{
			graphobject = new GraphObject();
		}		
		return graphobject;
	}
	public void saveContext(Context cxt){
		context = cxt;
	}
	public Context getContext(){
		return context;
	}
	public void saveLoginCallback(CallbackListener.LoginCallback callback){
		logincallback = callback;
	}
	public CallbackListener.LoginCallback getLoginCallback(){
		return logincallback;
	}
	public void saveTopupCallback(CallbackListener.TopupCallback callback){
		topupcallback = callback;
	}
	public CallbackListener.TopupCallback getTopupCallback(){
		return topupcallback;
	}
	/**
	 * The width, height and font size have setters only; nothing in this class reads them back.
	 */
	public void saveSDKControlWidth(int Width){
		sdkcontrolwidth = Width;
	}
	public void saveSDKControlHeight(int Height){
		sdkcontrolheight = Height;
	}
	public void saveSDKFontSize(int FontSize){
		sdkfontsize = FontSize;
	}
}
