/*
 * Shows and edits the header of one purchase order inside PoDetailActivity, which owns the shared
 * PoDetail and its current status. initData must run first because it sets the activity cast and
 * the PoInfoLogic helper that every other method uses. A GetPoDetailEvent then fills the fields
 * and picks the operator buttons from the status. Button clicks pass server or local-storage work
 * to PoInfoLogic, and results return as bus events whose handlers update status, dialogs and the
 * activity's exit baseline.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.StockPopupWindow;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.order.biz.PoInfoLogic;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoSd;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.event.CommitPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.DoAbandonPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoDetailConfirmExitEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoProductChangedEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PostAbandonPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PostAuditPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PostCancelPoDetailAuditEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.RefreshPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.StockSelectedEvent;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.event.VendorSelectedEvent;

import org.greenrobot.eventbus.Subscribe;

public class PoInfoFragment extends BaseFragment {

    /**
     * These fields are public because the generated binder assigns them directly. They are null
     * before bind and after unbind.
     */
    @Bind(R.id.tv_po_id)
    public TextView tv_PoID;
    @Bind(R.id.tv_vendor_name)
    public TextView tv_VendorName;
    @Bind(R.id.tv_select_vendor)
    public TextView tv_SelectVendor;
    @Bind(R.id.tv_stock)
    public TextView tv_Stock;
    @Bind(R.id.iv_select_stock)
    public ImageView iv_SelectStock;
    @Bind(R.id.tv_amount)
    public TextView tv_Amount;
    @Bind(R.id.tv_quantity)
    public TextView tv_Quantity;
    @Bind(R.id.tv_user)
    public TextView tv_User;
    @Bind(R.id.tv_department)
    public TextView tv_Department;
    @Bind(R.id.et_inner_comments)
    public EditText et_InnerComments;
    @Bind(R.id.et_outer_comments)
    public EditText et_OuterComments;
    @Bind(R.id.fl_operator)
    public FrameLayout fl_Operator;
    @Bind(R.id.ll_operator_two)
    public LinearLayout ll_OperatorTwo;
    @Bind(R.id.tv_operator_left)
    public TextView tv_OperatorLeft;
    @Bind(R.id.tv_operator_right)
    public TextView tv_OperatorRight;
    @Bind(R.id.tv_operator_full)
    public TextView tv_OperatorFull;


    /**
     * Both are set in initData and used by every handler and click method, so no event may arrive
     * before initData has run.
     */
    private PoDetailActivity mPoActivity;
    private PoInfoLogic mLogic;

    public StockPopupWindow stockPopupWindow;

    /**
     * Holds the order's sysNo, read in initData for new orders and again on every
     * GetPoDetailEvent. Audit, cancel audit and abandon all send this id. On commit it also
     * identifies the local copy to delete on success or to restore on failure.
     */
    private int mPoSysNo; //标识


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_pms_po_info;
    }

    @Override
    protected void initData() {
        // The cast assumes this fragment is only ever hosted by PoDetailActivity, and any other
        // host throws ClassCastException here.
        mPoActivity = ((PoDetailActivity)mActivity);

        // For an existing order the id is left unset here and read when GetPoDetailEvent arrives.
        if (mPoActivity.isCreate()){
            mPoSysNo = mPoActivity.getPoDetail().getSysNo();
        }

        mLogic = new PoInfoLogic(mPoActivity,this);
        mLogic.loadPoSiteList();

    }


    /**
     * The status picks the button layout. LOCAL gets two labels (submit, save), INITIAL gets two
     * (audit, update), and WAIT_RECEIPT gets one (cancel audit). Any other status hides the
     * operator area. The click methods below rely on this same mapping.
     */
    private void showOperatorBtns(){
        switch (PoStatus.getStatusFromId(mPoActivity.getStatus())){
            case LOCAL:
                mLogic.setOperatorText("提交","保存");
                break;
            case INITIAL:
                mLogic.setOperatorText("审核","更新");
                break;
            case WAIT_RECEIPT:
                mLogic.setOperatorText("取消审核");
                break;

            default:
                mLogic.setOperatorVisible(false);
                break;
        }
    }




    /**
     * Sends a cancel-audit request without checking the status, because the full-width button is
     * only labelled in the WAIT_RECEIPT state.
     */
    @OnClick(R.id.tv_operator_full)
    public void onFullOperatorClick(){
        mLogic.postCancelAudit(mPoSysNo);
    }
    @OnClick(R.id.tv_operator_left)
    public void onLeftOperatorClick(){
        // Matches the left labels from showOperatorBtns. In any status other than LOCAL or INITIAL
        // a left click does nothing.
        switch (PoStatus.getStatusFromId(mPoActivity.getStatus())){
            case LOCAL:
                mLogic.commitToServer(mPoActivity.getPoDetail());
                break;
            case INITIAL:
                mLogic.postAudit(mPoSysNo);
                break;
            default:
                break;
        }
    }
    @OnClick(R.id.tv_operator_right)
    public void onRightOperatorClick(){
        switch (PoStatus.getStatusFromId(mPoActivity.getStatus())){
            case LOCAL:
                mLogic.saveToLocal(mPoActivity.getPoDetail());
                break;
            case INITIAL:
                mLogic.refreshPoDetail(mPoActivity.getPoDetail());
                break;
            default:
                break;
        }
    }




    public void onCommitSuccess(PoDetail newPoDetail){//提交成功
        // The local copy is deleted under the old id in mPoSysNo before the server's sysNo and
        // PoID overwrite the detail. Commit success is flagged and create mode is cleared.
        mPoActivity.getPoDetailLogic().deleteSelf(mPoSysNo);
        mPoActivity.getPoDetail().setSysNo(newPoDetail.getSysNo());
        mPoActivity.getPoDetail().setPoID(newPoDetail.getPoID());
        mPoActivity.getPoDetailLogic().setCommitSuccess(true);
        mPoActivity.setCreate(false);

        // The server's status becomes the new incoming status, and the current hash code becomes
        // the new baseline. The exit check then treats the freshly committed order as unchanged.
        mLogic.updateStatus(newPoDetail.getStatus());
        mPoActivity.setIncomingStatus(newPoDetail.getStatus());
        mPoActivity.setIncomingHashCode(mPoActivity.getPoDetail().getHashcode());

        mLogic.showSingleDialog("提交订单成功!");
    }

    public void onCommitError(CommitPoDetailEvent event){//提交失败
        // Puts mPoSysNo back as the detail's sysNo so the local save below keeps the order under
        // the id it already had, then the shared handler reports the failure.
        mPoActivity.getPoDetail().setSysNo(mPoSysNo);
        mLogic.saveToLocal(mPoActivity.getPoDetail());
        mLogic.handleRequestEvent(event,"提交订单失败,请重试");
    }





    /***********************************EventBus************************************/

    @Subscribe
    public void onEventMainThread(GetPoDetailEvent event){
        // Runs on every detail load, re-reading the id, the button layout and the click wiring. A
        // new order shows only the logged-in user and department, while an existing one is drawn
        // in full by PoInfoLogic.
        mPoSysNo = mPoActivity.getPoDetail().getSysNo();
        showOperatorBtns();
        mLogic.setOnClicks();

        if (mPoActivity.isCreate()){
            tv_User.setText(MemoryData.getErpUserInfo().getUserName());
            tv_Department.setText(MemoryData.getErpUserInfo().getDepartmentName());
        }else {
            mLogic.drawSelf(mPoActivity.getPoDetail());
        }



    }

    @Subscribe
    public void onEventMainThread(PoProductChangedEvent event){
        tv_Amount.setText(event.getTotalAmount()+"");
        // The cast to int drops any fraction, so a total quantity of 3.7 shows as 3, while the
        // amount is shown unconverted.
        tv_Quantity.setText((int)event.getTotalQuantity()+"");
    }



    @Subscribe
    public void onEventMainThread(CommitPoDetailEvent event) {
        if (event.isSuccess()) {
            onCommitSuccess(event.getResponse().getData());
        }else {
            onCommitError(event);
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshPoDetailEvent event) { //更新
        if (event.isSuccess()){
            int newStatus = event.getResponse().getData().getStatus();
            mLogic.updateStatus(newStatus);

            // In the exit case the activity takes over after a toast. Otherwise the hash baseline
            // is reset to the refreshed detail so a later exit check sees no pending edits.
            if (event.isExit()){
                Toaster.showLongToast("更新成功!");
                mPoActivity.handleRefreshEvent(true);
            }else {
                mPoActivity.setIncomingHashCode(mPoActivity.getPoDetail().getHashcode());
                mLogic.showSingleDialog("更新成功!");
            }

        }else {
            mLogic.handleRequestEvent(event,"更新失败,请重试");
        }
    }

    @Subscribe
    public void onEventMainThread(PostAuditPoDetailEvent event) { //审核
        if (event.isSuccess()){
            mLogic.showSingleDialog("审核成功!");
            int newStatus = event.getResponse().getData().getStatus();
            mLogic.updateStatus(newStatus);

        }else {
            mLogic.handleRequestEvent(event,"审核失败,请重试");
        }
    }

    @Subscribe
    public void onEventMainThread(PostCancelPoDetailAuditEvent event) { //取消审核
        if (event.isSuccess()){
            mLogic.showSingleDialog("取消审核成功!");
            int newStatus = event.getResponse().getData().getStatus();
            mLogic.updateStatus(newStatus);

        }else {
            mLogic.handleRequestEvent(event,"取消审核失败,请重试");
        }
    }

    @Subscribe
    public void onEventMainThread(PostAbandonPoDetailEvent event) { //作废
        if (event.isSuccess()){
            mLogic.showSingleDialog("作废订单成功!");
            int newStatus = event.getResponse().getData().getStatus();
            mLogic.updateStatus(newStatus);

        }else {
            mLogic.handleRequestEvent(event,"作废订单失败,请重试");
        }
    }

    @Subscribe
    public void onEventMainThread(DoAbandonPoDetailEvent event) {
        mLogic.postAbandon(mPoSysNo);
    }

    @Subscribe
    public void onEventMainThread(VendorSelectedEvent event) {
        // A null vendor is ignored, leaving the detail and label as they were. Otherwise the name,
        // sysNo and supplies flag are copied into the shared detail together.
        VendorSupplierBean bean = event.getVendorSupplierBean();
        if (bean != null) {
            String vendorName = bean.getVendorName();
            mPoActivity.getPoDetail().setVendorName(vendorName);
            mPoActivity.getPoDetail().setVendorSysNo(bean.getVendorSysNo());
            mPoActivity.getPoDetail().setIsSupplies(bean.getIsSupplies());

            tv_VendorName.setText(vendorName);
        }
    }

    @Subscribe
    public void onEventMainThread(PoDetailConfirmExitEvent event) {
        // PoInfoLogic handles the exit prompt only when the status still equals the incoming
        // status and is LOCAL or INITIAL. For example, an order opened as INITIAL whose status now
        // reports WAIT_RECEIPT falls through to handleRefreshEvent(true), as does any other
        // unchanged status.
        if (mPoActivity.getIncomingStatus() == mPoActivity.getStatus()){ //状态未被修改
            if (mPoActivity.getStatus() == PoStatus.LOCAL.getID()){
                mLogic.onConfirmExitReceived();
                return;
            }

            if (mPoActivity.getStatus() == PoStatus.INITIAL.getID()){
                mLogic.onConfirmExitReceived();
                return;
            }
        }
        mPoActivity.handleRefreshEvent(true);
    }


    @Subscribe
    public void onEventMainThread(StockSelectedEvent event) {
        PoSd posd = event.getPoSd();
        // With a null PoSd nothing is set, even if the event carries a stock name. Otherwise the
        // detail keeps the event's name string and the PoSd's SdSysNo as its stock.
        if (posd != null) {
            String stockFullname = event.getStock();
            mPoActivity.getPoDetail().setStockFullName(stockFullname);
            mPoActivity.getPoDetail().setStockSysNo(posd.getSdSysNo());

            tv_Stock.setText(stockFullname);
        }
    }


}
