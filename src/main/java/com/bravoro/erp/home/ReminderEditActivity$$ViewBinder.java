/*
 * Binds ReminderEditActivity's five view fields and its click handler to the layout. Each required
 * id is looked up in source and cast to the field's type, with the quoted text naming the field or
 * method in failure messages. reminder_add_rl and reminder_time_img both forward clicks to
 * onclick, which tells them apart by view id.
 */
package com.bravoro.erp.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class ReminderEditActivity$$ViewBinder<T extends ReminderEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reminder_add_rl, "field 'addImg' and method 'onclick'");
    target.addImg = finder.castView(view, R.id.reminder_add_rl, "field 'addImg'");
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap does not
    // start two captures.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
      target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reminder_content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.reminder_content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.reminder_switch, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, R.id.reminder_switch, "field 'switchBtn'");
    view = finder.findRequiredView(source, R.id.reminder_time, "field 'reminderTime'");
    target.reminderTime = finder.castView(view, R.id.reminder_time, "field 'reminderTime'");
    view = finder.findRequiredView(source, R.id.reminder_img, "field 'photoLl'");
    target.photoLl = finder.castView(view, R.id.reminder_img, "field 'photoLl'");
    // This view has no field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.reminder_time_img, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
      target.onclick(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.addImg = null;
    target.contentEt = null;
    target.switchBtn = null;
    target.reminderTime = null;
    target.photoLl = null;
  }
}
