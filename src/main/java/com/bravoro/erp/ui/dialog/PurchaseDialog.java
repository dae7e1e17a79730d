/*
 * Builds and shows confirmation, error and add-item dialogs through one shared instance returned
 * by getInstance. Each show method inflates a layout into a ButterKnife-bound holder, fills in
 * texts, wires the buttons and shows a fresh AlertDialog. The newest dialog is kept in a field
 * that dismissDialog acts on, so a caller's listener that should close the dialog can call
 * dismissDialog on the same instance.
 */
package com.bravoro.erp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PurchaseDialog {
    private PurchaseDialog(){}
    /**
     * Holds the title, description and two buttons of the two-button layout. The constructor binds
     * them at once, so the fields are ready after new.
     */
    static class CommitViewHolder {
        @Bind(R.id.tv_purchase_dialog_title)
        TextView tvTitle;
        @Bind(R.id.tv_purchase_dialog_desc)
        TextView tvDesc;
        @Bind(R.id.bt_purchase_dialog_left)
        Button btnLeft;
        @Bind(R.id.bt_purchase_dialog_right)
        Button btnRight;
        CommitViewHolder(View view) { ButterKnife.bind(this, view); }
    }

    /**
     * Same pattern for the one-button error layout, with an extra text for an error code.
     */
    static class ErrorViewHolder {
        @Bind(R.id.tv_purchase_error_title)
        TextView tvTitle;
        @Bind(R.id.tv_purchase_error_msg)
        TextView tvMsg;
        @Bind(R.id.tv_purchase_error_code)
        TextView tvCode;
        @Bind(R.id.btn_purchase_error)
        Button btnError;
        ErrorViewHolder(View view) { ButterKnife.bind(this, view);}
    }



    static class NotValidHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.bt_left)
        Button btLeft;
        @Bind(R.id.bt_right)
        Button btRight;

        NotValidHolder(View view) { ButterKnife.bind(this, view);}
    }


    /**
     * The dialog created by the latest show call; each call overwrites it without dismissing the
     * previous one.
     */
    private Dialog dialog;

    public static PurchaseDialog mDialog;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static PurchaseDialog getInstance() {
        if (mDialog == null) {
            mDialog = new PurchaseDialog();
        }
        return mDialog;
    }

    /*两个按钮的弹窗*/
    public void commitOrder(Context context,String title, String desc, String left, String right, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_purchase_two, null);
        CommitViewHolder holder = new CommitViewHolder(view);
        // Blank here means null or equal to the empty string. A blank title falls back to a string
        // resource, a blank description shows nothing, and blank button labels get fixed default
        // texts.
        if (title != null && !title.equals("")) {
            holder.tvTitle.setText(title);
        } else {
            holder.tvTitle.setText(R.string.purchase_dialog_title);
        }
        if (desc != null && !desc.equals("")) {
            holder.tvDesc.setText(desc);
        } else {
            holder.tvDesc.setText("");
        }
        if (left != null && !left.equals("")) {
            holder.btnLeft.setText(left);
        } else {
            holder.btnLeft.setText("取消");
        }
        if (right != null && !right.equals("")) {
            holder.btnRight.setText(right);
        } else {
            holder.btnRight.setText("确定");
        }
        // Anonymous listeners can capture only final locals, and the dialog is created after the
        // listener. The listener therefore reads the dialog from this one-slot array, which is
        // filled right after create.
        final Dialog[] current = new Dialog[1];
        // With no left listener the left button just dismisses this dialog. A supplied listener
        // replaces that and must close the dialog itself if needed.
        if (leftClickListener == null) {
            holder.btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current[0] != null && current[0].isShowing()) {
                        current[0].dismiss();
                    }
                }
            });
        } else {
            holder.btnLeft.setOnClickListener(leftClickListener);
        }
        // The right button gets only the caller's listener, so it never closes the dialog on its
        // own.
        holder.btnRight.setOnClickListener(rightClickListener);
        // Inflating with a null parent leaves the root without layout params; these give it full
        // width and content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        current[0] = dialog;
        // Cancelable, so the back key closes the dialog without running either button listener.
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /*一个按钮的弹窗*/
    public void commitError(Context context, String title, String msg, String code, String btn, View.OnClickListener btnClickListener) {
        // Follows the commitOrder steps with one button. A blank title uses an error string
        // resource, a blank message or code shows nothing, and a blank label gets a fixed default.
        // A null listener makes the button dismiss the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_purchase_one, null);
        ErrorViewHolder holder = new ErrorViewHolder(view);
        if (title != null && !title.equals("")) {
            holder.tvTitle.setText(title);
        } else {
            holder.tvTitle.setText(R.string.purchase_error_title);
        }
        if (msg != null && !msg.equals("")) {
            holder.tvMsg.setText(msg);
        } else {
            holder.tvMsg.setText("");
        }
        if (code != null && !code.equals("")) {
            holder.tvCode.setText(code);
        } else {
            holder.tvCode.setText("");
        }
        if (btn != null && !btn.equals("")) {
            holder.btnError.setText(btn);
        } else {
            holder.btnError.setText("确定");
        }
        final Dialog[] current = new Dialog[1];
        if (btnClickListener == null) {
            holder.btnError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current[0] != null && current[0].isShowing()) {
                        current[0].dismiss();
                    }
                }
            });
        } else {
            holder.btnError.setOnClickListener(btnClickListener);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        current[0] = dialog;
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }




    /**
     * Shows a two-button prompt with the time and name texts set exactly as given and fixed button
     * labels. The left button always dismisses, while the right runs the caller's listener without
     * closing the dialog.
     */
    public void notValid(Context context,String time,String name,View.OnClickListener rightClickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_two,null);
        NotValidHolder holder = new NotValidHolder(view);
        holder.tvTime.setText(time);
        holder.tvName.setText(name);
        holder.btLeft.setText("取消");
        holder.btRight.setText("添加");
        final Dialog[] current = new Dialog[1];
        holder.btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current[0] != null && current[0].isShowing()) {
                    current[0].dismiss();
                }
            }
        });

        holder.btRight.setOnClickListener(rightClickListener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        current[0] = dialog;
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Acts only on the dialog from the latest show call; earlier dialogs that are still showing
     * are left as they are.
     */
    public void dismissDialog(){
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }


}
