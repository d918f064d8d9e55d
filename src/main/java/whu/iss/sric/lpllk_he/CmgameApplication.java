/*
 * Loads the native library megjb once, when the application process starts.
 */
package whu.iss.sric.lpllk_he;

import android.app.Application;

public class CmgameApplication extends Application {
	public void onCreate() {
		// 加载megjb库
		System.loadLibrary("megjb");
	}
}
