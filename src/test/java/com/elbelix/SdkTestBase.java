/*
 * Base class for the Robolectric SDK tests. freshApp starts the local game server once per run and
 * points HTTPS traffic at it. Before every test it resets the SDK's singletons and the payment and
 * Facebook switches. The helpers play the AIR host: callXiXi invokes an extension function, next
 * takes and builds the screen the SDK started, and tap, type and text work on views. waitUntil,
 * logs and lastLog wait for and read the ANE's log output, while loginScreen and logIn chain these
 * into a login.
 */
package com.elbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belbezo.anejava.XiXiContext;
import com.belbezo.anejava.XiXiExtensionj;
import com.elbelix.model.ElbeLix;
import com.elbelix.model.FacebookUserInfo;
import com.elbelix.model.GraphObject;
import com.elbelix.model.LoginHandler;
import com.elbelix.model.LoginInfo;
import com.elbelix.model.OrderInfo;
import com.elbelix.model.PostUtility;
import com.elbelix.model.XiXiUser;
import com.facebook.FacebookLogin;
import com.google.billing.GooglePlayBilling;
import com.paypal.PayPalCheckout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.GameStudioServer;

/** Runs the SDK as a game would, against the game studio server replacement, one fresh app a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	/**
	 * Static, so one server serves every test in the process. Its orders and activations carry
	 * over between tests.
	 */
	protected static GameStudioServer server;
	protected Application app;

	@Before
	public void freshApp() throws Exception {
		if (server == null) {
			// Runs only once per run, the first time this is reached. The proxy port is read back
			// from server.port() rather than taken from the 0 passed to start.
			server = GameStudioServer.start(0, Paths.get("stubs/server/gamestudio-data.txt"));
			// These standard JVM properties send the SDK's HTTPS requests through the local
			// server.
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(server.port()));
			// The trust store lets TLS connections through that server pass certificate checks.
			System.setProperty("javax.net.ssl.trustStore", "stubs/server/gamestudio.p12");
			System.setProperty("javax.net.ssl.trustStorePassword", "gamestudio");
		}
		// Reset on every test because payPalIsOfferedOnlyWhileTheServerShowsIt turns PayPal off.
		server.setPayPalShown(true);
		app = RuntimeEnvironment.getApplication();
		// the SDK's singletons live as long as the app's process: a new process has none
		for (Class<?> c : new Class<?>[] {ElbeLix.class, LoginHandler.class, LoginInfo.class, XiXiUser.class, GraphObject.class,
				FacebookUserInfo.class, PostUtility.class, OrderInfo.class}) {
			for (Field f : c.getDeclaredFields()) {
				// && binds tighter than ||. A field is cleared if it is static and either has the
				// class's own type, or is one of OrderInfo's static String fields.
				if (Modifier.isStatic(f.getModifiers()) && (f.getType() == c || c == OrderInfo.class && f.getType() == String.class)) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		// getInstance builds a new OrderInfo here, because its instance was just cleared.
		OrderInfo.getInstance().setDoAction(0);
		// Both payment libraries refuse and no Facebook user is signed in, unless a test opts in.
		GooglePlayBilling.setPays(false);
		PayPalCheckout.setPays(false);
		FacebookLogin.setSignedInUser(null);
	}

	/** Plays AIR: the XiXi extension's function called from the game's activity. */
	protected void callXiXi(String function, String... args) {
		// Each call gets a new context and a newly created host activity. No status listener is
		// given, so results are read from logs.
		FREContext context = new XiXiExtensionj().createContext("");
		// setup() takes the activity through create, start and resume.
		context.setHost(Robolectric.buildActivity(Activity.class).setup().get(), null);
		FREObject[] params = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			params[i] = FREObject.newObject(args[i]);
		}
		context.getFunctions().get(function).call(context, params);
	}

	/** The screen the SDK started last, opened as Android would. */
	protected <T extends Activity> T next(Class<T> screen) {
		// getNextStartedActivity removes the intent from the queue, so each started screen is
		// taken once, in start order.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built from the SDK's own intent, so its extras reach onCreate.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about 10 seconds, before failing. Each round idles the main
		// looper so callbacks posted by background work can run.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	protected static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** What the ANE's callbacks logged under a tag, oldest first. */
	protected static List<ShadowLog.LogItem> logs(String tag) {
		return ShadowLog.getLogsForTag(tag);
	}

	protected String lastLog(String tag) throws InterruptedException {
		waitUntil(() -> !logs(tag).isEmpty());
		// Returns the newest message under the tag.
		return logs(tag).get(logs(tag).size() - 1).msg;
	}

	/** The login screen reached from the XiXi login function's entry screen, filled in. */
	protected GameloginActivity loginScreen(String account, String password) {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		tap(next(GameEnterActivity.class), R.id.elbelix_first_default_but_login);
		GameloginActivity login = next(GameloginActivity.class);
		type(login, R.id.com_elbelix_login_edit_logusername, account);
		type(login, R.id.com_elbelix_login_edit_logpassword, password);
		return login;
	}

	/** A player logs in from the XiXi login function's entry screen. */
	protected String logIn(String account, String password) throws InterruptedException {
		// Returns the LoginSucces message for this login.
		tap(loginScreen(account, password), R.id.com_elbelix_login_btn_submit);
		return lastLog("LoginSucces");
	}
}
