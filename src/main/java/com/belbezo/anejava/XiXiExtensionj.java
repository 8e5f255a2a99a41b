/*
 * Entry point of the native extension: each createContext call returns a new XiXiContext whatever
 * contextType is, and log writes to logcat only in debug builds.
 */
package com.belbezo.anejava;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 执行入口，用来创建XiXi SDK的 AS3 call Context.
 */
public class XiXiExtensionj implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new XiXiContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

	public static void log(String tag, String text) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, text);
		}
	}
}
