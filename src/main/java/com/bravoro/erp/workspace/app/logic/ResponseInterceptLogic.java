/*
 * Decides if a network response is stopped before normal handling, using a cookie helper's logout
 * check and then its login check on the response's error code.
 */
package com.bravoro.erp.workspace.app.logic;

import com.bravoro.erp.app.MainApp;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.response.BaseResponse;

public class ResponseInterceptLogic extends BaseLogic {
    private BaseResponse baseResponse;
    
    public ResponseInterceptLogic(BaseResponse baseResponse) {
	super(MainApp.getInstance());
	this.baseResponse = baseResponse;
    }

    /**
     * @return true 此请求拦截
     * verifyLogin|可能未登录进入的指令|在这里拦截
     */
    public boolean intercept() {
	CookieLogic cl = new CookieLogic(MainApp.getInstance());
	// 登出指令
	if (cl.verifyLogout()) return true;
	// Skipped entirely when the logout check has already returned true.
	if (cl.verifyLoginStatus(baseResponse.getErrorCode())) {
	    // 受登录状态拦截
	    return true;
	}
	return false;
    }
}
