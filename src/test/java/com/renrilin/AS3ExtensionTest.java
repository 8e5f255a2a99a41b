/*
 * Calls AS3Extension's functions from a game activity and checks what comes back. Results arrive
 * as status events, which the call helper stores as "code|level" strings in events. The test
 * covers the device ID, sending SMS through the default SMS manager, and opening the update page
 * in PayActivity. Failures come back as a status event carrying the error in place of the result.
 */
package com.renrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.jalriria.PayActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AS3ExtensionTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A new list for each test, so it holds only that test's status events.
	 */
	private final List<String> events = new ArrayList<String>();
	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * The same SMS manager that SmsUtil gets, so its shadow records the messages sent.
	 */
	private final SmsManager sms = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());

	/** Plays AIR: creates the extension's context on the game's activity and calls one function. */
	private void call(Activity host, String function, String... args) {
		FREContext context = new AS3Extension().createContext("");
		// Each status event is recorded as code, "|", level.
		context.setHost(host, (code, level) -> events.add(code + "|" + level));
		FREObject[] params = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			params[i] = FREObject.newObject(args[i]);
		}
		context.getFunctions().get(function).call(context, params);
	}

	@Test
	public void deviceIdComesBackAsStatusEvent() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
		call(game, AS3Context.GET_FUNCTION_DID);
		// The event code is GameDeviceID and the level is the device ID.
		assertEquals("[GameDeviceID|358240051111110]", events.toString());
	}

	@Test
	public void deviceIdErrorComesBackInItsPlace() {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
		// A null host activity makes the lookup fail. The error comes back as a GameDeviceID event
		// that does not carry the ID.
		call(null, AS3Context.GET_FUNCTION_DID);
		assertEquals(1, events.size());
		assertTrue(events.get(0).startsWith("GameDeviceID|"));
		assertFalse(events.get(0).contains("358240051111110"));
	}

	@Test
	public void smsIsSentAndLongTextInParts() {
		call(game, AS3Context.UPDATE_FUNCTION_SMS, "5550100", "See you at 8");
		assertEquals("5550100", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("See you at 8", shadowOf(sms).getLastSentTextMessageParams().getText());
		// 200 'x' characters, built by turning the array's '\0' chars into 'x'. This is longer
		// than one SMS part, so it goes out as a multipart message.
		String longText = new String(new char[200]).replace('\0', 'x');
		call(game, AS3Context.UPDATE_FUNCTION_SMS, "5550100", longText);
		// Joining the parts in order must give back the original text.
		assertEquals(longText, String.join("", shadowOf(sms).getLastSentMultipartTextMessageParams().getParts()));
		assertEquals("[]", events.toString());
	}

	@Test
	public void smsFailureComesBackAsStatusEvent() {
		call(game, AS3Context.UPDATE_FUNCTION_SMS, "", "See you at 8");
		assertEquals(1, events.size());
		// SmsManager rejects the empty number. The message is reported as a GameSMS event,
		// prefixed with "GameSMS:".
		assertEquals("GameSMS|GameSMS:Invalid destinationAddress", events.get(0));
	}

	@Test
	public void updatePageOpensTheUrl() {
		call(game, AS3Context.UPDATE_FUNCTION_INIT, "http://pays.gamestudio.example/update");
		Intent intent = shadowOf(app).getNextStartedActivity();
		// The intent names PayActivity by action, not by component. resolveActivity confirms that
		// the manifest maps that action to an activity.
		assertEquals("com.jalriria.PayActivity", intent.getAction());
		assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
		PayActivity page = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		// PayActivity's WebView is the only child of the content frame.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://pays.gamestudio.example/update", shadowOf(web).getLastLoadedUrl());
		assertEquals("[]", events.toString());
	}
}
