/*
 * Covers the pay flow. The game's pay function opens the top-up screen, an amount button opens the
 * channel screen, and picking Google Play or PayPal ends with a "true" or "false" PayResult log.
 * The server's order records are checked alongside. Whether a payment succeeds is set per test
 * through GooglePlayBilling.setPays and PayPalCheckout.setPays. Whether PayPal is offered depends
 * on server.setPayPalShown. The last test starts top-up from the SDK itself, which requires a
 * login first and reports success by toast instead.
 */
package com.elbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belbezo.anejava.XiXiContext;
import com.elbelix.model.ElbeLix;
import com.google.billing.GooglePlayBilling;
import com.paypal.PayPalCheckout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.GameStudioServer;

public class TopupTest extends SdkTestBase {
	/** The game's pay function, with a logged-in player, up to the channel screen once it knows whether PayPal is on. */
	private ChannelActivity channelScreen(int skuButton) throws InterruptedException {
		// Calls the pay function with the arguments "7", "Hero" and "60".
		callXiXi(XiXiContext.XIXI_FUNCTION_PAY, "7", "Hero", "60");
		TopupActivity topup = next(TopupActivity.class);
		tap(topup, skuButton);
		ChannelActivity channel = next(ChannelActivity.class);
		// The PayPal option turns visible only after the server answers, so a visible option means
		// the channel screen is ready.
		waitUntil(() -> channel.findViewById(R.id.com_elbelix_channel_radiobtn_paypal).getVisibility() == View.VISIBLE);
		return channel;
	}

	private GameStudioServer.Order lastOrder() {
		GameStudioServer.Order last = null;
		// Takes the last value in the map's iteration order as the latest order.
		for (GameStudioServer.Order order : server.orders().values()) {
			last = order;
		}
		return last;
	}

	@Test
	public void googlePlayTopupEndsTrueWithTheOrderOnTheServer() throws Exception {
		logIn("demo", "demo123");
		ChannelActivity channel = channelScreen(R.id.com_elbelix_tupup_btn_buysku300);
		GooglePlayBilling.setPays(true);
		tap(channel, R.id.com_elbelix_channel_radiobtn_googlebilling);
		next(SelectTopupChannelActivity.class);
		assertEquals("true", lastLog("PayResult"));
		GameStudioServer.Order order = lastOrder();
		// Channel, item, account and state are compared as one string, so a mismatch shows all
		// four.
		assertEquals("google 300 demo paid", order.channel + " " + order.item + " " + order.account + " " + order.state);
	}

	@Test
	public void payPalTopupEndsTrueWithTheOrderPaid() throws Exception {
		logIn("demo", "demo123");
		ChannelActivity channel = channelScreen(R.id.com_elbelix_tupup_btn_buysku600);
		PayPalCheckout.setPays(true);
		tap(channel, R.id.com_elbelix_channel_radiobtn_paypal);
		next(TopupPaypalActivity.class);
		assertEquals("true", lastLog("PayResult"));
		GameStudioServer.Order order = lastOrder();
		assertEquals("paypal 600 demo paid", order.channel + " " + order.item + " " + order.account + " " + order.state);
	}

	@Test
	public void unpaidBackAndCloseEndFalse() throws Exception {
		logIn("demo", "demo123");
		callXiXi(XiXiContext.XIXI_FUNCTION_PAY, "7", "Hero", "60");
		// Closing the top-up screen logs the first "false".
		tap(next(TopupActivity.class), R.id.com_elbelix_topup_btn_close);
		tap(channelScreen(R.id.com_elbelix_tupup_btn_buysku60), R.id.com_elbelix_channel_btn_back);
		// Backing out logs the second "false". Google Play with setPays(false) logs the third.
		tap(channelScreen(R.id.com_elbelix_tupup_btn_buysku60), R.id.com_elbelix_channel_radiobtn_googlebilling);
		next(SelectTopupChannelActivity.class);
		assertEquals(3, logs("PayResult").size());
		// The order count is taken before the PayPal attempt, so the check below sees exactly one
		// new order.
		int orders = server.orders().size();
		tap(channelScreen(R.id.com_elbelix_tupup_btn_buysku60), R.id.com_elbelix_channel_radiobtn_paypal);
		next(TopupPaypalActivity.class);
		waitUntil(() -> logs("PayResult").size() == 4);
		for (int i = 0; i < 4; i++) {
			assertEquals("false", logs("PayResult").get(i).msg);
		}
		// An unpaid PayPal attempt still leaves one new order on the server, in the "pending"
		// state.
		assertEquals(orders + 1, server.orders().size());
		assertEquals("pending", lastOrder().state);
	}

	@Test
	public void payPalIsOfferedOnlyWhileTheServerShowsIt() throws Exception {
		logIn("demo", "demo123");
		server.setPayPalShown(false);
		callXiXi(XiXiContext.XIXI_FUNCTION_PAY, "7", "Hero", "60");
		tap(next(TopupActivity.class), R.id.com_elbelix_tupup_btn_buysku60);
		ChannelActivity channel = next(ChannelActivity.class);
		// Runs a fixed 50 rounds, about one second, because the expected result is that nothing
		// becomes visible, so there is no change to wait for.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(View.GONE, channel.findViewById(R.id.com_elbelix_channel_radiobtn_paypal).getVisibility());
	}

	@Test
	public void sdkTopupLogsInFirstThenComesBack() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		next(GameEnterActivity.class);
		// With no player logged in, top-up starts its own screen and then the login screen.
		ElbeLix.getInstance().ToTopup();
		next(TopupActivity.class);
		GameloginActivity login = next(GameloginActivity.class);
		type(login, R.id.com_elbelix_login_edit_logusername, "demo");
		type(login, R.id.com_elbelix_login_edit_logpassword, "demo123");
		tap(login, R.id.com_elbelix_login_btn_submit);
		// After this login, the SDK returns to the top-up screen instead of logging LoginSucces.
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		TopupActivity topup = next(TopupActivity.class);
		assertEquals("demo", text(topup, R.id.com_elbelix_topup_txt_username));
		// The server name field shows "7", the server ID given to the login function.
		assertEquals("7", text(topup, R.id.com_elbelix_topup_txt_servername));
		assertEquals(0, logs("LoginSucces").size());

		tap(topup, R.id.com_elbelix_tupup_btn_buysku1200);
		ChannelActivity channel = next(ChannelActivity.class);
		waitUntil(() -> channel.findViewById(R.id.com_elbelix_channel_radiobtn_paypal).getVisibility() == View.VISIBLE);
		GooglePlayBilling.setPays(true);
		tap(channel, R.id.com_elbelix_channel_radiobtn_googlebilling);
		next(SelectTopupChannelActivity.class);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// A top-up started from the SDK reports success by toast and starts no further screen.
		assertEquals("Top-up succeeded", ShadowToast.getTextOfLatestToast());
		assertEquals("1200", lastOrder().item);
		assertNull(shadowOf(app).peekNextStartedActivity());
	}
}
