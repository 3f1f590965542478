package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREObject: an ActionScript value handed to a function,
 * here a String or an int. Reading it as the other type throws FRETypeMismatchException.
 */
public class FREObject {
	private final Object value;

	public FREObject(String value) {
		this.value = value;
	}

	public FREObject(int value) {
		this.value = value;
	}

	/**
	 * Never throws invalid-object or wrong-thread, unlike AIR.
	 */
	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		if (!(value instanceof String)) {
			throw new FRETypeMismatchException();
		}
		return (String) value;
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		if (!(value instanceof Integer)) {
			throw new FRETypeMismatchException();
		}
		return (Integer) value;
	}
}
