/*
 * Sends the device identifier from TelephonyManager to the ActionScript side as an asynchronous
 * status event with the code GameDeviceID; the return value is always null. Any exception, such as
 * a SecurityException, is reported through the same event with its message as the level, so
 * success and failure share one event code.
 */
package com.jalriria;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 获取设备编号并回传给as端
 *
 */
public class GameDeviceID implements FREFunction {
	private FREContext _context;
	private String TAG = "GameDeviceID";
	@Override
    public FREObject call(FREContext pContext, FREObject[] pParams) {
		_context = pContext;
    	try {
    		TelephonyManager tm = (TelephonyManager)_context.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
	        String did = tm.getDeviceId();//获取智能设备唯一编号  
            
            // The ID is sent as the event level with no prefix, unlike GameSMS and GameUpdate,
            // which prefix their own tag.
            callBack(did);
		} catch (Exception e) {
			callBack(e.getMessage());
		}
		
        return null;
    }
    
    public void callBack(String status){
    	Log.d(TAG, "---------返回-------");
    	_context.dispatchStatusEventAsync(TAG, status);
    }
}
