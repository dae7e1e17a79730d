/*
 * Password recovery screen: the user enters a user name, a tap on the get-secret view asks
 * LoginLogic to recover the password, and a GetBackPwdEvent delivered on the main thread reports
 * the result. Success makes the confirmation text and email row visible and shows the response's
 * data; failure shows a toast.
 */
package com.bravoro.erp.workspace.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.GetBackPwdEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.login.model.LoginLogic;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends TitleBarActivity {
    @Bind(R.id.login_user_name_et)
    EditText userNameEt;
    @Bind(R.id.login_get_forget_success)
    TextView loginGetForgetSuccess;
    @Bind(R.id.login_email_tv)
    TextView loginEmail;
    @Bind(R.id.login_email_rl)
    RelativeLayout loginEmailRl;
    @Bind(R.id.login_get_secret)
    TextView loginGetSecret;
    private LoginLogic loginLogic;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title).setTitle("找回密码");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_forget_secret;
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // loginLogic exists only from here on, and onClick relies on it.
        loginLogic = new LoginLogic(this);
    }

    @OnClick(R.id.login_get_secret)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_get_secret:
                String userName = userNameEt.getText().toString();
                // An empty name is rejected locally with a toast and no request is sent.
                if (!TextUtils.isEmpty(userName)) {
                    loginLogic.getBackPassword(userName);
                } else {
                    Toaster.showShortToast("用户名不能为空!");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBackPwdEvent(GetBackPwdEvent event) {
        if (event.isSuccess()) {
            loginGetForgetSuccess.setVisibility(View.VISIBLE);
            loginEmailRl.setVisibility(View.VISIBLE);
            // The response's data is appended to a fixed prefix text.
            loginEmail.setText("密码已发送至您的邮箱：" +
                    event.getGetBackPwdResponse().getData());
        } else if (event.getErrorInfo() != null) {
            // With error info the server's message is shown; without it the failure is treated as
            // having no network.
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        } else {
            Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
        }
    }
}
