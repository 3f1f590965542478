package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREInvalidObjectException: the value is no longer valid.
 */
public class FREInvalidObjectException extends Exception {
}
