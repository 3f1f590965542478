package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREExtension: the entry point that the runtime loads
 * from a native extension. The runtime itself can't be had here.
 */
public interface FREExtension {

	public FREContext createContext(String context);

	public void dispose();

	public void initialize();
}
