/*
 * Shows one delivery line's product, quantities and units in a dialog-style screen and lets the
 * user change its rejected and lost quantities. initData reads a request number, a customer
 * address number and the serialized line item from the launching Intent and fills the bound views
 * through setData. initRequests creates the StatisticalTablesLogic that confirm later uses.
 * Confirm validates and parses the two inputs according to the line's unit type and sends them
 * through setProductInfo. The SetLossEvent handler closes the screen on success or reports the
 * failure, and cancel simply finishes.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.driver.statistical.model.SetLossEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalTablesResponse;

import org.greenrobot.eventbus.Subscribe;

public class TablesDialogActivity extends BaseActivity {

    /**
     * The generated binder assigns these fields from the ids; the et fields are declared TextView,
     * so the code only reads and writes their text.
     */
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_model)
    TextView tvGoodsModel;
    @Bind(R.id.tv_goods_unit)
    TextView tvGoodsUnit;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_buy)
    TextView tvGoodsBuy;
    @Bind(R.id.tv_goods_delivery)
    TextView tvGoodsDelivery;
    @Bind(R.id.et_goods_rejection)
    TextView etGoodsRejection;
    @Bind(R.id.et_goods_loss)
    TextView etGoodsLoss;
    @Bind(R.id.et_goods_receipt)
    TextView etGoodsReceipt;
    @Bind(R.id.et_goods_receipt_amount)
    TextView etGoodsReceiptAmount;
    @Bind(R.id.tv_goods_cancel)
    TextView tvGoodsCancel;
    @Bind(R.id.tv_goods_confirm)
    TextView tvGoodsConfirm;
    @Bind(R.id.tv_rejection_unit)
    TextView tvRejectionUnit;
    @Bind(R.id.tv_loss_unit)
    TextView tvLossUnit;
    @Bind(R.id.tv_receipt_unit)
    TextView tvReceiptUnit;
    @Bind(R.id.tv_amount_unit)
    TextView tvAmountUnit;
    @Bind(R.id.tv_goods_buy_unit)
    TextView tvGoodsBuyUnit;
    @Bind(R.id.tv_goods_price_unit)
    TextView tvGoodsPriceUnit;
    @Bind(R.id.tv_goods_delivery_unit)
    TextView tvGoodsDeliveryUnit;
    @Bind(R.id.tv_goods_delivery2)
    TextView tvGoodsDelivery2;
    @Bind(R.id.tv_goods_delivery2_unit)
    TextView tvGoodsDelivery2Unit;

    /**
     * Created in initRequests and used by checkInput, so it must exist before confirm is tapped.
     */
    StatisticalTablesLogic mLogic;
    /**
     * These come from the Intent extras RASysNo, CustomerAddressSysNo and TableBean; dataBean also
     * decides integer versus decimal handling through its conversion unit type.
     */
    String raSysno;
    String addressSysno;
    StatisticalTablesResponse.DataBean.DOItemViewModelListBean dataBean;

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_delivery_details;
    }

    @Override
    protected void initData() {
        super.initData();
        raSysno = getIntent().getStringExtra("RASysNo");
        addressSysno = getIntent().getStringExtra("CustomerAddressSysNo");
        dataBean = (StatisticalTablesResponse.DataBean.DOItemViewModelListBean) getIntent().getSerializableExtra("TableBean");
        setData(dataBean);
    }

    private void setData(StatisticalTablesResponse.DataBean.DOItemViewModelListBean dataBean) {
        tvGoodsName.setText(dataBean.getProductName());
        tvGoodsModel.setText(dataBean.getProductMode());
        tvGoodsUnit.setText(dataBean.getConversionUnitTypeName());
        tvGoodsPrice.setText(dataBean.getAvgPrice());
        // For unit type 0 each quantity string is parsed as a double and cast to int, which drops
        // the fraction: "3.00" shows as 3 and "3.7" also as 3. Other types show the strings
        // exactly as received.
        if (dataBean.getConversionUnitType() == 0) {
            tvGoodsBuy.setText(""+(int)Double.parseDouble(dataBean.getSOQuantity()));
            tvGoodsDelivery.setText(""+(int)Double.parseDouble(dataBean.getQuantity()));
            tvGoodsDelivery2.setText(""+(int)Double.parseDouble(dataBean.getPickQuantity()));
            etGoodsRejection.setText(""+(int)Double.parseDouble(dataBean.getRejectQuantity()));
            etGoodsLoss.setText(""+(int)Double.parseDouble(dataBean.getLossQuantity()));
            etGoodsReceipt.setText(""+(int)Double.parseDouble(dataBean.getPaidQuantity()));
        }else {
            tvGoodsBuy.setText(dataBean.getSOQuantity());
            tvGoodsDelivery.setText(dataBean.getQuantity());
            tvGoodsDelivery2.setText(dataBean.getPickQuantity());
            etGoodsRejection.setText(dataBean.getRejectQuantity());
            etGoodsLoss.setText(dataBean.getLossQuantity());
            etGoodsReceipt.setText(dataBean.getPaidQuantity());
        }
        // Every unit label except the second delivery one uses the conversion unit name; that one
        // uses the sale unit, and the amount gets a fixed currency label.
        tvGoodsBuyUnit.setText(dataBean.getConversionUnitTypeName());
        tvGoodsDeliveryUnit.setText(dataBean.getConversionUnitTypeName());
        tvGoodsDelivery2Unit.setText(dataBean.getSaleUnit());
        tvRejectionUnit.setText(dataBean.getConversionUnitTypeName());
        tvLossUnit.setText(dataBean.getConversionUnitTypeName());
        tvReceiptUnit.setText(dataBean.getConversionUnitTypeName());
        tvAmountUnit.setText("元");
        etGoodsReceiptAmount.setText(dataBean.getPaidAmt());
    }

    /**
     * Runs separately from initData; this is the only place mLogic is created.
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new StatisticalTablesLogic(this);
    }

    @OnClick({R.id.tv_goods_cancel, R.id.tv_goods_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_cancel:
                finish();
                break;
            case R.id.tv_goods_confirm:
                checkInput();
                break;
        }
    }

    /**
     * Confirm path: at least one of the rejection and loss fields must be non-empty, checked
     * before any trimming. A field that is empty after trimming counts as 0, and the line key sent
     * is sysNo and productSysNo joined by an underscore, so 12 and 345 give "12_345".
     */
    public void checkInput() {
        if (StringUtils.isEmpty(etGoodsRejection.getText().toString()) && StringUtils.isEmpty(etGoodsLoss.getText().toString())) {
            Toast.makeText(this, "请输入拒收数量或者损耗数量", Toast.LENGTH_SHORT).show();
        } else {
            if (dataBean.getConversionUnitType() == 0) {
                int rejectNum = 0;
                int lossNum = 0;
                try {
                    if (!"".equals(etGoodsRejection.getText().toString().trim())) {
                        // Type 0 accepts integers only; input such as "2.5" is rejected with a
                        // message.
                        rejectNum = Integer.parseInt(etGoodsRejection.getText().toString().trim());
                    }
                    if (!"".equals(etGoodsLoss.getText().toString().trim())) {
                        lossNum = Integer.parseInt(etGoodsLoss.getText().toString().trim());
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入整数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both counts go out as strings; with rejection "2" and loss left blank the call
                // gets "2" and "0".
                mLogic.setProductInfo(raSysno, addressSysno, dataBean.getSysNo() + "_" + dataBean.getProductSysNo(), String.valueOf(rejectNum), String.valueOf(lossNum));
            } else {
                // Other unit types accept decimals, and String.valueOf renders the doubles as
                // "2.5" or "2.0", so a blank field is sent as "0.0".
                double rejectNum = 0;
                double lossNum = 0;
                if (!"".equals(etGoodsRejection.getText().toString().trim())) {
                    rejectNum = Double.parseDouble(etGoodsRejection.getText().toString().trim());
                }
                if (!"".equals(etGoodsLoss.getText().toString().trim())) {
                    lossNum = Double.parseDouble(etGoodsLoss.getText().toString().trim());
                }
                mLogic.setProductInfo(raSysno, addressSysno, dataBean.getSysNo() + "_" + dataBean.getProductSysNo(), String.valueOf(rejectNum), String.valueOf(lossNum));
            }
        }
    }

    /**
     * A successful save closes the screen; on failure a toast appears and the inputs stay in place
     * for another try.
     */
    @Subscribe
    public void onEventMainThread(SetLossEvent event) {
        if (event.isSuccess()) {
            finish();
        } else {
            Toaster.showShortToast("修改拒收或者损耗失败");
        }
    }

    /**
     * While any view has focus, a touch reaching the activity only hides the soft keyboard and
     * returns whether hiding happened; super's handling runs only when nothing is focused.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            handled = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }
}
