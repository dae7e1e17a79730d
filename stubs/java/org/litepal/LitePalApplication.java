// Stand-in for the LitePal 1.x library (not served by any registry): only the members this app calls.
package org.litepal;

import android.app.Application;

/** An Application that makes LitePal ready as soon as the app starts. */
public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
