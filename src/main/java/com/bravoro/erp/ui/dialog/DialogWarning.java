/*
 * Builds and shows a family of custom dialogs: one-button and two-button warnings, a pay result
 * notice with a success or warning image, a delivery payment summary, a delivery line-item form,
 * and two memo editors. Each show method inflates its own layout and binds it through a small
 * holder class whose constructor runs ButterKnife.bind. It then fills texts and click listeners,
 * creates a dark-themed AlertDialog, stores it in the one shared dialog field and shows it.
 * Callers reach the methods through getInstance, so dismissDialog and the default close listeners
 * act on whichever dialog was stored last. Both memo editors cap input at 20 characters and hand
 * the trimmed text to a callback.
 */
package com.bravoro.erp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.poform.salesview.model.SalesViewItem;

public class DialogWarning {
    /**
     * Holds the dialog most recently created by any show method. Each call overwrites it, so an
     * earlier dialog stays on screen but can no longer be reached through this field.
     */
    private Dialog dialog;
    /**
     * Filled lazily by getInstance. Because it is public and static, any code can read or replace
     * the shared instance.
     */
    public static DialogWarning mDialog;

    /**
     * Private, so in this class instances come from getInstance.
     */
    private DialogWarning() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, as
     * long as mDialog is not reset elsewhere.
     */
    public static DialogWarning getInstance() {

        if (mDialog == null) {
            mDialog = new DialogWarning();
        }
        return mDialog;
    }

