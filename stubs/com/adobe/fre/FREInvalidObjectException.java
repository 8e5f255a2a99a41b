// Stand-in for Adobe AIR's Java API (FlashRuntimeExtensions), which no registry serves:
// only the members this project calls, plus what the host (README's example) needs to play AIR.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
	public FREInvalidObjectException(String message) {
		super(message);
	}
}
