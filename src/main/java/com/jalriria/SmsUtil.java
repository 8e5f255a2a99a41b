package com.jalriria;

import android.app.Activity;
import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * 用SmsManager发送短信，长短信分段发送；失败时抛出异常，由GameSMS回传给as端
 */
public class SmsUtil {
	public static void sendSMS(Activity activity, String number, String text) {
		// the default SMS subscription's manager: on a phone the same as getDefault()
		SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
		ArrayList<String> parts = smsManager.divideMessage(text);
		if (parts.size() > 1) {
			smsManager.sendMultipartTextMessage(number, null, parts, null, null);
		} else {
			smsManager.sendTextMessage(number, null, text, null, null);
		}
	}
}
