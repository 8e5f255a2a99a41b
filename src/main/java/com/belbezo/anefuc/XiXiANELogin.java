/*
 * Starts the SDK login flow when the ActionScript side calls this native function. call reads a
 * server ID from the first argument, logs LoginBegin, and hands the ID and the application context
 * to ElbeLix.StartAction along with a callback. It returns null at once, so the caller gets no
 * result; the outcome only reaches the log when the SDK invokes onComplete. The context and server
 * ID are kept in fields of this instance, so each later call overwrites them.
 */
package com.belbezo.anefuc;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.belbezo.anejava.XiXiExtensionj;
import com.elbelix.model.CallbackListener;
import com.elbelix.model.LoginInfo;
import com.elbelix.model.ElbeLix;

public class XiXiANELogin  implements FREFunction {
	private static String TAG = "XiXiANELogin";
	private FREContext _context;
	private String serverID;
    @Override
    public FREObject call(FREContext context, FREObject[] params)
    {
        	this._context = context;

        	// If reading the server ID fails, the error is only printed. serverID keeps its
        	// previous value, which is null on the first call, and that value is still passed to
        	// the SDK.
        	try {
				serverID = params[0].getAsString();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (FRETypeMismatchException e1) {
				e1.printStackTrace();
			} catch (FREInvalidObjectException e1) {
				e1.printStackTrace();
			} catch (FREWrongThreadException e1) {
				e1.printStackTrace();
			}
        	
        	XiXiExtensionj.log(TAG,"LoginBegin");
                 
                    	// Uses the _context stored at the top of call. The callback may run after
                    	// call has already returned null, so the ActionScript side learns nothing
                    	// of the result from this function.
                    	ElbeLix.getInstance().StartAction(serverID , _context.getActivity().getApplicationContext(), new CallbackListener.LoginCallback(){
                    	@Override
            			public void onComplete(LoginInfo logininfo) {
                    		// A null LoginInfo is the only failure case checked. On success, the
                    		// account name, account ID, server ID and session ID are joined into
                    		// one log line.
                    		if (logininfo == null) {
                    			XiXiExtensionj.log("Loginfail","sdk:调用|logininfo == null");
            				} else {
            					XiXiExtensionj.log("LoginSucces","AccountName:"+logininfo.getLoginAccountName()+",AccountID:"+logininfo.getLoginAccountID()+",ServerID:"+logininfo.getLoginServerID()+",SessionID:"+logininfo.getLoginSessionID());
            				}
            			}
                    	});                                                                                   
 
        return null;
    }
}
