/*
 * Acts as the SDK's single entry point: the game calls StartAction, StartLogin, GameToTopup,
 * GameToSDK or GameActivateAccount, which store the Context and a login or topup callback in
 * GraphObject and record server or order data in LoginInfo and OrderInfo before opening a screen.
 * The To* methods later reuse that stored Context to open further screens, so one of the entry
 * methods must run first to supply it. Topup navigation writes a step code into OrderInfo's
 * DoAction, where the -1 set by GameToTopup marks a game-started purchase that later steps leave
 * alone. The remaining helpers persist login details, hash strings with MD5, keep a per-install ID
 * file and choose the service base URLs.
 */
package com.elbelix.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elbelix.ChannelActivity;
import com.elbelix.FastregisterActivity;
import com.elbelix.GameEnterActivity;
import com.elbelix.GameloginActivity;
import com.elbelix.GameloginedActivity;
import com.elbelix.NewsDetailActivity;
import com.elbelix.NewsListActivity;
import com.elbelix.RegisterActivity;
import com.elbelix.SelectTopupChannelActivity;
import com.elbelix.ServerlistActivity;
import com.elbelix.TopupActivity;
import com.elbelix.TopupPaypalActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ElbeLix{
	/**
	 * Created on the first getInstance call and static, so it lives as long as the process.
	 */
	private static ElbeLix elbelix = null;
	/**
	 * Step code held by this class itself, separate from the DoAction in OrderInfo that the topup
	 * methods read and write.
	 */
	private static int doaction = 0;
	private static int gameid = 40;
	private static int gameareaid = 49;
	public static String RegisterSource = "android-dhzw";
	public static String PayPalGameName = "The Will of D";
	/**
	 * When true, both base URL getters return the local test hosts instead of the public ones.
	 */
	private Boolean isTest = false;
	
	/**
	 * Builds the instance on the first call and hands back that same object on every later call.
	 */
	public static ElbeLix getInstance(){
		if(elbelix == null){
			elbelix = new ElbeLix();
    	}
		return elbelix;
	}
	
	/**
	 * Game entry: stores the Context, login callback and server ID, then opens GameEnterActivity.
	 * FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity Context. A failed launch is
	 * only logged, and this method does not call the callback in that case.
	 */
	public void StartAction(String ServerID,Context cxt,CallbackListener.LoginCallback logincallback){
		GraphObject.getInstance().saveContext(cxt);
		GraphObject.getInstance().saveLoginCallback(logincallback);
		LoginInfo.getInstance().setLoginServerID(ServerID);
		Log.v("login", "tests#sid=" + LoginInfo.getInstance().getLoginServerID());
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(cxt, GameEnterActivity.class);
		try{
			cxt.startActivity(intent); 
		}catch(Exception ex){
			Log.v("login", "tests|" + ex.toString());
		}
	}
	
	/**
	 * Same setup as StartAction, but it opens GameloginActivity directly.
	 */
	public void StartLogin(String ServerID,Context cxt,CallbackListener.LoginCallback logincallback){
		GraphObject.getInstance().saveContext(cxt);
		GraphObject.getInstance().saveLoginCallback(logincallback);
		LoginInfo.getInstance().setLoginServerID(ServerID);
		Log.v("login", "tests#sid=" + LoginInfo.getInstance().getLoginServerID());
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(cxt, GameloginActivity.class);
		try{
			cxt.startActivity(intent); 
		}catch(Exception ex){
			Log.v("login", "tests|" + ex.toString());
		}
	}
	
	/**
	 * Like every To* method, this uses the Context saved by an earlier entry call; the new-task
	 * flag is needed when that Context is not an Activity.
	 */
	public void ToServerList(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,ServerlistActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("serverlist", "tests|" + ex.toString());
        }
	}
	
	public void ToLogin(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,GameloginActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("login", "tests|" + ex.toString());
        }
	}
	
	public void ToRegister(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,RegisterActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("register", "tests|" + ex.toString());
        }
	}
	
	public void ToEnter(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,GameEnterActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("register", "tests|" + ex.toString());
        }
	}
	
	public void ToFastRegister(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,FastregisterActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("fastregister", "tests|" + ex.toString());
        }
	}
	
	/**
	 * Sets step 4 in OrderInfo unless DoAction is negative, so a purchase begun by GameToTopup
	 * keeps its -1 marker. Example: DoAction 0 becomes 4, while DoAction -1 stays -1.
	 */
	public void ToTopup(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.v("elbelix","tests#DoAction" + OrderInfo.getInstance().getDoAction() );
		if(OrderInfo.getInstance().getDoAction() >= 0){
			OrderInfo.getInstance().setDoAction(4);
		}
        try{
			intent.setClass(cxt,TopupActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("fastregister", "tests|" + ex.toString());
        }
	}
	
	/**
	 * Sets step 1 under the same rule as ToTopup and leaves a negative DoAction untouched.
	 */
	public void ToSelectTopupChannel(){
		if(OrderInfo.getInstance().getDoAction() >= 0){
			OrderInfo.getInstance().setDoAction(1);
		}
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,SelectTopupChannelActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("fastregister", "tests|" + ex.toString());
        }
	}
	
	public void ToNewsList(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,NewsListActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("newsdetail", "tests|" + ex.toString());
        }
	}
	
	public void ToNewsDetail(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,NewsDetailActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("newslist", "tests|" + ex.toString());
        }
	}
	
	public void ToChannel(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,ChannelActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("channel", "tests|" + ex.toString());
        }
	}
	
	/**
	 * Uses the same step-1 rule as ToSelectTopupChannel before opening the PayPal screen.
	 */
	public void ToTopupPayPal(){
		if(OrderInfo.getInstance().getDoAction() >= 0){
			OrderInfo.getInstance().setDoAction(1);
		}
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,TopupPaypalActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("topuppaypal", "tests|" + ex.toString());
        }
	}
	
	/**
	 * Purchase started by the game: saves the Context and topup callback, then fills OrderInfo
	 * before opening TopupActivity. DoAction -1 marks this game-started flow so the step guards in
	 * ToTopup, ToSelectTopupChannel and ToTopupPayPal keep it. The same server ID is stored as
	 * both the game-to and topup server.
	 */
	public void GameToTopup(Context cxt,String ServerID,String RoleName,String Goods,CallbackListener.TopupCallback topupcallback){
		GraphObject.getInstance().saveContext(cxt);
		GraphObject.getInstance().saveTopupCallback(topupcallback);
		OrderInfo orderinfo = OrderInfo.getInstance();
		orderinfo.setDoAction(-1);
		orderinfo.setGameToServerID(ServerID);
		orderinfo.setTopupServerID(ServerID);
		orderinfo.setBuyItem(Goods);
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
        	// An empty RoleName keeps whatever role name OrderInfo already holds. A null RoleName
        	// throws here and is caught and logged, so TopupActivity is not opened.
        	if(!RoleName.equals("")){
        		OrderInfo.getInstance().setRoleName(RoleName);
        	}
        	intent.setClass(cxt,TopupActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("fastregister", "tests|" + ex.toString());
        }
	}
	
	/**
	 * Built with the no-argument Handler constructor when this instance is created, so
	 * handleMessage runs on that thread's Looper; GameActivateAccount posts the background reply
	 * here.
	 */
	Handler ProxyActiveGameHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			// msg.obj holds the raw reply text returned by Game.ProxyActiveGame.
			String message = msg.obj.toString();
			try {
				JSONTokener jsonParser = new JSONTokener(message);
				JSONObject jsonProxyActiveGame = (JSONObject) jsonParser.nextValue();
				CallbackListener.LoginCallback logincallback = GraphObject.getInstance().getLoginCallback();
				LoginInfo logininfo = LoginInfo.getInstance();
				// Success only when the error field reads as the string 1: the shared LoginInfo is
				// passed, otherwise null. Example: {"error":"1"} yields LoginInfo, {"error":"0"}
				// yields null.
				logincallback.onComplete(jsonProxyActiveGame.getString("error").equals("1") ? logininfo : null);
				Log.v("elbelix", "ProxyActiveGameHandler=" + logininfo.getLoginServerID());
			} catch (JSONException ex) {
				// Malformed JSON or a missing error field is reported to the login callback as
				// failure with null.
				GraphObject.getInstance().getLoginCallback().onComplete(null);
			}
		}
	};
	
	public void toGameLogined(){
		Context cxt = GraphObject.getInstance().getContext();
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
			intent.setClass(cxt,GameloginedActivity.class);
			cxt.startActivity(intent); 
        }catch(Exception ex){
        	Log.v("gamedlogined", "gemelogined|" + ex.toString());
        }
	}
	
	public void saveLoginUserInfo(Context cxt,String Account,String Password){
		XiXiSQLiteManager sqlmanager = new XiXiSQLiteManager();
		sqlmanager.saveUserInfo(Account, Password);
	}
	
	/**
	 * Writes the server ID and name under the serverid and servername keys of the private
	 * elbelix_userinfo preferences, committing each one separately.
	 */
	public void saveLastLoginServerID(Context cxt,String ServerID,String ServerName){
    	SharedPreferences lastloginserverid = cxt.getSharedPreferences("elbelix_userinfo", Context.MODE_PRIVATE);
        lastloginserverid.edit().putString("serverid", ServerID).commit();
        lastloginserverid.edit().putString("servername", ServerName).commit();
	}
	
	/**
	 * Returns the map that XiXiSQLiteManager.readLastLogin builds.
	 */
	public HashMap<String,String> getLastLoginUserInfo(){
		XiXiSQLiteManager xixisql = new XiXiSQLiteManager();
		return xixisql.readLastLogin();
	}
	
	/**
	 * Setter and getter for this class's own step code, not the one in OrderInfo.
	 */
	public void setDoAction(int Action){
		doaction = Action;
	}
	
	public int getDoAction(){
		return doaction;
	}
	
	/**
	 * Fixed game and area IDs, which Topup sends with Google orders and uses in their signature.
	 */
	public int getGameID(){
		return gameid;
	}
	
	public int getGameAreaID(){
		return gameareaid;
	}
	
	/**MD5**/
	public String MD5(String input){
		// Returns the lowercase hex MD5 of the UTF-8 bytes of input, or an empty string if no MD5
		// provider is available.
		MessageDigest md5 = null;
		try {
		md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
		e.printStackTrace();
		return "";
		}
		byte[] byteArray = input.getBytes(java.nio.charset.Charset.forName("UTF-8"));
		byte[] md5Bytes = md5.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for ( int i = 0; i < md5Bytes.length; i++) {
		// Masking turns the signed byte into 0 to 255, and values under 16 get a leading zero so
		// each byte gives exactly two digits: byte 0x0a gives 10, written as 0a, for 32 characters
		// in total.
		int val = md5Bytes[i] & 0xff;
		if (val < 16) {
		hexValue.append("0");
		}
		hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
	
	/**getUUID**/
	public String getUUID(){
		// Returns the ID stored in the INSTALLATION file under the app's files directory, writing
		// a random UUID there on first use, so it stays the same until the app data is removed. It
		// needs the Context saved in GraphObject, and any I/O failure is rethrown as a
		// RuntimeException.
		String sID = null;
	    String INSTALLATION = "INSTALLATION";
	    if (sID == null) {
	        File installation = new File(GraphObject.getInstance().getContext().getFilesDir(), INSTALLATION);
	        try {
	            if (!installation.exists())
	                writeInstallationFile(installation);
	            sID = readInstallationFile(installation);
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
	    }

	    return sID;
	}
	
	/**
	 * Reads the whole file into an array sized from its length and decodes it with the platform
	 * default charset.
	 */
	private String readInstallationFile(File installation) throws IOException {
	    RandomAccessFile f = new RandomAccessFile(installation, "r");
	    byte[] bytes = new byte[(int) f.length()];
	    f.readFully(bytes);
	    f.close();
	    return new String(bytes);
	}
	
	/**
	 * Writes a fresh random UUID string of 36 characters as bytes in the default charset.
	 */
	private void writeInstallationFile(File installation) throws IOException {
	    FileOutputStream out = new FileOutputStream(installation);
	    String id = UUID.randomUUID().toString();
	    out.write(id.getBytes());
	    out.close();
	}
	
	/**
	 * Base URL for the account and order services called by Topup.
	 */
	public String getXiXiInnerFaceUrl(){
		String url = "https://www.gamestudio.example";
		if(isTest){
			url = "http://192.168.1.122:5013";
		}
		return url;
	}
	
	/**
	 * Base URL for the payment callback services called by Topup.
	 */
	public String getPaysInnerFaceUrl(){
		String url = "https://pays.gamestudio.example";
		if(isTest){
			url = "http://192.168.1.122:5020";
		}
		return url;
	}
	
	/**
	 * Entry like StartAction, but it saves a topup callback instead of a login callback and leaves
	 * the server data as it is.
	 */
	public void GameToSDK(Context cxt,CallbackListener.TopupCallback topupcallback){
		GraphObject.getInstance().saveContext(cxt);
		GraphObject.getInstance().saveTopupCallback(topupcallback);
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(cxt, GameEnterActivity.class);
		try{
			cxt.startActivity(intent); 
		}catch(Exception ex){
			Log.v("login", "tests|" + ex.toString());
		}
	}
	
	/**
	 * Stores the Context, callback and server ID and saves that server ID with XiXiUser's last
	 * server name to preferences. It then runs Game.ProxyActiveGame on a new thread, because
	 * network calls may not run on the UI thread, and posts the reply to ProxyActiveGameHandler,
	 * which calls the login callback.
	 */
	public void GameActivateAccount(String ServerID,Context cxt,CallbackListener.LoginCallback logincallback){
		GraphObject.getInstance().saveContext(cxt);
		GraphObject.getInstance().saveLoginCallback(logincallback);
		LoginInfo.getInstance().setLoginServerID(ServerID);
		Log.v("login", "tests#sid=" + LoginInfo.getInstance().getLoginServerID());
		getInstance().saveLastLoginServerID(cxt, LoginInfo.getInstance().getLoginServerID(), XiXiUser.getInstance().getLastServerName());
		try{
			new Thread() {
				public void run(){
					Message msg = ProxyActiveGameHandler.obtainMessage();
					Game game = new Game();
					msg.obj = game.ProxyActiveGame();
					ProxyActiveGameHandler.sendMessage(msg);
				}
			}.start();
		}catch(Exception ex){
			Log.v("game", "game:" + ex.getMessage());
		}
	}
}
