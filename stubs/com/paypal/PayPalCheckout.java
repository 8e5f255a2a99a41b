// Stand-in for PayPal's checkout, a billing service that is not rebuilt here: it answers unpaid
// unless a test's own call has set it to pay.
package com.paypal;

import java.util.UUID;

public class PayPalCheckout {
	private static boolean pays = false;

	/** For tests only: whether the next payments are approved. */
	public static void setPays(boolean paid) {
		pays = paid;
	}

	/** Pays an invoice; the payment's result text, or null when it is not paid. */
	public static String pay(String invoiceNumber, String amount) {
		if (!pays) {
			return null;
		}
		return "{\"id\":\"PAY-" + UUID.randomUUID() + "\",\"state\":\"approved\",\"invoice_number\":\""
				+ invoiceNumber + "\",\"amount\":\"" + amount + "\"}";
	}
}
