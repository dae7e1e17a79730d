/*
 * Sends login-related requests and reports each outcome to the rest of the app by posting an event
 * object. Each request method builds a LoginRequest with a type constant, forces GET, fills that
 * type's parameters, and passes a JsonHandler whose getResponseClass picks the class the reply is
 * parsed into. onRightResult posts a success event carrying the parsed response. onFinalFailure
 * posts a failure event carrying the server's error info only for ABNORMAL_RESULT. Small UI
 * helpers cover the code-button countdown, hiding the keyboard and timing double back presses.
 */
package com.bravoro.erp.workspace.login.model;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.entity.GetBackPwdEvent;
import com.bravoro.erp.entity.GetBackPwdResponse;
import com.bravoro.erp.entity.ModifyPwdEvent;
import com.bravoro.erp.entity.ModifyPwdResponse;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.CountDownButtonHelper;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.login.model.entity.LoginResponse;
import com.bravoro.erp.workspace.login.model.entity.VerifyResponse;
import com.bravoro.erp.workspace.login.model.event.LoginEvent;
import com.bravoro.erp.workspace.login.model.event.LogoutEvent;
import com.bravoro.erp.workspace.login.model.event.VerifyEvent;
import com.bravoro.erp.workspace.login.model.impl.ILoginLogic;
import com.bravoro.erp.workspace.login.network.LoginRequest;

import cz.msebera.android.httpclient.Header;

public class LoginLogic extends BaseLogic implements ILoginLogic {

	public LoginLogic(Context context) {
		super(context);
	}

