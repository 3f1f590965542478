package air.com.permay.ihome;

import android.app.Activity;

/**
 * Stand-in for AppEntry, the entry activity that AIR's packager generates in the app's package
 * and that the notifications open. It is a plain Activity here.
 */
public class AppEntry extends Activity {
}
