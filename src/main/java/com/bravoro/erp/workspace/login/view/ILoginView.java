/*
 * Declares what a login screen must provide: the entered user ID, name, password, phone and
 * verification values, error and message display, login-mode switching, a last-press time it
 * stores, and ways to close or clear itself.
 */
package com.bravoro.erp.workspace.login.view;

import android.view.View;
import android.widget.TextView;

public interface ILoginView {
    String getTvUserId();
    String getTvUserName();
    String getTvPwd();
    String getTvVerifyCode();
    String getTvVerifySync();
    void setTvVerifySync(String text);
    String getTvCellPhone();
    String getLoginType();
    TextView getErrorTextView();
    String getSysLoginType();
    View getVerifyView();
    void changeLoginMode(int i);
    void jumpToMainActivity(String token);
    void isChecked();
    long getLastPressTime();
    void setLastPressTime(long lastPressTime);
    void showFailedError(TextView errorTextView, int totalNum);
    void showMsg(String msg);
    void finishSelf();
    void clear();
}
