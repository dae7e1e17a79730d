/*
 * Mediates between the login screen and the login logic. It reads and validates fields from
 * ILoginView, hands phone or system-account login and code requests to ILoginLogic, and gets
 * results back as EventBus events. Construction registers it with the default EventBus, and
 * onDestroy clears the view and unregisters, so the two must be paired. Login type 0 selects the
 * system-account form (user id, password, user name), and any other value selects the phone form
 * (cell phone, verification code, sync value).
 */
package com.bravoro.erp.workspace.login.presenter;

import android.content.Context;
import android.widget.Button;

import com.bravoro.erp.R;
import com.bravoro.erp.util.MD5Uitls;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.SystemUtils;
import com.bravoro.erp.workspace.login.model.LoginLogic;
import com.bravoro.erp.workspace.login.model.event.LoginEvent;
import com.bravoro.erp.workspace.login.model.event.VerifyEvent;
import com.bravoro.erp.workspace.login.model.impl.ILoginLogic;
import com.bravoro.erp.workspace.login.view.ILoginView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录登出功能Presenter，主要是view接口的抽象，实现具体业务逻辑在Logic中
 */

public class LoginPresenter {

    /**
     * onDestroy sets this to null; the event handlers check for that, while the other methods
     * assume it is still set.
     */
    ILoginView iLoginView;
    ILoginLogic iLoginLogic;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        // The view must itself be a Context, or this cast throws ClassCastException.
        iLoginLogic = new LoginLogic((Context) iLoginView);
        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    public void isChecked() {
        iLoginView.isChecked();
    }

    //获取验证码
    public void getVerificationCode() {
        // An empty number and a malformed number give different messages, and the code is
        // requested only after the error display is cleared.
        String userId = iLoginView.getTvCellPhone();
        if (StringUtils.isEmpty(userId)) {
            iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.empty_user_id);
        } else if (!iLoginLogic.checkPhoneNumber(userId)) {
            iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.error_user_id);
        } else {
            iLoginView.clear();
            iLoginLogic.getVerificationCode(userId);
        }
    }

    public void clear() {
        iLoginView.clear();
    }

    //开始倒计时
    public void startCountDown(Button btnVerification) {
        iLoginLogic.countDown(btnVerification);
    }

    //检查输入是否合法
    public boolean checkInput(int loginType) {
        // Each branch stops at the first empty field, shows its message and returns false; only
        // when all fields pass is the error cleared and true returned.
        if (loginType == 0) {
            String userid = iLoginView.getTvUserId();
            if (StringUtils.isEmpty(userid)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.empty_sys_userid);
                return false;
            }

            String verifyCode = iLoginView.getTvPwd();
            if (StringUtils.isEmpty(verifyCode)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.empty_sys_pwd);
                return false;
            }

            String verifySync = iLoginView.getTvUserName();
            if (StringUtils.isEmpty(verifySync)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.empty_sys_username);
                return false;
            }
            iLoginView.clear();
        } else {
            String userId = iLoginView.getTvCellPhone();
            if (StringUtils.isEmpty(userId)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.empty_user_id);
                return false;
            } else if (!iLoginLogic.checkPhoneNumber(userId)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.error_user_id);
                return false;
            }

            String verifyCode = iLoginView.getTvVerifyCode();
            if (StringUtils.isEmpty(verifyCode)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.empty_password);
                return false;
            }

            // The sync value arrives only from a successful code request, so an empty one means
            // the user has to fetch a code first.
            String verifySync = iLoginView.getTvVerifySync();
            if (StringUtils.isEmpty(verifySync)) {
                iLoginView.showFailedError(iLoginView.getErrorTextView(), R.string.fail_get_verify_code);
                return false;
            }
            iLoginView.clear();
        }
        return true;
    }

    //登录
    public void login(int loginType) {
        if (loginType == 0) {
            // Only the MD5 hash of the password or code is sent; login does no checks of its own,
            // so callers run checkInput first.
            iLoginLogic.sysLogin( iLoginView.getTvUserId(),  MD5Uitls.md5(iLoginView.getTvPwd()),iLoginView.getTvUserName(),iLoginView.getSysLoginType());
        } else {
            iLoginLogic.login(iLoginView.getTvCellPhone(), MD5Uitls.md5(iLoginView.getTvVerifyCode()), iLoginView.getLoginType());
        }
    }

    //获取验证码状态反馈
    @Subscribe
    public void onEventMainThread(VerifyEvent event) {
        if (event.isSuccess()) {
            if (null != iLoginView) {
                // Saves the sync value returned with the code, then starts the resend countdown on
                // the verify view, which must be a Button.
                iLoginView.setTvVerifySync(event.getResponse().getData().getVeritySync());
                startCountDown((Button) iLoginView.getVerifyView());
            }
        } else {
            if (null != iLoginView) {
                if (event.getErrorInfo() != null) {
                    // A failure without ErrorInfo is reported as a network problem.
                    iLoginView.showMsg(String.valueOf(event.getErrorInfo().getErrorMsg()));
                } else {
                    iLoginView.showMsg(ResourcesUtils.getString(R.string.request_no_network));
                }
            }
        }
    }


    //登录状态反馈
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        if (event.isSuccess()) {
            if (null != iLoginView) {
                // The event's type string goes to the view before the view finishes itself.
                iLoginView.jumpToMainActivity(event.getType());
                iLoginView.finishSelf();
            }
        } else {
            if (null != iLoginView) {
                if (event.getErrorInfo() != null) {
                    iLoginView.showMsg(String.valueOf(event.getErrorInfo().getErrorMsg()));
                } else {
                    iLoginView.showMsg(ResourcesUtils.getString(R.string.request_no_network));
                }
            }
        }
    }

    public void hideSoftInput() {
        iLoginLogic.hideSoftInput();
    }

    //退出Activity，防止误触
    public void handleBackPress() {
        // The logic returns 0 when this press should exit, and the process is then killed; any
        // other value is stored as the last press time, and the user is told to press again.
        long ls = iLoginLogic.handleBackPress(iLoginView.getLastPressTime());
        if (ls == 0) {
            SystemUtils.killProcess();
        } else {
            iLoginView.setLastPressTime(ls);
            iLoginView.showMsg(ResourcesUtils.getString(R.string.exit_click_twice));
        }

    }


    public void onDestroy() {
        iLoginView = null;
        // 解注册订阅者
        EventBus.getDefault().unregister(this);
    }

    public void loginChange(int loginType) {
        // Clears any shown error before switching forms.
        iLoginView.clear();
        iLoginView.changeLoginMode(loginType);
    }
}
