/*
 * Binds the six views of the picker dialog layout to a SelectPoDialog.ViewHolder2: the two
 * buttons, the list, the title and the two column headers that showDialog later rewrites for
 * non-"0" types. Lookups run in field order and stop at the first id missing from the source view,
 * reporting that field's quoted name.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class SelectPoDialog$ViewHolder2$$ViewBinder<T extends SelectPoDialog.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_left, "field 'dialogLeft'");
    target.dialogLeft = finder.castView(view, R.id.dialog_left, "field 'dialogLeft'");
    view = finder.findRequiredView(source, R.id.dialog_right, "field 'dialogRight'");
    target.dialogRight = finder.castView(view, R.id.dialog_right, "field 'dialogRight'");
    view = finder.findRequiredView(source, R.id.rcv_visit, "field 'rcvVisit'");
    // This RecyclerView later receives the layout manager and SelectPoAdapter in showDialog.
    target.rcvVisit = finder.castView(view, R.id.rcv_visit, "field 'rcvVisit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_left, "field 'tvContentLeft'");
    target.tvContentLeft = finder.castView(view, R.id.tv_content_left, "field 'tvContentLeft'");
    view = finder.findRequiredView(source, R.id.tv_content_right, "field 'tvContentRight'");
    target.tvContentRight = finder.castView(view, R.id.tv_content_right, "field 'tvContentRight'");
  }

  /**
   * Clears the six references made in bind, including the list that holds the adapter.
   */
  @Override public void unbind(T target) {
    target.dialogLeft = null;
    target.dialogRight = null;
    target.rcvVisit = null;
    target.tvTitle = null;
    target.tvContentLeft = null;
    target.tvContentRight = null;
  }
}
