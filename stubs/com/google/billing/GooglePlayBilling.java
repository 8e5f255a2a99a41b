// Stand-in for Google Play billing, a billing service that is not rebuilt here: it answers
// unpaid unless a test's own call has set it to pay.
package com.google.billing;

import android.app.Activity;

import java.util.UUID;

public class GooglePlayBilling {
	/** What a payment gives back. */
	public static class Purchase {
		public String orderId;
		public String token;
		public String packageName;
		public long purchaseTime;
		public String payload;
		public int purchaseState;
	}

	private static boolean pays = false;

	/** For tests only: whether the next purchases are paid. */
	public static void setPays(boolean paid) {
		pays = paid;
	}

	/** Buys one sku; null when the purchase is not paid. */
	public static Purchase buy(Activity activity, String sku, String payload) {
		if (!pays) {
			return null;
		}
		Purchase purchase = new Purchase();
		purchase.orderId = "GPA." + UUID.randomUUID();
		purchase.token = UUID.randomUUID().toString();
		purchase.packageName = activity.getPackageName();
		purchase.purchaseTime = System.currentTimeMillis();
		purchase.payload = payload;
		purchase.purchaseState = 0;
		return purchase;
	}
}
