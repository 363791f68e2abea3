/*
 * Application subclass whose startup only runs the default Application initialization.
 */
package mm.gc.snsgm.gogolink.yyh;

import android.app.Application;

public class GoGoLinkApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
