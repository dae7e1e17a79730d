/*
 * Binds ForgetPasswordActivity's five view fields by id and routes clicks on the get-secret view
 * to the activity's onClick. Each lookup uses findRequiredView, so a layout missing one of these
 * ids fails binding with the quoted description. unbind nulls the same five fields and leaves the
 * click listener on the view.
 */
package com.bravoro.erp.workspace.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_user_name_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.login_user_name_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.login_get_forget_success, "field 'loginGetForgetSuccess'");
    target.loginGetForgetSuccess = finder.castView(view, R.id.login_get_forget_success, "field 'loginGetForgetSuccess'");
    view = finder.findRequiredView(source, R.id.login_email_tv, "field 'loginEmail'");
    target.loginEmail = finder.castView(view, R.id.login_email_tv, "field 'loginEmail'");
    view = finder.findRequiredView(source, R.id.login_email_rl, "field 'loginEmailRl'");
    target.loginEmailRl = finder.castView(view, R.id.login_email_rl, "field 'loginEmailRl'");
    view = finder.findRequiredView(source, R.id.login_get_secret, "field 'loginGetSecret' and method 'onClick'");
    target.loginGetSecret = finder.castView(view, R.id.login_get_secret, "field 'loginGetSecret'");
    // The debouncing wrapper drops repeat clicks that arrive before the first one has been
    // handled, so rapid taps do not send several password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.userNameEt = null;
    target.loginGetForgetSuccess = null;
    target.loginEmail = null;
    target.loginEmailRl = null;
    target.loginGetSecret = null;
  }
}
