/*
 * Prints the fixed version string "2.3.0" to standard output when run.
 */
package air.com.permay.ihome;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("2.3.0");
	}

}
