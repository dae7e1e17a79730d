/*
 * Shows the personal-center page: it sets the header title and a version label, then routes clicks
 * from the change-password row and the logout text through one onClick switch. A single shared
 * instance is created lazily by getInstance and dropped in onDestroy, so the next call builds a
 * fresh fragment. Logout is two-step: a DialogWarning confirmation opens first, and only its
 * confirm button creates a LoginLogic and calls logout.
 */
package com.bravoro.erp.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.util.SystemUtils;
import com.bravoro.erp.workspace.login.model.LoginLogic;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout modifySecret;
    private TextView logout;
    private TextView title;
    /**
     * Shared instance handed out by getInstance; it stays set until the fragment it points to is
     * destroyed.
     */
    private static MineFragment mInstance;
    private TextView version;

    /**
     * The first call, or the first call after onDestroy cleared the field, constructs a new
     * fragment; every other call returns the same object.
     */
    public static MineFragment getInstance() {
        if (mInstance == null) {
            mInstance = new MineFragment();
        }
        return mInstance;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        modifySecret = (RelativeLayout) root.findViewById(R.id.mine_modify_secret);
        logout = (TextView) root.findViewById(R.id.mine_logout);
        title = (TextView) root.findViewById(R.id.fragment_tv);
        version = (TextView) root.findViewById(R.id.mine_version);
        // The label reads the version name from SystemUtils at view creation, so it reflects the
        // installed build and is not refreshed afterwards.
        version.setText("当前版本："+ SystemUtils.getVersionName());
        title.setText("个人中心");
        modifySecret.setOnClickListener(this);
        logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_modify_secret:
                Intent intent = new Intent(getActivity(), ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_logout:
                // The dismiss listener only closes the dialog, so cancelling does nothing else.
                // The click listener closes the dialog and then logs out through a new LoginLogic
                // bound to the host activity.
                DialogWarning.getInstance().showTelDialog(mActivity, "退出确认", "确认退出登录吗？", "取消", "退出", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DialogWarning.getInstance().dismissDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        LoginLogic loginLogic = new LoginLogic(mActivity);
                        loginLogic.logout();
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check clears the field only when this fragment is the shared one, so
        // destroying a separately constructed MineFragment leaves the cached instance intact.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
