/*
 * Launch screen that clears a stored session cookie, asks the server for a fresh one through
 * LaunchLogic, and then routes the user. A successful LaunchEvent reads the AIsLogin cookie and
 * starts a 100 ms timer whose finish opens the next screen and closes this one; a failed one goes
 * straight to LoginActivity.
 */
package com.bravoro.erp.workspace.launch;

import android.os.CountDownTimer;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.activity.MainActivity;
import com.bravoro.erp.util.StatusBarUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.driver.delivery.DeliveryActivityNew;
import com.bravoro.erp.workspace.launch.model.LaunchEvent;
import com.bravoro.erp.workspace.login.LoginActivity;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LaunchActivity extends BaseActivity {

    private final String ISLOGIN = "0";
    private String isLogin=null;
    CountDownTimer timer = new CountDownTimer(100, 100) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Routing by the AIsLogin value: "0" opens LoginActivity, "1" opens
            // DeliveryActivityNew, and other values go to MainActivity.
            if(StringUtils.isEquals(isLogin,ISLOGIN))
            {
                 simpleStartActivity(LoginActivity.class);
            }
            else if("1".equals(isLogin))
            {
                simpleStartActivity(DeliveryActivityNew.class);
            }
            else {
                 simpleStartActivity(MainActivity.class);
            }
            // Finishing removes the launch screen so pressing back does not return to it.
            finish();
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData() {
        super.initData();
        //透明状态栏
        StatusBarUtils.setTranslucent(this);
        // Removes each stored cookie carrying the session-id name checked below.
        PersistentCookieStore mCookieStore= new PersistentCookieStore(this);
        List<Cookie> cookies = mCookieStore.getCookies();
        for (Cookie cookie:cookies) {
            if (cookie.getName().equals("ASP.NET_SessionId")){
                mCookieStore.deleteCookie(cookie);
            }
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        LaunchLogic launchLogic = new LaunchLogic(this);
        launchLogic.launch();

    }

    @Subscribe
    public void onEventMainThread(LaunchEvent event) {
        if (event.isSuccess()) {
            PersistentCookieStore mCookieStore= new PersistentCookieStore(this);
            List<Cookie> cookies = mCookieStore.getCookies();
            // If several cookies carry this name, the last one read wins; with none, isLogin stays
            // null.
            for (Cookie cookie:cookies) {
                if (cookie.getName().equals("AIsLogin")){
                   isLogin=cookie.getValue();
                }
            }

            timer.start();
        } else {

            simpleStartActivity(LoginActivity.class, true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening a screen after this activity is gone.
        timer.cancel();
    }
}
