/*
 * Builds the HTTP requests for the account endpoints. The constructor picks the URL from a
 * request-type constant, and a matching setter then adds that endpoint's fields to the base
 * parameters from CommonRequest. Callers must pair each type with its setter, because nothing here
 * checks that they match.
 */
package com.bravoro.erp.workspace.login.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 封装登录相关请求参数
 */

public class LoginRequest extends CommonRequest {

    /**
     * Request-type codes are read only by the constructor's switch, and each selects one endpoint.
     */
    public static final int LOGIN = 1;
    public static final int VERIFY = 2;
    public static final int LOGOUT = 3;
    public static final int SYSLOGIN = 4;
    public static final int GETBACKPWD = 5;
    public static final int MODIFY_PWD = 6;

    /**
     *
     * @param requestType 请求类型
     */
    public LoginRequest(Context context, int requestType) {
        super(context);
        String url = null;
        // A type that matches no case leaves url null, so setUrl receives null.
        switch (requestType) {
            case LOGIN:
                url = "https://api.erp.example/IAAcount/Login";
                break;

            case VERIFY:
                url = "https://api.erp.example/IAAcount/GetLoginVerify";
                break;

            case LOGOUT:
                url = "https://api.erp.example/IAAcount/Logout";
                break;

            case SYSLOGIN:
                url = "https://api.erp.example/IAAcount/SysLogin";
                break;
            case GETBACKPWD:
                url = "https://api.erp.example/IAAcount/ForgetPassword";
                break;
            case MODIFY_PWD:
                url = "https://api.erp.example/IAAcount/ChangePassword";
                break;
        }
        setUrl(url);
    }

    public void setGetPwdRequestParams(String userid) {
        // Adds the user id for the forgot-password endpoint (GETBACKPWD).
        RequestParams paramsVerify = getBaseRequestParams();
        paramsVerify.add("UserId", userid);
        setRequestParams(paramsVerify);
    }

    public void setModifyPwdRequestParams(String oldPwd,String newPwd) {
        // Adds the old and new passwords as given; this class does no hashing.
        RequestParams paramsVerify = getBaseRequestParams();
        paramsVerify.add("OldPassword", oldPwd);
        paramsVerify.add("NewPassword", newPwd);
        setRequestParams(paramsVerify);
    }

    public void setVerifyRequestParams(String Cellphone) {
        RequestParams paramsVerify = getBaseRequestParams();
        paramsVerify.add("Cellphone", Cellphone);
        setRequestParams(paramsVerify);
    }

    /**
     * The code argument goes out under the Md5Pwd key; LoginPresenter passes the MD5 of the
     * entered verification code.
     */
    public void setLoginRequestParams(String mobile, String code, String autoLogin) {
        RequestParams paramsLogin = getBaseRequestParams();
        paramsLogin.add("Cellphone", mobile);
        paramsLogin.add("Md5Pwd", code);
        paramsLogin.add("AutoLogin", autoLogin);
        setRequestParams(paramsLogin);
    }

    /**
     * Logout sends only the base parameters.
     */
    public void setLogoutRequestParams() {
        RequestParams paramsLogout = getBaseRequestParams();
        setRequestParams(paramsLogout);
    }

    /**
     * These keys are UserID and MD5PWD, spelled differently from the Cellphone/Md5Pwd keys of the
     * phone login.
     */
    public void setSysLoginRequestParams(String userID, String md5Pwd, String userName, String autoLogin) {
        RequestParams sysLogin = getBaseRequestParams();
        sysLogin.add("UserID", userID);
        sysLogin.add("MD5PWD", md5Pwd);
        sysLogin.add("UserName", userName);
        sysLogin.add("AutoLogin", autoLogin);
        setRequestParams(sysLogin);
    }
}
