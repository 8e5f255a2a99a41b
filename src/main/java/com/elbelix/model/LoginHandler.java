/*
 * Runs a login, registration or Facebook OpenID request on a worker thread and hands the result
 * back through a Handler to show the outcome. BaseInfo stores the caller's contexts, activity,
 * text view and dialog text, turns DoType into an internal action code, then starts the matching
 * request. Each worker asks Member for a LoginInfo and posts it to loginHandler, which branches on
 * the returned account ID and the stored action. All of this state sits in one shared instance, so
 * BaseInfo must run before any result arrives, and a later BaseInfo call replaces what an earlier
 * pending request will see.
 */
package com.elbelix.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginHandler {
	/**
	 * Created on first use by getInstance; the loginHandler field is built at that moment, so its
	 * Handler is tied to the looper of the thread that first calls getInstance.
	 */
	private static LoginHandler loginhandler = null;
	private Context localcxt = null;
	private Context myActivity_cxt = null;
	private boolean isFaceBookLogin = false;
	/**
	 * Internal code read by loginHandler: 1 reports to the login callback, 2 also reports but
	 * returns to the login screen on failure, 3 opens top-up on success.
	 */
	private int action ;
	private String myDialogMessage;
	private Activity myActivity;
	private ProgressDialog pd = null;
	private TextView txtmsg;
	
	public static LoginHandler getInstance()
	{
		if(loginhandler == null)
		{
			loginhandler = new LoginHandler();
		}		
		return loginhandler;
	}
	/**
	 * DoType 1 logs in, 2 registers, 3 and 4 log in, with 4 leading on to top-up; for example
	 * DoType 4 sets action 3 and calls LoginThread. Any other DoType sets action 2 and starts a
	 * request only when FaceBookLogin is true.
	 */
	public void BaseInfo(Context cxt,boolean FaceBookLogin, TextView txtview, Context activitycontext, int DoType ,String DialogMessage, Activity localActivity){
		localcxt = cxt;

		isFaceBookLogin = FaceBookLogin;

		txtmsg = txtview;
		
		myActivity_cxt = activitycontext;
		
		myDialogMessage = DialogMessage;
		
		myActivity = localActivity;
		
		// Cleared so a dialog handle from an earlier call is not dismissed by this call's result.
		pd = null;
			  
	    

	    
	    if(DoType == 1 || DoType ==2){
	    	Log.v("LoginHandler","tests#BaseInfo#DoType=1or2");	    	
	    	action = 1; //login or register in ElbeLix	    
	    }else if(DoType == 3){
	    	Log.v("LoginHandler","tests#BaseInfo#DoType=3");
	    	action = 2;
	    }else if(DoType == 4){
	    	Log.v("LoginHandler","tests#BaseInfo#DoType=4");
	    	action = 3; //login then go to topup
	    }else{
	    	Log.v("LoginHandler","tests#BaseInfo#DoType="+DoType);
	    	action = 2;
	    }

	    
	    if(isFaceBookLogin == true){
	    	    	Log.v("LoginHandler","tests#BaseInfo#FaceBookLogin="+isFaceBookLogin);
	    	// The OpenID request runs in addition to the DoType branch below; with DoType 1, 3 or
	    	// 4, LoginThread then only shows the progress dialog because it skips its own request.
	    	OpenIDLogin();
	    }
	  //判断是登录还是注册
	    if(DoType == 1 ){
	    	LoginThread();
	    }else if(DoType == 2 ){
	    	RegisterThread();
	    }else if(DoType == 3){
	    	LoginThread();
	    }else if(DoType == 4){
	    	LoginThread();
	    }
		
	}
	
	
	public void LoginThread(){
		Log.v("topuup","topup:loginthread");
		// The dialog is only shown for a live activity; otherwise pd stays null and every dismiss
		// below is guarded or skipped.
		if (myActivity == null || myActivity.isFinishing())
		{
			
		}else{
			pd = ProgressDialog.show(myActivity_cxt, null, myDialogMessage);
		}
		
 		// When the Facebook flag is set, OpenIDLogin has already posted a request, so no account
 		// login thread is started here.
 		if (isFaceBookLogin == false){
 			new Thread() {
				@Override
				public void run() {
					Log.v("topuup","topup:loginthread-run");
					Member clsMember = new Member();
					// Blocking network call, so it stays off the main thread; the result goes back
					// through loginHandler rather than touching views here.
					LoginInfo logininfo = clsMember.AccountLogin(XiXiUser.getInstance());
					
			 		Message msg = loginHandler.obtainMessage();
			 		msg.obj = logininfo;
			 		loginHandler.sendMessage(msg);
				}
			}.start();
 		}			
	}
	
	public void RegisterThread(){
		if (myActivity == null || myActivity.isFinishing())
		{
			
		}else{
			pd = ProgressDialog.show(myActivity_cxt, null, myDialogMessage);
		}
 		// Unlike LoginThread, this always starts its request, whatever the Facebook flag.
 		new Thread() {
			@Override
			public void run() {
				Member clsMember = new Member();

				LoginInfo logininfo = clsMember.AccountRegister(XiXiUser.getInstance());	
				Message msg = loginHandler.obtainMessage();
			    msg.obj = logininfo;
			    Log.v("sdk","sdk:register1");
			    loginHandler.sendMessage(msg);
			}
		}.start();			
	}
	
	public void OpenIDLogin() {
		new Thread() {
			@Override
			public void run() {
				Member clsMember = new Member();
				LoginInfo logininfo = clsMember.OpenIDLogin(FacebookUserInfo.getInstance());
				
		 		Message msg = loginHandler.obtainMessage();
		 		msg.obj = logininfo;
		 		loginHandler.sendMessage(msg);	
			}
		}.start();			
	}
	
	
	/**
	 * Runs on the looper that built this instance and receives the LoginInfo posted by any of the
	 * three worker methods.
	 */
	Handler loginHandler = new Handler() {

		@Override	
		public void handleMessage(Message msg) {
			Log.v("LoginHandler","tests#loginHandler#begin");

			LoginInfo logininfo = (LoginInfo) msg.obj;		
			XiXiUser xixiuser = XiXiUser.getInstance();
			String sAccountID = logininfo.getLoginAccountID();
			String sAccount = xixiuser.getLoginAccount();
			String sPassword = xixiuser.getLoginPassword();			
			String sMessage = logininfo.getLoginMessage();
			
			//lastserver
			if (XiXiUser.getInstance().getLastServerID() != null)
			{
				Log.v("LoginHandler", "XiXiUserLastServerID="+XiXiUser.getInstance().getLastServerID());
				// The last server recorded on XiXiUser replaces the server ID in the LoginInfo
				// before the callback sees it.
				logininfo.setLoginServerID(XiXiUser.getInstance().getLastServerID());
			}
			Log.v("sdk","sdk:loginHandler:sAccountID="+sAccountID+"|sMessage="+sMessage);
			
			Log.v("LoginHandler", "XiXiUserLastsAccountID="+sAccountID);
			// A positive ID means success; Member stores "-5" for an unreadable reply and "-6" for
			// no network, so both fall to the failure branch.
			if (Integer.parseInt(sAccountID) > 0)
			{
				xixiuser.setLoginAccountID(sAccountID);
				Log.v("LoginHandler","tests#loginHandler#sAccountID="+sAccountID);
				XiXiSQLiteManager xixisql = new XiXiSQLiteManager();
				// Credentials are saved locally only after a successful login or registration.
				xixisql.saveUserInfo(sAccount, sPassword);
				
				OrderInfo.getInstance().setUsername(sAccount);
				 if (action == 1){
				   	 Log.v("LoginHandler","tests#loginHandler#action="+action);
						CallbackListener.LoginCallback logincallback = GraphObject.getInstance().getLoginCallback();
						logincallback.onComplete(logininfo);
						
						if (myActivity != null) {
							myActivity.finish();
						}
						if (pd != null) {
							pd.dismiss();
						}

				    }else if(action == 2){
				    	Log.v("LoginHandler","tests#loginHandler#action="+action);
						CallbackListener.LoginCallback logincallback = GraphObject.getInstance().getLoginCallback();
						logincallback.onComplete(logininfo);	   
		
						if (myActivity != null) {
							myActivity.finish();
						}
						if (pd != null) {
							pd.dismiss();
						}
				    }
				    else if(action == 3){
				    	Log.v("LoginHandler","tests#loginHandler#action="+action);
         				if (myActivity == null || myActivity.isFinishing())
        				{
         					
        				}else{
        					// Dismissed only while the activity is still alive.
        					pd.dismiss();
        				}
        				if (myActivity != null) {
        					myActivity.finish();
        				}
						ElbeLix.getInstance().ToTopup();		

						
				    }
			}
			else{
				Log.v("LoginHandler","tests#loginHandler#sAccountID="+sAccountID);
				 if (action == 1 || action == 3){	 
				    	Log.v("LoginHandler","tests#loginHandler#sAccountID="+sAccountID+"#action="+action);
						// Shows the server's or Member's message, for example "Abnormal
						// network.Please try again later." when the ID is -6.
						Toast.makeText(localcxt, sMessage,Toast.LENGTH_LONG).show();
				    }else if(action == 2){
				    	Log.v("LoginHandler","tests#loginHandler#sAccountID="+sAccountID+"#action="+action);
				    	 ElbeLix.getInstance().ToLogin();
				    	if (myActivity != null) {
				    		myActivity.finish();
				    	}
				    }
				if (pd != null) {
					pd.dismiss();
				}
			}
			
			
			
			// Cleared after every result, success or failure.
			ElbeLix.getInstance().setDoAction(0);
			Log.v("LoginHandler","tests#loginHandler#end");

		}
	};
	
	Handler ProxyActiveGameHandler = new Handler() {

		@Override	
		public void handleMessage(Message msg) {
			final String message = msg.obj.toString();
			try {
				JSONTokener jsonParser = new JSONTokener(message);
				JSONObject jsonProxyActiveGame = (JSONObject) jsonParser.nextValue();
				
				// A value of "1" in the "error" field counts as success here, which is the reverse
				// of how Member reads that field as an account ID.
				if (jsonProxyActiveGame.getString("error").equals("1"))
				{
						CallbackListener.LoginCallback logincallback = GraphObject.getInstance().getLoginCallback();
						LoginInfo logininfo = LoginInfo.getInstance();
						logincallback.onComplete(logininfo);	   					
						myActivity.finish();	
				}
				else
				{
					// The server message is URL-decoded before display.
					Toast.makeText(myActivity, URLDecoder.decode(jsonProxyActiveGame.getString("message")), Toast.LENGTH_LONG).show();
				}
				pd.dismiss();	
			}catch (JSONException e)
			{
				Toast.makeText(myActivity, "Please try again later", Toast.LENGTH_LONG).show();
				if (pd != null) {
					pd.dismiss();
				}
			}
			
						
			
		}
	};
}
