/*
 * Starts a top-up through the SDK when the ActionScript side calls this function. call stores the
 * three arguments in fields, logs PayStart, and passes them with the application context to
 * ElbeLix.GameToTopup. It then logs PayOver and returns null. The top-up result arrives through
 * the TopupCallback, whose Boolean is only written to the log.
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
import com.elbelix.model.ElbeLix;

public class XiXiANEPay implements FREFunction {
	private static String TAG = "XiXiANEPay";
	private FREContext _context;
	private String serverID;
	private	String roleName;
	private	String price;
    @Override
    public FREObject call(FREContext context, FREObject[] params)
    {	
    	this._context = context;
    	
    	// Expects server ID, role name and price, in that order. A failed read is only printed,
    	// and the field's previous value is still sent to the SDK.
    	try {
			serverID = params[0].getAsString();
			roleName = params[1].getAsString();
			// All three reads share one try block. If the second read throws, serverID already
			// holds the new value while roleName and price keep the ones from the previous call.
			price = params[2].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}    	
        XiXiExtensionj.log(TAG,"PayStart");
        
                ElbeLix.getInstance().GameToTopup(_context.getActivity().getApplicationContext(), serverID, roleName , price, 
                        new CallbackListener.TopupCallback() {
                    @Override
                    public void onComplete(Boolean bool) {
                    // Both branches write the same PayResult line, with the text "true" or
                    // "false".
                    if (bool) {
                    	XiXiExtensionj.log("PayResult","" + bool);
                    	}
                    else {
                    	XiXiExtensionj.log("PayResult","" + bool);
                    	}	
                    }
                }); 
                
        // PayOver only marks that GameToTopup has returned; the payment result is reported
        // separately through the PayResult log line.
        XiXiExtensionj.log(TAG,"PayOver");
                                
        return null;
    }
}
