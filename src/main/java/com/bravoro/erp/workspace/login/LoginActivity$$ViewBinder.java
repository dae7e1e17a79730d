/*
 * Wires LoginActivity's view fields and click handlers to the views of an inflated layout. bind
 * looks up each id through the finder and casts the view into the matching field on the target.
 * For the four clickable views it also attaches a listener that calls back into the activity.
 * unbind later clears every field bound here, so bind must run first and the target must not use
 * these fields after unbind. The shared local view is reassigned for each id, so each listener is
 * attached right after its own lookup and before the next one.
 */
package com.bravoro.erp.workspace.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string only
    // feeds that error message. A layout missing any of these ids therefore fails during bind
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener drops rapid repeat clicks, and doClick forwards to login with no
    // argument, so one tap yields one login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    target.tvErrorPrompt = finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    view = finder.findRequiredView(source, R.id.et_login_number, "field 'etLoginNumber'");
    target.etLoginNumber = finder.castView(view, R.id.et_login_number, "field 'etLoginNumber'");
    view = finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'");
    target.etLoginCode = finder.castView(view, R.id.et_login_code, "field 'etLoginCode'");
    view = finder.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'getVerificationCode'");
    target.btnVerification = finder.castView(view, R.id.btn_verification, "field 'btnVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    // Both checkboxes are bound as plain fields here; their check-change listeners are set by the
    // activity itself in initViews.
    view = finder.findRequiredView(source, R.id.cb_auto_login, "field 'cbAutoLogin'");
    target.cbAutoLogin = finder.castView(view, R.id.cb_auto_login, "field 'cbAutoLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_sync, "field 'tvLoginSync'");
    target.tvLoginSync = finder.castView(view, R.id.tv_login_sync, "field 'tvLoginSync'");
    view = finder.findRequiredView(source, R.id.ll_login_content, "field 'llLoginContent'");
    target.llLoginContent = finder.castView(view, R.id.ll_login_content, "field 'llLoginContent'");
    view = finder.findRequiredView(source, R.id.et_login_userid, "field 'etLoginUserid'");
    target.etLoginUserid = finder.castView(view, R.id.et_login_userid, "field 'etLoginUserid'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.cb_auto_login2, "field 'cbAutoLogin2'");
    target.cbAutoLogin2 = finder.castView(view, R.id.cb_auto_login2, "field 'cbAutoLogin2'");
    view = finder.findRequiredView(source, R.id.ll_login_content2, "field 'llLoginContent2'");
    target.llLoginContent2 = finder.castView(view, R.id.ll_login_content2, "field 'llLoginContent2'");
    // btnLoginSystem, btnLoginDriver and forgetSecret each get their own listener, but all forward
    // the clicked view to the single onClick method. That method tells them apart by the view's
    // id, which is why p0 is passed on.
    view = finder.findRequiredView(source, R.id.btn_login_system, "field 'btnLoginSystem' and method 'onClick'");
    target.btnLoginSystem = finder.castView(view, R.id.btn_login_system, "field 'btnLoginSystem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_driver, "field 'btnLoginDriver' and method 'onClick'");
    target.btnLoginDriver = finder.castView(view, R.id.btn_login_driver, "field 'btnLoginDriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.login_forget_secret, "field 'forgetSecret' and method 'onClick'");
    target.forgetSecret = finder.castView(view, R.id.login_forget_secret, "field 'forgetSecret'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the seventeen fields set in bind, in the same order; the click listeners set in bind
   * stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.btnLogin = null;
    target.tvErrorPrompt = null;
    target.etLoginNumber = null;
    target.etLoginCode = null;
    target.btnVerification = null;
    target.cbAutoLogin = null;
    target.tvLoginSync = null;
    target.llLoginContent = null;
    target.etLoginUserid = null;
    target.etLoginPassword = null;
    target.etLoginUsername = null;
    target.cbAutoLogin2 = null;
    target.llLoginContent2 = null;
    target.btnLoginSystem = null;
    target.btnLoginDriver = null;
    target.scrollView = null;
    target.forgetSecret = null;
  }
}
