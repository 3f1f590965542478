package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FRETypeMismatchException: the value is not of the type asked for.
 */
public class FRETypeMismatchException extends Exception {
}
