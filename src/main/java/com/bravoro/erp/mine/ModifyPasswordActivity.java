/*
 * Change-password screen. ButterKnife fills the view fields, initViews shows the back icon and
 * title, and initRequests creates the LoginLogic used for the request. A confirm click reads the
 * three inputs and runs the checks in a fixed order; when all pass, the old and new passwords are
 * MD5-hashed and sent with modifyPassword. The outcome comes back as a ModifyPwdEvent on the main
 * thread: success toasts and closes the screen, failure shows the server message or a no-network
 * text.
 */
package com.bravoro.erp.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.ModifyPwdEvent;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.util.MD5Uitls;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.login.model.LoginLogic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.mine_confirm_modify)
    TextView confirmModify;
    @Bind(R.id.mine_ensure_new_secret_et)
    EditText confirmNewSecret;
    @Bind(R.id.mine_new_secret_et)
    EditText newSecret;
    @Bind(R.id.mine_old_secret_et)
    EditText oldSecret;
    /**
     * Assigned in initRequests, so a confirm click depends on that hook having run first.
     */
    private LoginLogic loginLogic;
    @Bind(R.id.fragment_back)
    ImageView back;
    @Bind(R.id.fragment_tv)
    TextView title;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_modify_secret;
    }

    @Override
    protected void initViews() {
        super.initViews();
        back.setVisibility(View.VISIBLE);
        title.setText("修改密码");
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        loginLogic = new LoginLogic(this);
    }

    //判空
    private boolean isFilled(String oldPwd, String newPwd, String confirmPwd) {
        // The old password is checked first, so an empty old field is always the reported error.
        // The new and confirm fields share one message: old "a", new "", confirm "x" shows the
        // empty-new-password toast and returns false.
        boolean isCorrect = false;
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, "原密码不能为空!", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            isCorrect = true;
        } else {
            Toast.makeText(this, "新密码不能为空!", Toast.LENGTH_SHORT).show();
        }
        return isCorrect;
    }

    //确认新密码
    private boolean isSameNewSecret(String newSecret, String confirmSecret) {
        boolean isCorrect = false;
        // Equality is tested before format, so a mismatched pair never reaches the pattern check
        // and only one toast is shown.
        if (!newSecret.equals(confirmSecret)) {
            Toast.makeText(this, "两次密码输入不一致!", Toast.LENGTH_SHORT).show();
        } else {
            if (!matchNewPwd(newSecret)) {
                Toast.makeText(this, "输入密码格式不正确!", Toast.LENGTH_SHORT).show();
            } else {
                isCorrect = true;
            }
        }
        return isCorrect;
    }

    //密码格式
    private boolean matchNewPwd(String newSecret) {
        // The first lookahead rejects input with no ASCII letter, the second rejects input with no
        // digit, and .{6,} needs at least six characters of any kind. Examples: "abc123" passes,
        // "abcdef" fails (no digit), "abc12" fails (five characters).
        String pwdReg = "^(?![^a-zA-Z]+$)(?!\\D+$).{6,}$";
        Pattern pattern = Pattern.compile(pwdReg);
        Matcher matcher = pattern.matcher(newSecret);
        return matcher.matches();
    }

    //新旧密码不能相同
    private boolean isNewDifferentFromOld(String oldSecret, String newSecret) {
        // Both branches assign the flag, so its initial value never reaches the return.
        boolean isCorrect = true;
        if (oldSecret.equals(newSecret)) {
            isCorrect = false;
            Toast.makeText(this, "新旧密码不能一致!", Toast.LENGTH_SHORT).show();
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    @OnClick({R.id.mine_confirm_modify, R.id.fragment_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_confirm_modify:
                String oldPwd = oldSecret.getText().toString();
                String newPwd = newSecret.getText().toString();
                String confirmPwd = confirmNewSecret.getText().toString();
                // Each && short-circuits, so at most one check shows a toast. The old-versus-new
                // comparison runs only after the new password is confirmed and well formed.
                if (isFilled(oldPwd, newPwd, confirmPwd) && isSameNewSecret(newPwd, confirmPwd) && isNewDifferentFromOld(oldPwd, newPwd)) {
                    //进行修改操作
                    String md5NewPwd = MD5Uitls.md5(newPwd);
                    // Both values are hashed before sending, and the old hash is passed as the
                    // first argument.
                    String md5OldPwd = MD5Uitls.md5(oldPwd);
                    loginLogic.modifyPassword(md5OldPwd, md5NewPwd);
                }
                break;
            case R.id.fragment_back:
                finish();
                break;
            default:
                break;
        }
    }

    //修改密码结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyPwdEvent(ModifyPwdEvent event) {
        // EventBus delivers this on the main thread, so the toast and finish run on the UI thread.
        if (event.isSuccess()) {
            Toast.makeText(this, "密码修改成功!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // A failure with no error info is shown as the no-network message. String.valueOf
            // turns a null error message into the text "null" instead of throwing.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

}
