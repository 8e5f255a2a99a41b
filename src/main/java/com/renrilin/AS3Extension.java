/*
 * The AIR runtime calls this entry point for the extension. Every context type gets a new
 * AS3Context, and initialize and dispose do nothing.
 */
package com.renrilin;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 执行入口，用来创建AS3 call Context.
 */
public class AS3Extension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new AS3Context();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
