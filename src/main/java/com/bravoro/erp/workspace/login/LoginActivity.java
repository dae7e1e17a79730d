/*
 * Runs the login screen as the view half of a presenter pair. It creates a LoginPresenter in
 * initData and forwards clicks, checkbox changes, touches and back presses to it. It answers the
 * presenter's queries through the ILoginView getters, which read the form fields. Two forms share
 * the screen: NORMALLOGIN shows llLoginContent2 with user id, password and user name, and
 * AUTOLOGIN shows llLoginContent with phone number and verification code. The mode buttons set
 * LOGINMODE, which login passes to the presenter, and checkbox states are cached as flags the
 * presenter reads as strings.
 */
package com.bravoro.erp.workspace.login;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.activity.MainActivity;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.driver.delivery.DeliveryActivityNew;
import com.bravoro.erp.workspace.login.presenter.LoginPresenter;
import com.bravoro.erp.workspace.login.view.ILoginView;

public class LoginActivity extends BaseActivity implements ILoginView {

    public static final int DRIVERLOGIN = 1;

    public static final int SYSTEMLOGIN = 0;

    /**
     * These hold 1 (DRIVERLOGIN) when cbAutoLogin, respectively cbAutoLogin2, is checked and 0
     * (SYSTEMLOGIN) otherwise; both stay 0 until isChecked first runs.
     */
    private int LOGINTYPE;
    private int SYSTEMLOGINTYPE;

    private static final int NORMALLOGIN = 0;
    private static final int AUTOLOGIN = 1;

