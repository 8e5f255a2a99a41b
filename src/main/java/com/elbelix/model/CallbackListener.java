/*
 * Declares two callback interfaces: one receives a LoginInfo, the other a Boolean.
 */
package com.elbelix.model;

public class CallbackListener {
	public interface LoginCallback {
		void onComplete(LoginInfo logininfo);
	}

	public interface TopupCallback {
		void onComplete(Boolean bool);
	}
}
