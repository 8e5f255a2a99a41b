/*
 * Serves as the base activity for the SDK screens. onCreate removes the title bar, then sizes the
 * window and its controls from the display metrics. The sizes are stored in protected fields for
 * subclasses and in the GraphObject singleton. It also offers shared actions: showing an error
 * dialog, starting account login or registration or Facebook login through LoginHandler after
 * filling the XiXiUser or FacebookUserInfo singletons, and ending a top-up. Subclasses must call
 * super.onCreate before reading the size fields, since these stay 0 until getScreenSize runs.
 */
package com.elbelix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.FacebookUserInfo;
import com.elbelix.model.GraphObject;
import com.elbelix.model.LoginHandler;
import com.elbelix.model.OrderInfo;
import com.elbelix.model.XiXiUser;
import com.facebook.FacebookLogin;

/// <summary>
/// Activity类，所有activity的父类
/// </summary>
public class BaseActivity extends Activity {
	/**
	 * All size fields are pixel values derived from the display size, and they stay 0 until
	 * onCreate has run getScreenSize.
	 */
	protected int iscreenWidth = 0;//控件设定宽度
	protected int iscreenHeight = 0;//控件设定高度
	protected int ilogoWidth = 0;
	protected int ilogoHeight = 0;
	protected int ibuttonWidth = 0;
	protected int ibuttonHeight = 0;
	protected int itextviewWidth = 0;
	protected int itextviewHeight = 0;
	protected int ifacebooklogWidth = 0;
	protected int ifacebooklogHeight = 0;
	protected int ibackbutWidth = 0;
	protected int ibackbutHeight = 0;
	protected int ifontSize = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		// Must come before any content view is set, which subclasses only do after this onCreate
		// returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        getScreenSize();
    }
    
	/// <summary>
	/// 功能说明：获得屏幕参数
	/// </summary>
	private void getScreenSize(){
		  // 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
		Configuration cf = getResources().getConfiguration();
		// In landscape on a 1920x1080 display: window 1152x864, logo 345x129, button 921x129,
		// Facebook icon 83x83. Casting to int truncates each product.
		if(cf.orientation == Configuration.ORIENTATION_LANDSCAPE){
			iscreenWidth = (int)(dm.widthPixels * 0.6f);
			iscreenHeight = (int)(dm.heightPixels * 0.8f);
			ilogoWidth = (int)(iscreenWidth * 0.3f);
			ilogoHeight = (int)(iscreenHeight * 0.15f);
			ibuttonWidth = (int)(iscreenWidth * 0.8f);
			ibuttonHeight = (int)(iscreenHeight * 0.15f);
			itextviewWidth = ibuttonWidth;
			itextviewHeight = ibuttonHeight;
			ibackbutWidth = ilogoWidth;
			ibackbutHeight = ilogoHeight;
			ifacebooklogWidth = (int)(ibuttonHeight * 0.65f);
			ifacebooklogHeight = (int)(ibuttonHeight * 0.65f);
		}else{
			iscreenWidth = (int)(dm.widthPixels * 0.8f);
			iscreenHeight = (int)(dm.heightPixels * 0.6f);
			ilogoWidth = (int)(iscreenWidth * 0.37f);
			ilogoHeight = (int)(iscreenHeight * 0.17f);
			ibuttonWidth = (int)(iscreenWidth * 0.8f);
			ibuttonHeight = (int)(iscreenHeight * 0.12f);
			itextviewWidth = ibuttonWidth;
			itextviewHeight = ibuttonHeight;
			ibackbutWidth = ilogoWidth;
			ibackbutHeight = ilogoHeight;
			ifacebooklogWidth = (int)(ibuttonHeight * 0.65f);
			ifacebooklogHeight = (int)(ibuttonHeight * 0.65f);
		}
		
		windowLayoutParams.width = iscreenWidth;
        windowLayoutParams.height = iscreenHeight;
        
        //SDK字體大小
        float idensity = dm.density;
        // Density is capped at 2.0, so the font size is at most 16: density 1.5 gives 12, and
        // density 3.0 gives 16.
        if(idensity > 2.0f){
        	idensity = 2.0f;
        }
        ifontSize = (int)(idensity * 8.0f);
    	Log.v("sdk font size","sdk fontsize="+ifontSize);
    	
    	//保存在控件Model中
    	GraphObject.getInstance().saveSDKControlWidth(itextviewWidth);
    	GraphObject.getInstance().saveSDKControlHeight(itextviewHeight);
    	GraphObject.getInstance().saveSDKFontSize(ifontSize);
    }
    
    /// <summary>
  	/// 功能说明：弹出错误框，显示错误
  	/// 参数说明：sMessage,要显示的错误内容
  	/// </summary>
  	public void ShowErrorMessage(String sMessage){
  		// The dialog is built on this activity with the SDK dialog style. setMessage must run
  		// before show, because the dialog copies the message into its view in onCreate.
  		ErrormessageDialogActivity errordialog = new ErrormessageDialogActivity(BaseActivity.this,R.style.com_elbelix_dialog_style);
  		errordialog.setMessage(sMessage);
		errordialog.show();
  	}
    
  	/// <summary>
  	/// 功能说明：以帐号密码登录或注册（DoType见LoginHandler.BaseInfo）
  	/// </summary>
  	public void Login(String Account, String Password, int DoType){
  		XiXiUser xixiuser = XiXiUser.getInstance();
  		xixiuser.setLoginAccount(Account);
  		xixiuser.setLoginPassword(Password);
  		xixiuser.setGameID(Integer.toString(ElbeLix.getInstance().getGameID()));
  		// DoType is passed through unchanged, and false is passed where FacebookLogin passes true.
  		LoginHandler.getInstance().BaseInfo(getApplicationContext(), false, null, this, DoType, "Loading...", this);
  	}
  	
  	/// <summary>
  	/// 功能说明：Facebook登录，取得用户资料后以OpenID登录
  	/// </summary>
  	public void FacebookLogin(){
  		// A null user ends the flow without showing any error.
  		FacebookLogin.User user = FacebookLogin.signIn(this);
  		if(user == null){
  			return;
  		}
  		WifiManager wifi = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  		int ip = wifi.getConnectionInfo().getIpAddress();
  		FacebookUserInfo fbuserinfo = FacebookUserInfo.getInstance();
  		fbuserinfo.setSiteName("facebook");
  		fbuserinfo.setPrefix("fb");
  		fbuserinfo.setGameID(Integer.toString(ElbeLix.getInstance().getGameID()));
  		fbuserinfo.setOpenUserID(user.id);
  		fbuserinfo.setOpenIDEmail(user.email);
  		fbuserinfo.setOpenIDUserName(user.name);
  		fbuserinfo.setOpenIDGender(user.gender);
  		fbuserinfo.setOpenIDAppID(getString(R.string.app_id));
  		fbuserinfo.setSource(ElbeLix.RegisterSource);
  		// getIpAddress returns the IPv4 address with its first byte in the lowest bits, so each
  		// shift picks out one byte: 0x0100A8C0 becomes 192.168.0.1. Masking with 0xff also drops
  		// the sign bits that >> copies in when the top byte exceeds 127.
  		fbuserinfo.setLocalIP((ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff));
  		// Passes true and DoType 1, unlike Login, after FacebookUserInfo has been filled in.
  		LoginHandler.getInstance().BaseInfo(getApplicationContext(), true, null, this, 1, "Loading...", this);
  	}
  	
  	/// <summary>
  	/// 功能说明：结束充值；游戏发起的充值回传结果给游戏，SDK内的充值显示结果
  	/// </summary>
  	public void EndTopup(boolean bSuccess){
  		// A DoAction of -1 marks a top-up started by the game. In that case the result goes to the
  		// game's callback, and DoAction is reset to 0 so that a later SDK-side top-up is not
  		// reported to the game. Any other value shows a toast instead. The activity finishes in
  		// both cases.
  		if(OrderInfo.getInstance().getDoAction() == -1){
  			GraphObject.getInstance().getTopupCallback().onComplete(bSuccess);
  			OrderInfo.getInstance().setDoAction(0);
  		}else{
  			Toast.makeText(getApplicationContext(), bSuccess ? "Top-up succeeded" : "Top-up failed", Toast.LENGTH_LONG).show();
  		}
  		finish();
  	}
}