    // 记录退出时间（判断二次退出）
    private long mLastBackPressedTime;

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;
    @Bind(R.id.et_login_number)
    EditText etLoginNumber;
    @Bind(R.id.et_login_code)
    EditText etLoginCode;
    @Bind(R.id.btn_verification)
    Button btnVerification;
    @Bind(R.id.cb_auto_login)
    CheckBox cbAutoLogin;
    @Bind(R.id.tv_login_sync)
    TextView tvLoginSync;
    @Bind(R.id.ll_login_content)
    LinearLayout llLoginContent;
    @Bind(R.id.et_login_userid)
    EditText etLoginUserid;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    @Bind(R.id.et_login_username)
    EditText etLoginUsername;
    @Bind(R.id.cb_auto_login2)
    CheckBox cbAutoLogin2;
    @Bind(R.id.ll_login_content2)
    LinearLayout llLoginContent2;
    @Bind(R.id.btn_login_system)
    Button btnLoginSystem;
    @Bind(R.id.btn_login_driver)
    Button btnLoginDriver;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.login_forget_secret)
    TextView forgetSecret;

    /**
     * Starts at 0, which equals NORMALLOGIN, so login uses that mode until a mode button is
     * clicked.
     */
    private int LOGINMODE;

    private LoginPresenter mLoginPresenter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        mLoginPresenter = new LoginPresenter(this);
        // The listeners in initViews and the click handlers all dereference mLoginPresenter, so
        // they depend on it having been created here first.
        mLoginPresenter.isChecked();
    }

    @Override
    protected void initViews() {
        super.initViews();
        cbAutoLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLoginPresenter.isChecked();
            }
        });
        cbAutoLogin2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLoginPresenter.isChecked();
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // after the keyboard is hidden.
                mLoginPresenter.hideSoftInput();
                return false;
            }
        });
    }

    @Override
    public void isChecked() {
        // Example: cbAutoLogin checked and cbAutoLogin2 unchecked gives LOGINTYPE 1 and
        // SYSTEMLOGINTYPE 0, which getLoginType and getSysLoginType report as "1" and "0".
        if (cbAutoLogin.isChecked()) {
            LOGINTYPE = DRIVERLOGIN;
        } else {
            LOGINTYPE = SYSTEMLOGIN;
        }
        if(cbAutoLogin2.isChecked()){
            SYSTEMLOGINTYPE = DRIVERLOGIN;
        }else{
            SYSTEMLOGINTYPE = SYSTEMLOGIN;
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
    }

    @OnClick(R.id.btn_verification)
    public void getVerificationCode() {
        mLoginPresenter.getVerificationCode();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Input is validated for the current mode before the request is sent; when the check fails
        // nothing else happens here.
        if (mLoginPresenter.checkInput(LOGINMODE)) {
            mLoginPresenter.login(LOGINMODE);
        }
    }

    @Override
    public void jumpToMainActivity(String type) {
        // Only the exact string "system" opens MainActivity; any other value opens
        // DeliveryActivityNew. type must be non-null because equals is called on it.
        if (type.equals("system")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, DeliveryActivityNew.class));
        }
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through finishSelf or
        // another finish call. The last press time is kept in mLastBackPressedTime behind
        // getLastPressTime and setLastPressTime.
        mLoginPresenter.handleBackPress();
    }

    @Override
    public String getTvCellPhone() {
        return LayoutUtils.getTextViewText(etLoginNumber);
    }

    @Override
    public String getTvVerifyCode() {
        return LayoutUtils.getTextViewText(etLoginCode);
    }

    @Override
    public String getTvVerifySync() {
        return LayoutUtils.getTextViewText(tvLoginSync);
    }

    @Override
    public void setTvVerifySync(String verifySync) {
        tvLoginSync.setText(verifySync);
    }

    @Override
    public String getTvUserId() {
        return LayoutUtils.getTextViewText(etLoginUserid);
    }

    @Override
    public String getTvPwd() {
        return LayoutUtils.getTextViewText(etLoginPassword);
    }

    @Override
    public String getTvUserName() {
        return LayoutUtils.getTextViewText(etLoginUsername);
    }

    @Override
    public void showFailedError(final TextView tv, final int resID) {
        // Posting with zero delay queues the text change and shake animation on tv's message queue
        // instead of applying them inside the caller.
        tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setText(resID);
                Animation animation = AnimationUtils.loadAnimation(
                        LoginActivity.this, R.anim.horizontal_shake);
                tv.setAnimation(animation);
            }
        }, 0);
    }

    @Override
    public TextView getErrorTextView() {
        return tvErrorPrompt;
    }

    @Override
    public String getLoginType() {
        // Concatenation with an empty string turns the int flag into "0" or "1".
        return LOGINTYPE + "";
    }

    @Override
    public String getSysLoginType() {
        return SYSTEMLOGINTYPE + "";
    }

    @Override
    public void showMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public long getLastPressTime() {
        return mLastBackPressedTime;
    }

    @Override
    public void setLastPressTime(long mLastBackPressedTime) {
        this.mLastBackPressedTime = mLastBackPressedTime;
    }

    @Override
    public View getVerifyView() {
        return btnVerification;
    }

    @Override
    public void clear() {
        tvErrorPrompt.setText("");
    }

    @Override
    public void changeLoginMode(int loginMode) {
        // Only 0 and 1 change anything; any other value leaves the screen as it is. In both
        // branches the button for the mode now showing is disabled, so the enabled button is the
        // one that switches away.
        if (loginMode == NORMALLOGIN) {
            btnLoginSystem.setEnabled(false);
            btnLoginDriver.setEnabled(true);
            llLoginContent2.setVisibility(View.VISIBLE);
            llLoginContent.setVisibility(View.GONE);
        } else if (loginMode == AUTOLOGIN) {
            btnLoginSystem.setEnabled(true);
            btnLoginDriver.setEnabled(false);
            llLoginContent2.setVisibility(View.GONE);
            llLoginContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLoginPresenter is still null if the activity is destroyed before initData ran, so the
        // check avoids a null dereference.
        if (mLoginPresenter != null) {
            mLoginPresenter.onDestroy();
        }
    }

    @OnClick({R.id.btn_login_system, R.id.btn_login_driver, R.id.login_forget_secret})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_system:
                // The mode is stored before loginChange, so a later tap on btnLogin checks and
                // sends the form for this mode.
                LOGINMODE = NORMALLOGIN;
                mLoginPresenter.loginChange(LOGINMODE);
                break;
            case R.id.btn_login_driver:
                LOGINMODE = AUTOLOGIN;
                mLoginPresenter.loginChange(LOGINMODE);
                break;
            case R.id.login_forget_secret:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;

        }
    }

}
