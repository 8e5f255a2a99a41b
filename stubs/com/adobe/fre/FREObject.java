// Stand-in for Adobe AIR's Java API (FlashRuntimeExtensions), which no registry serves:
// only the members this project calls, plus what the host (README's example) needs to play AIR.
package com.adobe.fre;

public class FREObject {
	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	/** How the host hands an ActionScript String to a function. */
	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException, IllegalStateException {
		if (value == null) {
			throw new FREInvalidObjectException("null object");
		}
		return value;
	}
}