	@Override
	public void getVerificationCode(String Cellphone) {
		// The VERIFY type constant is paired with setVerifyRequestParams below; each method in
		// this class pairs its type constant with the matching params setter before calling
		// request.
		LoginRequest loginRequest = new LoginRequest(mContext, LoginRequest.VERIFY);
		loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
		loginRequest.setVerifyRequestParams(Cellphone);
		// The dialog is shown before the request starts, and both completion callbacks of this
		// handler (onRightResult and onFinalFailure) dismiss it.
		showPageLoadingDialog();
		loginRequest.request(new JsonHandler<VerifyResponse>() {
			
			@Override
			public Class<VerifyResponse> getResponseClass() {
				return VerifyResponse.class;
			}

			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBytes) {
				Logger.d("getVerificationCode", StringUtils.byteArrayToString(responseBytes));
				// The raw body is logged first, and super is then called so the base handler's own
				// processing still runs after logging.
				super.onSuccess(statusCode, headers, responseBytes);
			}
			
			@Override
			public void onRightResult(VerifyResponse response,
					String responseString, String uri) {
				dismissPageLoadingDialog();
				// The success event carries true, the server's error info and the whole parsed
				// response, so subscribers can read any field of the reply.
				VerifyEvent event = new VerifyEvent(true, response.getErrorInfo());
				event.setResponse(response);
				postEvent(event);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("getVerificationCode ", getRequestURI() + "");
			}
			
			@Override
			public void onFinalFailure(FailureType failureType, String uri,
					BaseResponse response) {
				dismissPageLoadingDialog();
				// Only ABNORMAL_RESULT reads error info from the response. Every other failure
				// type posts a null message and never touches the response, so subscribers must
				// accept a null error info.
				if (failureType == FailureType.ABNORMAL_RESULT) {
					postEvent(new VerifyEvent(false, response.getErrorInfo()));
				}else {
					postEvent(new VerifyEvent(false,null));
				}
			}
		});
	}
	
	@Override
	public void login(String cellPhone, String md5Pwd,String autoLogin) {
		LoginRequest loginRequest = new LoginRequest(mContext, LoginRequest.LOGIN);
		loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
		// The password passed here is whatever the caller supplies as md5Pwd; it is sent unchanged
		// as a request parameter.
		loginRequest.setLoginRequestParams(cellPhone, md5Pwd,autoLogin);
		showPageLoadingDialog();
		loginRequest.request(new JsonHandler<LoginResponse>() {
			@Override
			public Class<LoginResponse> getResponseClass() {
				return LoginResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBytes) {
				// 日志输出
				Logger.d("LoginLogic", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(LoginResponse response,
									  String responseString, String uri) {
				// 取消页面加载对话框
				dismissPageLoadingDialog();
				LoginEvent event = new LoginEvent(true, response.getErrorInfo());
				event.setResponse(response);
				// Both login and sysLogin post the same LoginEvent class; the type string
				// ("driver" here, "system" in sysLogin) is how a subscriber tells which login
				// finished.
				event.setType("driver");
				// 回馈登录结果信息
				postEvent(event);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("LoginLogic ", getRequestURI() + "");
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri,
									   BaseResponse response) {
				dismissPageLoadingDialog();
				if (failureType == FailureType.ABNORMAL_RESULT) {
					postEvent(new LoginEvent(false, response.getErrorInfo()));
				}else {
					postEvent(new LoginEvent(false,null));
				}
			}
		});
	}

	@Override
	public void sysLogin(String userId, String md5Pwd, String userName,String autoLogin) {
		LoginRequest loginRequest = new LoginRequest(mContext, LoginRequest.SYSLOGIN);
		loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
		// System login sends a user id and user name in place of the cellphone number used by
		// login.
		loginRequest.setSysLoginRequestParams(userId, md5Pwd, userName,autoLogin);
		showPageLoadingDialog();
		loginRequest.request(new JsonHandler<LoginResponse>() {
			@Override
			public Class<LoginResponse> getResponseClass() {
				return LoginResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBytes) {
				// 日志输出
				Logger.d("SysLoginLogic", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(LoginResponse response,
									  String responseString, String uri) {
				// 取消页面加载对话框
				dismissPageLoadingDialog();
				LoginEvent event = new LoginEvent(true, response.getErrorInfo());
				event.setResponse(response);
				event.setType("system");
				// 回馈登录结果信息
				postEvent(event);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("SysLoginLogic ", getRequestURI() + "");
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri,
									   BaseResponse response) {
				// 取消页面加载对话框
				dismissPageLoadingDialog();
				if (failureType == FailureType.ABNORMAL_RESULT) {
					postEvent(new LoginEvent(false, response.getErrorInfo()));
				} else {
					postEvent(new LoginEvent(false, null));
				}
			}
		});
	}

	@Override
	public boolean checkPhoneNumber(String phoneNumber) {
		// Every input, including null or an empty string, is accepted because the method returns
		// true unconditionally.
		return true;
	}

	/**
	 * 登出
	 */
	@Override
	public void logout() {
		LoginRequest loginRequest = new LoginRequest(mContext, LoginRequest.LOGOUT);
		loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
		loginRequest.setLogoutRequestParams();
		// Logout shows no loading dialog, so unlike the login handlers neither callback dismisses
		// one.
		loginRequest.request(new JsonHandler<BaseResponse>() {

			@Override
			public Class<BaseResponse> getResponseClass() {
				return BaseResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBytes) {
				Logger.d("Logout", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}
			
			@Override
			public void onRightResult(BaseResponse response,
					String responseString, String uri) {
				// Only the success flag and error info are posted; the BaseResponse is not
				// attached to the event.
				LogoutEvent event = new LogoutEvent(true, response.getErrorInfo());
				postEvent(event);				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("Logout ", getRequestURI() + "");
			}
			
			@Override
			public void onFinalFailure(FailureType failureType, String uri,
					BaseResponse response) {
				if (failureType == FailureType.ABNORMAL_RESULT) {
					postEvent(new LogoutEvent(false, response.getErrorInfo()));
				}else {
					postEvent(new LogoutEvent(false, null));
				}
			}
			
		});
	}
		
	/**
	 * 倒计时
	 * @param v
	 */
	@Override
	public void countDown(Button v) {
		 // A new helper is created on each call with the button, the label text, 120 and 1; the
		 // time units come from CountDownButtonHelper.
		 CountDownButtonHelper cutDwonBtn = new CountDownButtonHelper(v, "获取验证码", 120, 1);   
		 cutDwonBtn.setOnFinishListener(new CountDownButtonHelper.OnFinishListener(){

			@Override
			public void finish() {
			}
			 
		 });
		 cutDwonBtn.start();
	}

	@Override
	public void hideSoftInput() {
		// The cast requires this logic to be constructed with an Activity context; any other
		// Context throws ClassCastException here.
		hideSoftInputFromWindow((Activity) mContext);
	}

	/**
	 * 系统双击退出
	 * 
	 * @param mLastBackPressTime
	 */
	@Override
	public long handleBackPress(long mLastBackPressTime) {
		// Returns 0 when this press follows the previous one within Constants.BACK_DELAY_TIME
		// milliseconds; otherwise returns the current time for the caller to store as the new last
		// press. For example, with the last press at T and this press at T+300, a delay above 300
		// gives 0. Passing 0 as the last press makes the difference equal to the current epoch
		// milliseconds, so any delay smaller than that returns the current time.
		long mCurrtBackPressTime = System.currentTimeMillis();
		if (mCurrtBackPressTime - mLastBackPressTime < Constants.BACK_DELAY_TIME) {
			mCurrtBackPressTime = 0;
		}
		return mCurrtBackPressTime;
	}

	/**
	 * Follows the same request pattern as login but has no onFailure override, so a failed request
	 * logs no URI here before onFinalFailure posts the event.
	 */
	public void getBackPassword(String userName) {
		LoginRequest loginRequest = new LoginRequest(mContext, LoginRequest.GETBACKPWD);
		loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
		loginRequest.setGetPwdRequestParams(userName);
		showPageLoadingDialog();
		loginRequest.request(new JsonHandler<GetBackPwdResponse>() {
			@Override
			public Class<GetBackPwdResponse> getResponseClass() {
				return GetBackPwdResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBytes) {
				// 日志输出
				Logger.d("demouser", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(GetBackPwdResponse response,
									  String responseString, String uri) {
				// 取消页面加载对话框
				dismissPageLoadingDialog();
				GetBackPwdEvent event = new GetBackPwdEvent(true, response.getErrorInfo());
				// This event type stores the response through setGetBackPwdResponse, not the
				// setResponse setter used by the other events.
				event.setGetBackPwdResponse(response);
				// 回馈找回密码结果信息
				postEvent(event);
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri,
									   BaseResponse response) {
				// 取消页面加载对话框
				dismissPageLoadingDialog();
				// As elsewhere, error info is read only for ABNORMAL_RESULT; all other failures
				// post a null message.
				if (failureType == FailureType.ABNORMAL_RESULT) {
					postEvent(new GetBackPwdEvent(false, response.getErrorInfo()));
				} else {
					postEvent(new GetBackPwdEvent(false, null));
				}
			}
		});
	}

	public void modifyPassword(String oldPwd, String newPwd) {
		// Password change shows no loading dialog, so neither callback below dismisses one.
		LoginRequest loginRequest = new LoginRequest(mContext, LoginRequest.MODIFY_PWD);
		loginRequest.setRequestMethod(RequestManager.RequestMethod.GET);
		// The old and new passwords are sent as parameters of a GET request, the same method used
		// by every call in this class.
		loginRequest.setModifyPwdRequestParams(oldPwd, newPwd);
		loginRequest.request(new JsonHandler<ModifyPwdResponse>() {
			@Override
			public Class<ModifyPwdResponse> getResponseClass() {
				return ModifyPwdResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBytes) {
				// 日志输出
				Logger.d("demouser", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(ModifyPwdResponse response,
									  String responseString, String uri) {
				// The success event carries the parsed ModifyPwdResponse, so subscribers can read
				// the server's reply.
				ModifyPwdEvent event = new ModifyPwdEvent(true, response.getErrorInfo());
				event.setResponse(response);
				// 回馈修改密码结果信息
				postEvent(event);
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri,
									   BaseResponse response) {
				// Only ABNORMAL_RESULT reads error info from the response; other failure types
				// post a null message.
				if (failureType == FailureType.ABNORMAL_RESULT) {
					postEvent(new ModifyPwdEvent(false, response.getErrorInfo()));
				} else {
					postEvent(new ModifyPwdEvent(false, null));
				}
			}
		});
	}
}
