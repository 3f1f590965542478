package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREWrongThreadException: the value is used off the runtime's thread.
 */
public class FREWrongThreadException extends Exception {
}
