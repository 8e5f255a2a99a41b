/*
 * Asks the SDK to activate an account for a server ID sent from the ActionScript side. call reads
 * the ID, logs activationBegin, and passes the ID with the application context to
 * ElbeLix.GameActivateAccount, using the same LoginCallback type as login. It returns null
 * immediately, and the outcome is only logged from onComplete.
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

public class XiXiAccountLogin  implements FREFunction {
	private static String TAG = "XiXiAccountLogin";
	private FREContext _context;
	private String serverID;
    @Override
    public FREObject call(FREContext context, FREObject[] params)
    {

        	this._context = context;

        	try {
				// If this read throws, the exception is only printed. serverID keeps its previous
				// value, null on the first call, and that value is still passed to the SDK.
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
        	
        	XiXiExtensionj.log(TAG,"activationBegin");
        	
        	ElbeLix.getInstance().GameActivateAccount(serverID , _context.getActivity().getApplicationContext(), new CallbackListener.LoginCallback(){
            	@Override
    			public void onComplete(LoginInfo logininfo) {
            		// Logged on every callback, before the result is checked.
            		XiXiExtensionj.log("sdk", "sdk:调用");
            		// A null LoginInfo counts as an activation failure; otherwise the same four
            		// account fields as in login are logged.
            		if (logininfo == null) {
            			XiXiExtensionj.log("activationfail","sdk:调用|logininfo == null");
    				} else {
    					XiXiExtensionj.log("activationSucces","AccountName:"+logininfo.getLoginAccountName()+",AccountID:"+logininfo.getLoginAccountID()+",ServerID:"+logininfo.getLoginServerID()+",SessionID:"+logininfo.getLoginSessionID());
    				}
    			}
            	});
            	                                   
        return null;
    }
}
