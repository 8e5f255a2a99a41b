/*
 * Sends a text message for the ActionScript side. The number and message body come from the first
 * two arguments and are passed with the activity to SmsUtil.sendSMS. Nothing is reported on
 * success; an exception is reported as a status event whose level is "GameSMS:" followed by the
 * exception's message.
 */
package com.jalriria;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 发送短信，参数为号码和内容
 *
 */
public class GameSMS implements FREFunction {
	private FREContext _context;
	private String TAG = "GameSMS";
	private String numstr = "";
	private String msgstr = "";
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		_context = pContext;
		try {
			numstr = pParams[0].getAsString();
			msgstr = pParams[1].getAsString();
            
            SmsUtil.sendSMS(_context.getActivity(), numstr, msgstr);
		} catch (Exception e) {
			callBack(e.getMessage());
		}
		
        return null;
    }
    
    public void callBack(String status){
    	Log.d(TAG, "---------返回-------");
    	_context.dispatchStatusEventAsync(TAG, TAG+":"+status);
    }
}
