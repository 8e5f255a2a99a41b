/*
 * Drives the SDK's login, register, fast-register, Facebook, remembered-account, server-choice and
 * activation flows as a game would. Each flow starts from a XiXi extension call, then moves
 * through the screens the SDK starts, using SdkTestBase's next, tap and type. Outcomes are checked
 * through the LoginSucces, activationSucces and activationfail log tags, toasts, dialogs, saved
 * preferences and the server's own records. Each test begins from the fresh app and reset
 * singletons that SdkTestBase prepares.
 */
package com.elbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import com.belbezo.anejava.XiXiContext;
import com.elbelix.model.ElbeLix;
import com.elbelix.model.LoginHandler;
import com.elbelix.model.XiXiSQLiteManager;
import com.facebook.FacebookLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends SdkTestBase {
	/**
	 * A static counter, so successive newName calls append 0, 1, 2 and so on after the clock
	 * digits.
	 */
	private static int players = 0;

	private String newName() {
		// The string is built left to right. With nanoTime % 100000 = 12345 and players = 0, the
		// result is "player123450", and players becomes 1.
		return "player" + System.nanoTime() % 100000 + players++;
	}

	private RegisterActivity registerScreen() {
		// "7" is the server ID handed to the login function. Later login results echo it as
		// ServerID:7.
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		tap(next(GameEnterActivity.class), R.id.elbelix_first_default_but_register);
		return next(RegisterActivity.class);
	}

	/**
	 * Reads the message view of the most recently shown dialog. The register-screen tests use it
	 * to see which validation message appeared.
	 */
	private static String dialogMessage() {
		return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.com_elbelix_errormessage_dialog_txt_message)).getText().toString();
	}

	@Test
	public void loginReportsAccountServerAndSession() throws Exception {
		String result = logIn("demo", "demo123");
		// AccountID must be a positive integer with no leading zero, and SessionID must be one or
		// more word characters. The whole result is passed as the failure message, so a mismatch
		// shows what came back.
		assertTrue(result, result.matches("AccountName:demo,AccountID:[1-9]\\d*,ServerID:7,SessionID:\\w+"));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		GameloginActivity login = loginScreen("demo", "guess");
		tap(login, R.id.com_elbelix_login_btn_submit);
		// The server's answer comes back asynchronously, so the test idles the main looper until a
		// toast exists.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
		// A refused login logs no success and leaves the login screen open.
		assertTrue(logs("LoginSucces").isEmpty());
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerLogsTheNewAccountIn() throws Exception {
		String name = newName();
		RegisterActivity register = registerScreen();
		type(register, R.id.com_elbelix_register_edit_regusername, name);
		type(register, R.id.com_elbelix_register_edit_regpassword, "pw1");
		type(register, R.id.com_elbelix_register_edit_reregpassword, "pw1");
		tap(register, R.id.com_elbelix_register_btn_submit);
		// lastLog waits for the first LoginSucces entry, so registration must lead straight to a
		// login that reports the new name.
		assertTrue(lastLog("LoginSucces").startsWith("AccountName:" + name + ",AccountID:"));
		assertTrue(register.isFinishing());
	}

	@Test
	public void registerMistakesAreShownAndNothingIsSent() throws Exception {
		RegisterActivity register = registerScreen();
		tap(register, R.id.com_elbelix_register_btn_submit);
		// Each submit reports only the first failing check, in this order: username, then
		// password, then the re-entered password. Fixing one field moves the dialog on to the next
		// message.
		assertEquals(register.getString(R.string.com_elbelix_register_txt_regusernamemsg), dialogMessage());
		type(register, R.id.com_elbelix_register_edit_regusername, newName());
		tap(register, R.id.com_elbelix_register_btn_submit);
		assertEquals(register.getString(R.string.com_elbelix_register_txt_regpasswordmsg), dialogMessage());
		type(register, R.id.com_elbelix_register_edit_regpassword, "pw1");
		type(register, R.id.com_elbelix_register_edit_reregpassword, "pw2");
		tap(register, R.id.com_elbelix_register_btn_submit);
		assertEquals(register.getString(R.string.com_elbelix_register_txt_reregpasswordmsg), dialogMessage());
		// A condition that is already true runs exactly one looper idle, which flushes anything
		// queued before the test checks that nothing was logged.
		waitUntil(() -> true);
		assertTrue(logs("LoginSucces").isEmpty());
		assertFalse(register.isFinishing());
	}

	@Test
	public void errorDialogShowsTheMessageAndOkClosesIt() {
		RegisterActivity screen = registerScreen();
		// Calls ShowErrorMessage directly, without going through a register submit.
		screen.ShowErrorMessage("Something went wrong");
		assertEquals("Something went wrong", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.com_elbelix_errormessage_dialog_btn_ok).performClick();
		// After OK is clicked, the same dialog is no longer showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void fastRegisterShowsTheGeneratedAccountAndLogsIn() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		tap(next(GameEnterActivity.class), R.id.elbelix_first_default_but_fastregister);
		FastregisterActivity fast = next(FastregisterActivity.class);
		// The generated account name is filled in asynchronously, so the test waits until the
		// field is non-empty before reading it.
		waitUntil(() -> text(fast, R.id.com_elbelix_fastregister_edit_fastregusername).length() > 0);
		String account = text(fast, R.id.com_elbelix_fastregister_edit_fastregusername);
		assertEquals(fast.getString(R.string.com_elbelix_fastregister_txt_message), text(fast, R.id.com_elbelix_fastregister_TextView_message));
		tap(fast, R.id.com_elbelix_fastregister_btn_submit);
		assertTrue(lastLog("LoginSucces").startsWith("AccountName:" + account + ",AccountID:"));
	}

	@Test
	public void facebookLoginSignsInOrStaysWhenCancelled() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		GameEnterActivity enter = next(GameEnterActivity.class);
		tap(enter, R.id.elbelix_first_default_but_facebook);
		// The first tap happens with no signed-in user, since freshApp clears it. The entry screen
		// must stay open and start nothing.
		waitUntil(() -> true);
		assertFalse(enter.isFinishing());
		assertNull(shadowOf(app).peekNextStartedActivity());

		String fbUser = "fb" + System.nanoTime();
		// The nanoTime suffix gives each run a new Facebook user ID.
		FacebookLogin.setSignedInUser(new FacebookLogin.User(fbUser, "Ann", "ann@example.com", "female"));
		tap(enter, R.id.elbelix_first_default_but_facebook);
		// The SDK reports a Facebook account under the user ID prefixed with "fb_".
		assertTrue(lastLog("LoginSucces").matches("AccountName:fb_" + fbUser + ",AccountID:[1-9]\\d*,ServerID:7,SessionID:\\w+"));
		assertTrue(enter.isFinishing());
	}

	@Test
	public void returningPlayerLogsInWithTheRememberedAccount() throws Exception {
		// The first login stores the account. The second login call, for server 8, then finishes
		// the entry screen at once and opens the logged-in screen.
		logIn("demo", "demo123");
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "8");
		assertTrue(next(GameEnterActivity.class).isFinishing());
		GameloginedActivity logined = next(GameloginedActivity.class);
		assertEquals("demo", text(logined, R.id.com_elbelix_gamelogin_select_txt_account));
		tap(logined, R.id.elbelix_gamelogin_select_btn_login);
		// Waits for two entries: one from logIn and one from this login.
		waitUntil(() -> logs("LoginSucces").size() == 2);
		assertTrue(lastLog("LoginSucces").startsWith("AccountName:demo,AccountID:"));
		assertTrue(lastLog("LoginSucces").contains(",ServerID:8,"));
	}

	@Test
	public void refusedReturningLoginGoesToTheLoginScreenFilledIn() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		// The remembered credentials are saved after the login call but before next builds the
		// entry screen, so the entry screen already sees a remembered account. The server refuses
		// the stored password.
		new XiXiSQLiteManager().saveUserInfo("demo", "oldpassword");
		assertTrue(next(GameEnterActivity.class).isFinishing());
		tap(next(GameloginedActivity.class), R.id.elbelix_gamelogin_select_btn_login);
		// After the refusal, the SDK starts the login screen with both fields prefilled.
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		GameloginActivity login = next(GameloginActivity.class);
		assertEquals("demo", text(login, R.id.com_elbelix_login_edit_logusername));
		assertEquals("oldpassword", text(login, R.id.com_elbelix_login_edit_logpassword));
		assertTrue(logs("LoginSucces").isEmpty());
	}

	@Test
	public void chosenServerIsTheOneTheNextLoginReports() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		next(GameEnterActivity.class);
		ElbeLix.getInstance().ToServerList();
		ServerlistActivity list = next(ServerlistActivity.class);
		GridView grid = (GridView) list.findViewById(R.id.com_elbelix_serverlist_gridview_serverlist);
		waitUntil(() -> grid.getAdapter() != null);
		// The server offers three servers. Clicking the item at position 1 stores "2" under
		// "serverid" in the "elbelix_userinfo" preferences.
		assertEquals(3, grid.getAdapter().getCount());
		View item = grid.getAdapter().getView(1, null, grid);
		item.findViewById(R.id.com_elbelix_serverlist_gridview_serverlist_item_btn_servername).performClick();
		assertEquals("2", app.getSharedPreferences("elbelix_userinfo", Context.MODE_PRIVATE).getString("serverid", null));

		// Choosing a server starts the entry screen again.
		tap(next(GameEnterActivity.class), R.id.elbelix_first_default_but_login);
		GameloginActivity login = next(GameloginActivity.class);
		type(login, R.id.com_elbelix_login_edit_logusername, "demo");
		type(login, R.id.com_elbelix_login_edit_logpassword, "demo123");
		tap(login, R.id.com_elbelix_login_btn_submit);
		// The login reports server 2, the one just chosen, not the 7 passed to the login function.
		assertTrue(lastLog("LoginSucces").contains(",ServerID:2,"));
	}

	@Test
	public void accountActivationCallsBackAfterTheServerChecksTheSession() throws Exception {
		String login = logIn("demo", "demo123");
		callXiXi(XiXiContext.XIXI_FUNCTION_ACCOUNTLOGIN, "9");
		String result = lastLog("activationSucces");
		assertTrue(result.contains(",ServerID:9,"));
		// Keeps only the digits between "AccountID:" and the next comma. For
		// "AccountName:demo,AccountID:42,..." this gives "42".
		String accountId = login.replaceAll(".*AccountID:(\\d+),.*", "$1");
		// The server records the activation for that account on server 9.
		assertTrue(server.isActive(accountId, "9"));
	}

	@Test
	public void activationThatTheServerRefusesOrThatGetsNoAnswerReportsFailure() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_ACCOUNTLOGIN, "9");
		// No player has logged in during this test, so the first activation fails. lastLog waits
		// until that failure is logged.
		lastLog("activationfail");
		// With no active network, the second call must fail as well, giving two failures in all.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		callXiXi(XiXiContext.XIXI_FUNCTION_ACCOUNTLOGIN, "9");
		waitUntil(() -> logs("activationfail").size() == 2);
		assertTrue(logs("activationSucces").isEmpty());
	}

	@Test
	public void loginFromAClosingScreenOrWithNoScreenStillCompletes() throws Exception {
		// The screen is finished before submit is tapped, and the login must still log success.
		GameloginActivity login = loginScreen("demo", "demo123");
		login.finish();
		tap(login, R.id.com_elbelix_login_btn_submit);
		assertTrue(lastLog("LoginSucces").startsWith("AccountName:demo,"));

		// BaseInfo is called directly with the Application as its context. The test then expects
		// it to start TopupActivity.
		LoginHandler.getInstance().BaseInfo(app, false, null, app, 4, "Loading...", null);
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		next(TopupActivity.class);
	}
}
