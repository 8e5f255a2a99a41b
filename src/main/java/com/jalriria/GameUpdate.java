/*
 * Starts the activity that handles the action com.jalriria.PayActivity, passing the first argument
 * as the RequestUrl extra. The activity is started with startActivityForResult and request code 0.
 * The call returns null; only an exception is reported, as a status event whose level is
 * "GameUpdate:" followed by the message.
 */
package com.jalriria;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 游戏更新：以传入的RequestUrl启动对应的Activity
 *
 */
public class GameUpdate implements FREFunction {
	private FREContext _context;
	private String TAG = "GameUpdate";
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		_context = pContext;
    	try {
			// The argument is kept in the RequestUrl field, so each call overwrites the previous
			// URL before the intent is built.
			RequestUrl = pParams[0].getAsString();
			/********************跳转到充值支付*******************************/
			Intent intent_update = new Intent("com.jalriria.PayActivity");
    		intent_update.putExtra("RequestUrl",RequestUrl);
			/********************啟動充值支付*******************************/
    		pContext.getActivity().startActivityForResult(intent_update,0);
		} catch (Exception e) {
			callBack(e.getMessage());
		}
		
        return null;
    }
    
    public void callBack(String status){
    	Log.d(TAG, "---------返回-------");
    	_context.dispatchStatusEventAsync(TAG, TAG+":"+status);
    }
    
    private ProgressDialog mProgress;
    private NetworkManager networkManager;
    private String RequestUrl = "";
}