    /**
     * Shows a two-button warning with a fixed title and fixed button texts around the caller's
     * description. A null cancel listener is replaced by one that only closes the dialog. The
     * confirm listener is attached as given, so a null one leaves that button with no action on
     * click.
     */
    public void showPickingWarningDialog(Context mContext, String desc, OnClickListener bt_dialog_canel, OnClickListener bt_dialog_confirm) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warn_auto_picking, null);
        PickingHolder pickingHolder = new PickingHolder(view);
        pickingHolder.tvDialogTitle.setText(R.string.dialog_picking_title);
        pickingHolder.tvDialogDesc.setText(desc);
        pickingHolder.btDialogCancel.setText(R.string.dialog_cancel);
        if (bt_dialog_canel == null) {
            pickingHolder.btDialogCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the shared dialog field at click time, so it dismisses whichever
                    // dialog was shown last; that is this one unless another show method ran in
                    // the meantime.
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });

        } else {
            pickingHolder.btDialogCancel.setOnClickListener(bt_dialog_canel);
        }
        pickingHolder.btDialogConfirm.setText(R.string.dialog_confirm);
        pickingHolder.btDialogConfirm.setOnClickListener(bt_dialog_confirm);
        // Inflating with a null root leaves the view without layout params, so full width and
        // content height are set here.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        // A new AlertDialog with the device default dark theme is built on every call and stored
        // in the shared field before it is shown.
        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        // Cancelable, so the back key closes it without calling any button listener.
        dialog.setCancelable(true);
        // A dialog fresh from create is not yet showing, so this check passes here.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows a single-button notice with the given description, or empty text when desc is null. A
     * null confirm listener becomes a plain close action.
     */
    public void showPickingOneButtonWarnDialog(Context mContext, String desc, OnClickListener confirm) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warn_auto_picking_one, null);
        PickingOneHolder holder = new PickingOneHolder(view);
        if (desc == null)
            holder.tvDialogDesc.setText("");
        else
            holder.tvDialogDesc.setText(desc);
        if (confirm == null) {
            holder.btDialogConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            holder.btDialogConfirm.setOnClickListener(confirm);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view).create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Uses the same layout and defaults as showPickingOneButtonWarnDialog but is created
     * non-cancelable, so the back key does not close it. With a null listener the confirm button
     * just dismisses it; a caller's listener must close it itself.
     */
    public void showVersionButton(Context mContext, String desc, OnClickListener confirm){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warn_auto_picking_one, null);
        PickingOneHolder holder = new PickingOneHolder(view);
        if (desc == null)
            holder.tvDialogDesc.setText("");
        else
            holder.tvDialogDesc.setText(desc);
        if (confirm == null) {
            holder.btDialogConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            holder.btDialogConfirm.setOnClickListener(confirm);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view).create();
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Shows a result notice: the success image when isSuccess is true, the warning image
     * otherwise, with the description below it (empty when desc is null). It is not cancelable, so
     * it stays until the confirm action closes it. The default listener dismisses it; a caller's
     * listener must do that itself, for example through dismissDialog.
     */
    public void showPayResult(Context mContext, boolean isSuccess, String desc, OnClickListener confirm){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_result, null);
        PayResultViewHolder holder = new PayResultViewHolder(view);
        if (desc == null)
            holder.tvDialogDesc.setText("");
        else
            holder.tvDialogDesc.setText(desc);

        if (isSuccess){
            holder.ivPayResult.setImageResource(R.mipmap.success_tips);
        }else {
            holder.ivPayResult.setImageResource(R.mipmap.warnning);
        }
        if (confirm == null) {
            holder.btDialogConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            holder.btDialogConfirm.setOnClickListener(confirm);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view).create();
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

        /**
         * Shows the two-button warning layout with a title, two description lines and custom
         * button labels. A null or empty title falls back to the default title resource. Each
         * button label falls back to its default only when it is null, so an empty string gives an
         * empty label. A null cancel listener becomes a plain close action, and the confirm
         * listener is attached as given.
         */
        public void showRequestFailDialog(Context mContext,String title,String desc,String desc2,String cancel,String confirm,
            OnClickListener bt_dialog_canel, OnClickListener bt_dialog_confirm) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warn_two, null);
        ViewHolder holder = new ViewHolder(view);
        if(title!=null&&!title.equals("")){
            holder.tvDialogTitle.setText(title);
        }else{
            holder.tvDialogTitle.setText(R.string.dialog_title);
        }
        holder.tvDialogDesc.setText(desc);
        holder.tvDialogDesc2.setText(desc2);
        if(cancel==null){
            holder.btDialogCancel.setText(R.string.dialog_cancel);
        }else{
            holder.btDialogCancel.setText(cancel);
        }
        if (bt_dialog_canel == null) {
            holder.btDialogCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });

        } else {
            holder.btDialogCancel.setOnClickListener(bt_dialog_canel);
        }
        if(confirm==null){
            holder.btDialogConfirm.setText(R.string.dialog_confirm);
        }else{
            holder.btDialogConfirm.setText(confirm);
        }
        holder.btDialogConfirm.setOnClickListener(bt_dialog_confirm);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Shows a payment summary built from five preformatted strings, with a close icon, a
     * later-collection button and a confirm button.
     */
    public void showDeliveryConfirmDialog(Context mContext,String receipt,String coupon,
                                  String point,String freight,String amount,String confirm,int payTypeNumber,boolean isZero,
                                  OnClickListener onClickLeftListener,OnClickListener onClickListener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delivery_confirm, null);
        DeliveryViewHolder holder = new DeliveryViewHolder(view);
        holder.receiptAmount.setText(receipt);
        holder.coupon.setText(coupon);
        holder.point.setText(point);
        holder.freight.setText(freight);
        holder.amount.setText(amount);
        // The close icon always dismisses, whatever listeners the caller passes.
        holder.dialogClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // Label priority is payTypeNumber 201 first, then 14, then isZero; the caller's confirm
        // text is used only when none of these apply. For example, 201 with isZero true still
        // shows the 201 label, and 7 with isZero false shows confirm.
        if(payTypeNumber == 201){
            holder.confirm.setText("账期客户，无需收款");
        }else if(payTypeNumber == 14){
            holder.confirm.setText("月结客户，无需收款");
        }else if(isZero==true){
            holder.confirm.setText("该笔订单无需支付");
        }else {
            holder.confirm.setText(confirm);
        }
        // The later-collection button is hidden in exactly the three cases that replace the
        // confirm label, so it appears only next to the caller's confirm text.
        if(payTypeNumber == 14||payTypeNumber == 201||isZero==true){
            holder.btnDeliveryLater.setVisibility(View.GONE);
        }else {
            holder.btnDeliveryLater.setVisibility(View.VISIBLE);
        }
        // Both listeners are attached as given, with no close default, so a null listener leaves
        // that button with no action on click.
        holder.btnDeliveryLater.setOnClickListener(onClickLeftListener);
        holder.confirm.setOnClickListener(onClickListener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows one goods line with six read-only values and four editable fields prefilled from
     * rejection, loss, receipt and amount, plus cancel and confirm actions. A null cancel listener
     * becomes a plain close action, and confirm is attached as given.
     */
    public void showDeliveryDetails(Context mContext,String name,String model,String unit,String price,String buy,
                                    String delivery,String rejection,String loss,String receipt,String amount,
                                    OnClickListener cancel,OnClickListener confirm){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delivery_details, null);
        DetailsViewHolder viewHolder = new DetailsViewHolder(view);
        viewHolder.goodsName.setText(name);
        viewHolder.goodsModel.setText(model);
        viewHolder.goodsUnit.setText(unit);
        viewHolder.goodsPrice.setText(price);
        viewHolder.goodsBuy.setText(buy);
        viewHolder.goodsDelivery.setText(delivery);
        viewHolder.goodsRejection.setText(rejection);
        viewHolder.goodsLoss.setText(loss);
        viewHolder.goodsReceipt.setText(receipt);
        viewHolder.goodsReceiptAmount.setText(amount);
        if(cancel==null){
            viewHolder.goodsCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
        }else {
            viewHolder.goodsCancel.setOnClickListener(cancel);
        }
        viewHolder.goodsConfirm.setOnClickListener(confirm);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the two-button warning layout with a single description. The title and labels use the
     * same fallbacks as showRequestFailDialog, but both listeners are attached as given with no
     * close default.
     */
    public void saveDialog(Context mContext,String title,String desc,String cancel,String confirm,
                           OnClickListener bt_dialog_canel, OnClickListener bt_dialog_confirm) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warn_two, null);
        ViewHolder holder = new ViewHolder(view);
        if(title!=null&&!title.equals("")){
            holder.tvDialogTitle.setText(title);
        }else{
            holder.tvDialogTitle.setText(R.string.dialog_title);
        }
        holder.tvDialogDesc.setText(desc);
        if(cancel==null){
            holder.btDialogCancel.setText(R.string.dialog_cancel);
        }else{
            holder.btDialogCancel.setText(cancel);
        }
        holder.btDialogCancel.setOnClickListener(bt_dialog_canel);
        // INVISIBLE rather than GONE keeps the space this line takes in the layout.
        holder.tvDialogDesc2.setVisibility(View.INVISIBLE);
        if(confirm==null){
            holder.btDialogConfirm.setText(R.string.dialog_confirm);
        }else{
            holder.btDialogConfirm.setText(confirm);
        }
        holder.btDialogConfirm.setOnClickListener(bt_dialog_confirm);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Like saveDialog, except that the cancel button always just dismisses, and the caller's
     * OnDismissListener is attached to the dialog itself. That listener therefore runs on every
     * dismissal: the cancel button, the back key, dismissDialog, or a confirm listener that
     * dismisses.
     */
    public void showTelDialog(Context mContext, String title, String desc, String cancel, String confirm,
                                OnDismissListener bt_dialog_canel, OnClickListener bt_dialog_confirm) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warn_two, null);
        ViewHolder holder = new ViewHolder(view);
        if(title!=null&&!title.equals("")){
            holder.tvDialogTitle.setText(title);
        }else{
            holder.tvDialogTitle.setText(R.string.dialog_title);
        }
        holder.tvDialogDesc.setText(desc);
        if(cancel==null){
            holder.btDialogCancel.setText(R.string.dialog_cancel);
        }else{
            holder.btDialogCancel.setText(cancel);
        }
        holder.btDialogCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        holder.tvDialogDesc2.setVisibility(View.INVISIBLE);
        if(confirm==null){
            holder.btDialogConfirm.setText(R.string.dialog_confirm);
        }else{
            holder.btDialogConfirm.setText(confirm);
        }
        holder.btDialogConfirm.setOnClickListener(bt_dialog_confirm);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        // Set after create because the listener belongs to the dialog, not to a button.
        dialog.setOnDismissListener(bt_dialog_canel);
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the dialog stored by the last show call if it is still visible. It reads the field
     * directly, so some show method must have run first.
     */
    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Holds a title, a message and a confirm button for a layout with check_order_ ids.
     * ButterKnife.bind in the constructor fills the fields, so they are usable as soon as it
     * returns.
     */
    static class ViewHolder3 {
        @Bind(R.id.check_order_title)
        TextView checkOrderTitle;
        @Bind(R.id.check_order_msg)
        TextView checkOrderMsg;
        @Bind(R.id.check_order_confirm)
        Button checkOrderConfirm;

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds an image view and two buttons, all bound in the constructor.
     */
    static class ViewHolder2 {
        @Bind(R.id.iv_dialog_delete)
        ImageView ivDialogDelete;
        @Bind(R.id.bt_dialog_to_random)
        Button btDialogToRandom;
        @Bind(R.id.bt_to_cart)
        Button btToCart;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds a description text view and a confirm button found by the tv_dialog_one_ and
     * bt_dialog_one_ ids, bound in the constructor.
     */
    static class ViewHolder1 {
        @Bind(R.id.tv_dialog_one_desc)
        TextView tvDialogOneDesc;
        @Bind(R.id.bt_dialog_one_confirm)
        Button btDialogOneConfirm;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the two-button warning layout used by showRequestFailDialog, saveDialog and
     * showTelDialog. All six fields are bound in the constructor, so the layout must contain every
     * id, including tvDialogNoDraw, which none of those methods touches.
     */
    static class ViewHolder {
        @Bind(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;
        @Bind(R.id.tv_dialog_title_no_drawable)
        TextView tvDialogNoDraw;
        @Bind(R.id.tv_dialog_desc2)
        TextView tvDialogDesc2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for the auto picking warning layout (title, description and two buttons), used by
     * showPickingWarningDialog.
     */
    public static class PickingHolder {
        @Bind(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;

        PickingHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the one-button picking layout, shared by showPickingOneButtonWarnDialog and
     * showVersionButton.
     */
    public static class PickingOneHolder {
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;

        PickingOneHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the pay result layout; ivPayResult gets the success or warning image chosen in
     * showPayResult.
     */
    public static class PayResultViewHolder{
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;
        @Bind(R.id.iv_pay_result)
        ImageView ivPayResult;

        PayResultViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for the delivery confirmation layout: a close icon, five amount text views, and the
     * later-collection and confirm buttons.
     */
    static class DeliveryViewHolder {
        @Bind(R.id.dialog_close)
        ImageView dialogClose;
        @Bind(R.id.tv_dialog_receipt_amount_value)
        TextView receiptAmount;
        @Bind(R.id.tv_dialog_coupon_value)
        TextView coupon;
        @Bind(R.id.tv_dialog_point_value)
        TextView point;
        @Bind(R.id.tv_dialog_freight_value)
        TextView freight;
        @Bind(R.id.tv_dialog_amount_value)
        TextView amount;
        @Bind(R.id.bt_delivery_later_collection)
        Button btnDeliveryLater;
        @Bind(R.id.bt_dialog_confirm)
        Button confirm;
        DeliveryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the delivery details layout. The rejection, loss, receipt and receipt amount
     * fields are EditText views; the rest, including the cancel and confirm actions, are plain
     * text views.
     */
    static class DetailsViewHolder {
        @Bind(R.id.tv_goods_name)
        TextView goodsName;
        @Bind(R.id.tv_goods_model)
        TextView goodsModel;
        @Bind(R.id.tv_goods_unit)
        TextView goodsUnit;
        @Bind(R.id.tv_goods_price)
        TextView goodsPrice;
        @Bind(R.id.tv_goods_buy)
        TextView goodsBuy;
        @Bind(R.id.tv_goods_delivery)
        TextView goodsDelivery;
        @Bind(R.id.et_goods_rejection)
        EditText goodsRejection;
        @Bind(R.id.et_goods_loss)
        EditText goodsLoss;
        @Bind(R.id.et_goods_receipt)
        EditText goodsReceipt;
        @Bind(R.id.et_goods_receipt_amount)
        EditText goodsReceiptAmount;
        @Bind(R.id.tv_goods_cancel)
        TextView goodsCancel;
        @Bind(R.id.tv_goods_confirm)
        TextView goodsConfirm;

        DetailsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the sales memo layout, which shows the product id and name above the editable
     * memo.
     */
    public static class MemoHolder {
        @Bind(R.id.tv_dialog_product_sysno)
        TextView tvDialogProductSysno;
        @Bind(R.id.tv_dialog_product_name)
        TextView tvDialogProductName;
        @Bind(R.id.et_dialog_memo)
        EditText etDialogMemo;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;

        MemoHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Shows a memo editor prefilled from data, which must not be null because its memo, product id
     * and name are read at once. Confirm passes the trimmed memo text to listener, when there is
     * one, and then closes through dismissDialog. Cancel only closes.
     */
    public void showMemo(Context mContext, SalesViewItem data, final onMemoListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sales_memo, null);
        // Final so the click and text listeners below can reach the views.
        final MemoHolder holder = new MemoHolder(view);
        holder.etDialogMemo.setText(data.getMemo());
        holder.tvDialogProductSysno.setText(data.getProductID());
        holder.tvDialogProductName.setText(data.getProductName());

        holder.btDialogConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.getEditMemo(holder.etDialogMemo.getText().toString().trim());
                dismissDialog();
            }
        });

        holder.btDialogCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // The watcher is added after the initial setText, so a stored memo longer than 20
        // characters is shown in full and is only cut back on the first edit.
        holder.etDialogMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = holder.etDialogMemo.getText();
                int len = editable.length();
                // At 21 or more characters the text is cut to its first 20, so characters past
                // position 20 are dropped wherever the new input went.
                if (len > 20) {
                    Toaster.showShortToast("最多只能输入20个字");
                    // The cursor position is saved before the cut so it can be restored. For
                    // example, pasting 5 characters at the end of 18 gives 23 with the cursor at
                    // 23; the text is cut to 20 and the cursor is clamped to 20. Typing one
                    // character at position 3 of a full 20 keeps the cursor at 4 and drops the old
                    // last character.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    // setText calls this watcher again, but the new length is 20, which is not
                    // over the limit, so the nested call does nothing and the recursion stops.
                    holder.etDialogMemo.setText(newStr);
                    // Fetched again because setText replaces the edit box's text object, so the
                    // cursor must be set on the new one.
                    editable = holder.etDialogMemo.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);


        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Holder for the details memo layout: the memo edit box and its cancel and confirm buttons,
     * bound in the constructor.
     */
    public static class DetailsMemoHolder {
        @Bind(R.id.et_dialog_memo)
        EditText etDialogMemo;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;

        DetailsMemoHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Follows the same flow as showMemo, but for a plain memo string. The box starts with memo;
     * confirm hands the trimmed text to listener if there is one and then calls dismissDialog;
     * cancel only closes. Its watcher applies the same 20-character cut and cursor clamp.
     */
    public void showDetailsMemo(Context mContext, String memo, final onDetailsMemoListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_details_memo, null);
        final DetailsMemoHolder holder = new DetailsMemoHolder(view);
        holder.etDialogMemo.setText(memo);
        holder.btDialogConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.getEditMemo(holder.etDialogMemo.getText().toString().trim());
                dismissDialog();
            }
        });
        holder.btDialogCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // Added after the initial text, so a longer starting memo is only cut on the first edit.
        // The nested setText call sees exactly 20 characters and does not cut again.
        holder.etDialogMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = holder.etDialogMemo.getText();
                int len = editable.length();
                if (len > 20) {
                    Toaster.showShortToast("最多只能输入20个字");
                    // Example: with the cursor at 25 after pasting 10 characters into a
                    // 15-character memo, the text becomes its first 20 characters and the cursor
                    // moves to 20.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    holder.etDialogMemo.setText(newStr);
                    editable = holder.etDialogMemo.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);


        dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setView(view)
                .create();
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Callback for showMemo's confirm button; it gets the memo text already trimmed of surrounding
     * whitespace, which may be empty.
     */
    public interface onMemoListener {
        void getEditMemo(String s);
    }

    /**
     * Same contract, for showDetailsMemo.
     */
    public interface onDetailsMemoListener {
        void getEditMemo(String s);
    }
}
