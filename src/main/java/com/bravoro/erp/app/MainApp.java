/*
 * Sets up the app when it starts, but only inside the app's own process. It saves itself as the
 * global instance, then starts the third-party frameworks: Bugly/Beta upgrade checks and crash
 * reporting, toasts, the crash handler, Umeng analytics session timing, Fresco image loading and
 * the LitePal database. attachBaseContext installs MultiDex before onCreate runs, and the Beta
 * fields are set before Bugly.init reads them.
 */
package com.bravoro.erp.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.bravoro.erp.app.manager.CrashHandler;
import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.util.ComponentUtils;
import com.bravoro.erp.util.Toaster;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

public class MainApp extends LitePalApplication {
    private static MainApp sMainApp;
    private static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    public static MainApp getInstance() {
        return sMainApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();

       // Other processes of the app skip all setup, so getInstance stays null inside them.
       if (ComponentUtils.isMyAppProcess(this)) {
            sMainApp = this;
            initBugly();
            initFrames();

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 升级组件设置
     */
    private void initBugly() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // 10 * 1000 gives an upgrade-check period of 10000.
        Beta.upgradeCheckPeriod = 10 * 1000;
    }

    /**
     * 初始化各框架
     */
    private void initFrames() {

        Toaster.init();
        CrashHandler.init();
        // The third argument is Bugly's debug flag. The literal compare is always true, so false
        // is passed.
        Bugly.init(getApplicationContext(), BUGLY_APPID, !"release".equals("release"));

        //设置session延迟时间
        MobclickAgent.setSessionContinueMillis(Constants.SESSION_CONTINUE_MILLIS);
        UILController.init();

        // Downsampling lets Fresco decode large images at a reduced size.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build();
        //Fresco初始化
        Fresco.initialize(this, config);
        //LitePal初始化
        LitePal.initialize(this);
        // Opens the database now, so its tables are created at startup instead of on the first
        // query.
        LitePal.getDatabase();

    }
}
