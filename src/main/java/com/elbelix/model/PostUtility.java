/*
 * Stages the URL and parameter map for the next POST in one shared instance.
 * InvokeWebHelp.connectNetwork reads both, so callers set them just before calling it. The map is
 * kept by reference.
 */
package com.elbelix.model;

import java.util.Map;

public class PostUtility {
	private static PostUtility postutility = null;
	private String posturl;
	private Map<String, String> postparams;
	
	public static PostUtility getInstance()
	{
		if(postutility == null)
		{
			postutility = new PostUtility();
		}		
		return postutility;
	}
	public void SetPostUrl(String Url){
		posturl = Url;
	}
	public String GetPostUrl(){
		return posturl;
	}
	public void SetPostParams(Map<String, String> Params){
		postparams = Params;
	}
	public Map<String, String> GetPostParams(){
		return postparams;
	}
}
