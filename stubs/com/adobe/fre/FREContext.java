// Stand-in for Adobe AIR's Java API (FlashRuntimeExtensions), which no registry serves:
// only the members this project calls, plus what the host (README's example) needs to play AIR.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	/** The host's side of a status event: AIR hands it to the ActionScript listeners. */
	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private Activity activity;
	private StatusEventListener listener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Called by the host when it creates the context: its app activity and where events go. */
	public void setHost(Activity activity, StatusEventListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		listener.onStatusEvent(code, level);
	}
}
