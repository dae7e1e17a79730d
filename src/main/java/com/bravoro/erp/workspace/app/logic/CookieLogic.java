/*
 * Reads the cookies that the async-http PersistentCookieStore saved and keeps those whose domain
 * exactly equals one fixed API domain. It uses them to detect a forced logout or a login-state
 * change, and to copy them into the WebView cookie store. verifyLogout looks for the two kick-out
 * cookie names. verifyLoginStatus compares the AIsLogin cookie with MemoryData's flag. Both
 * methods update the "isLogin" preference and memory, and on logout they show a toast and restart
 * LoginActivity on a cleared task. The two checks are synchronized on the instance, so they do not
 * interleave.
 */
package com.bravoro.erp.workspace.app.logic;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.util.ComponentUtils;
import com.bravoro.erp.util.PreferencesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.app.event.LoginChangeEvent;
import com.bravoro.erp.workspace.login.LoginActivity;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

public class CookieLogic extends BaseLogic {

    private static final String COOKIE_NAME_IS_LOGIN = "AIsLogin";
    /**
     * AIsLogin values DRIVERLOGIN ("1") and SYSLOGIN ("2") count as logged in; any other value
     * counts as logged out.
     */
    private static final String SYSLOGIN = "2";

    private static final boolean COOKIE_LOGIN = true;
    private static final boolean COOKIE_UNLOGIN = false;
    private static final String DRIVERLOGIN = "1";
    /**
     * For these two names only the presence of the cookie matters; its value is never checked.
     */
    private static final String DRIVER_LOGOUT = "IAAPIOnlyLoginInError";
    private static final String PURCHASE_LOGOUT = "IASAPIOnlyLoginInError";

    public CookieLogic(Context context) {
        super(context);
    }

    public List<Cookie> getLocalCookies() {
        // A new store is built on each call and reads the persisted cookies for mContext.
        PersistentCookieStore mCookieStore = new PersistentCookieStore(mContext);
        List<Cookie> cookies = mCookieStore.getCookies();
        List<Cookie> legalCookies = new ArrayList<Cookie>();
        for (Cookie cookie : cookies) {
            // This is an exact string match, so a cookie whose domain is stored with a leading dot
            // or as a subdomain is excluded.
            if ("api.erp.example".equals(cookie.getDomain())) {
                legalCookies.add(cookie);
            }
        }
        return legalCookies;
    }

    public synchronized boolean verifyLogout() {
        List<Cookie> localCookies = getLocalCookies();
        boolean returnValue = false;
        for (Cookie cookie : localCookies) {
            // The loop keeps going after a match, so if both kick-out cookies are present the
            // toast and the LoginActivity restart each run twice.
            if (cookie.getName().equals(DRIVER_LOGOUT) || cookie.getName().equals(PURCHASE_LOGOUT)) {
                PreferencesUtils.putBoolean("isLogin", COOKIE_UNLOGIN);
                MemoryData.setIsLogin(COOKIE_UNLOGIN);
                Toast.makeText(mContext, "您的账号已经在别处登录，请重新登录", Toast.LENGTH_SHORT).show();
                returnValue = true;
                ComponentUtils.clearTaskStartActivity(LoginActivity.class);
            }
        }
        return returnValue;
    }

    public synchronized boolean verifyLoginStatus(String errorCode) {
        // Starting from the in-memory value means that with no AIsLogin cookie nothing changes and
        // the method returns false.
        boolean memoryIsLogin = MemoryData.isLogin();
        boolean latestIsLogin = memoryIsLogin;
        boolean returnValue = false;
        List<Cookie> localCookies = getLocalCookies();
        for (Cookie cookie : localCookies) {
            // If several AIsLogin cookies match, the last one in the list decides.
            if (cookie.getName().equals(COOKIE_NAME_IS_LOGIN)) {
                if (StringUtils.isEquals(DRIVERLOGIN, cookie.getValue()) || StringUtils.isEquals(SYSLOGIN, cookie.getValue())) {
                    latestIsLogin = COOKIE_LOGIN;
                } else {
                    latestIsLogin = COOKIE_UNLOGIN;
                }
            }
        }
        // Only a change acts. Going to logged in just persists true and returns false. Going to
        // logged out persists false, shows a toast, restarts LoginActivity and returns true.
        if (memoryIsLogin != latestIsLogin) {
            LoginChangeEvent.Status status = latestIsLogin ? LoginChangeEvent.Status.Login : LoginChangeEvent.Status.Logout;
            if (LoginChangeEvent.Status.Login == status) {
                PreferencesUtils.putBoolean("isLogin", COOKIE_LOGIN);
            } else {
                PreferencesUtils.putBoolean("isLogin", COOKIE_UNLOGIN);
                returnValue = true;
                // Only on this logout path errorCode must be non-null; "0" gives the
                // logout-success toast and any other value gives the dropped-connection toast.
                if (errorCode.equals("0")) {
                    Toast.makeText(mContext, "退出登录成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "您已掉线，请重新登录", Toast.LENGTH_SHORT).show();
                }
                ComponentUtils.clearTaskStartActivity(LoginActivity.class);
            }
            // Memory is updated after the preference in both directions, so a later call sees no
            // change and does nothing.
            MemoryData.setIsLogin(latestIsLogin);
        }
        return returnValue;
    }

    public void syncCookiesToWebView(String url) {
        List<Cookie> localCookies = getLocalCookies();
        if (localCookies != null) {
            CookieSyncManager.createInstance(mContext);
            CookieManager cookieManager = CookieManager.getInstance();
            // All WebView cookies are wiped, not only those of this domain, so afterwards the
            // WebView holds only the filtered cookies.
            cookieManager.removeAllCookie();
            for (Cookie cookie : localCookies) {
                if ("api.erp.example".equals(cookie.getDomain())) {
                    // Only the name and value are written, with path "/"; they are set against the
                    // given url, so they apply to that url's host rather than the cookie's own
                    // domain.
                    String cookieString = cookie.getName() + "=" + cookie.getValue() + "; path=/";
                    cookieManager.setCookie(url, cookieString);
                }
            }
            // Flushes the cookies set above to WebView's storage.
            CookieSyncManager.getInstance().sync();
        }
    }
}
