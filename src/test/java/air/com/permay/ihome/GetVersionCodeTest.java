/*
 * Checks that GetVersionCode.main prints the app's versionName. It swaps stdout for a buffer
 * around the call and restores it in finally. The trimmed output must then equal the version the
 * package manager reports, which is pinned to 2.3.0.
 */
package air.com.permay.ihome;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetVersionCodeTest {

	@Test
	public void printsTheAppsVersion() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		Context app = RuntimeEnvironment.getApplication();
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals("2.3.0", version);
		assertEquals(version, printed.toString().trim());
	}
}
