/*
 * Contract for the login logic that LoginPresenter drives: phone checks, resend countdown, login,
 * logout and code requests, back-press timing and keyboard hiding.
 */
package com.bravoro.erp.workspace.login.model.impl;

import android.widget.Button;

public interface ILoginLogic {

    boolean checkPhoneNumber(String phoneNumber);

    void countDown(Button btnVerification);

    void login(String cellPhone, String md5Pwd, String autoLogin);

    void logout();

    void getVerificationCode(String cellPhone);

    void sysLogin(String userID, String md5Pwd, String userName, String autoLogin);

    long handleBackPress(long lastPressTime);

    void hideSoftInput();
}
