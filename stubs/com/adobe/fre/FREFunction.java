package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREFunction: a function that the runtime calls by name
 * when the app's ActionScript calls it on the extension's context.
 */
public interface FREFunction {

	public FREObject call(FREContext context, FREObject[] args);
}
