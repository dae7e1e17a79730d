/*
 * Loads, creates and deletes one purchase order for a detail screen. A locally saved order is read
 * from two ORMLite tables: the order row is keyed by sys_no and its product rows by po_sys_no.
 * That order reaches the caller as a GetLocalPoDetailEvent, while a server-side order is fetched
 * over HTTP and arrives as a GetNetPoDetailEvent. A new order is built in memory from the
 * signed-in user's data, returned directly and followed by a delayed GetPoDetailEvent. Deletion
 * removes both tables' rows for one sys_no, optionally behind a confirmation dialog that also
 * closes the hosting screen.
 */
package com.bravoro.erp.workspace.purchasing.order.biz;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.ui.dialog.PurchaseDialog;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetLocalPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetNetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnLocalOrderRefreshEvent;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.sql.SQLException;
import java.util.List;

public class PoDetailLogic extends BaseLogic {

    /**
     * 本地采购单是否已经保存
     */
    private boolean isLocalSaved;

    /**
     * 网络采购单是否有改动
     */
    private boolean isNetChanged;

    /**
     * Like the two flags above, this is set and read only through its accessors; no other method
     * in this class touches it.
     */
    private boolean isCommitSuccess;

    public PoDetailLogic(Context context) {
        super(context);
    }

    /**
     * 本地创建采购单,获取采购单数据以及商品数据
     */
    public void getLocalPoDetail(int poSysNo) {
        PoDao dao = PoDao.getInstance();
        RuntimeExceptionDao<PoDetail, Integer> poDetailDao = dao.getPoDetailDao();
        try {
            // The query may return several rows; only the first is used below.
            List<PoDetail> poDetails = poDetailDao.queryBuilder().where().eq("sys_no", poSysNo).query();
            // An unknown poSysNo and a SQL error both end in GetLocalPoDetailEvent(false), so the
            // listener cannot tell them apart.
            if (ListUtils.isEmpty(poDetails)) {
                postEvent(new GetLocalPoDetailEvent(false));
            } else {
                PoDetail detail = poDetails.get(0);

                RuntimeExceptionDao<PoProduct, Integer> poProductDao = dao.getPoProductDao();
                List<PoProduct> products = poProductDao.queryBuilder().where().eq("po_sys_no", poSysNo).query();
                // When the order has no product rows, setPoProducts is skipped, so the detail's
                // product list is left as loaded rather than set to an empty list.
                if (!ListUtils.isEmpty(products)) {
                    detail.setPoProducts(products);
                }

                postEvent(new GetLocalPoDetailEvent(detail));
            }
        } catch (SQLException e) {
            Logger.d("", "", e);
            postEvent(new GetLocalPoDetailEvent(false));
        }
    }

    /**
     * 获取网络采购信息
     */
    public void getNetPoDetail(int poSysNo) {
        // The loading dialog shown here is dismissed in both result callbacks, each time after the
        // event has been posted.
        showPageLoadingDialog();
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://erp-api.example/IAPO/GetPO");
        // The base parameters from CommonRequest are kept and poSysNo is added to them, so the GET
        // carries both.
        RequestParams params = request.getBaseRequestParams();
        params.put("poSysNo", poSysNo);
        request.setRequestParams(params);
        request.request(new JsonHandler<GetNetPoDetailResponse>() {

            @Override
            public Class<GetNetPoDetailResponse> getResponseClass() {
                return GetNetPoDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(GetNetPoDetailResponse response, String responseString, String uri) {
                postEvent(new GetNetPoDetailEvent(response));
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // ABNORMAL_RESULT carries the server's error info in the event; every other
                // failure type posts a bare false.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new GetNetPoDetailEvent(response.getErrorInfo()));
                } else {
                    postEvent(new GetNetPoDetailEvent(false));
                }
                dismissPageLoadingDialog();
            }
        });

    }

    /**
     * 新建采购单时,创建一个全新的采购单并返回
     */
    public PoDetail getCreatePoDetail() {
        PoDetail detail = new PoDetail();
        // The new order is marked LOCAL and owned by the signed-in user; memo and note start as
        // empty strings rather than null.
        detail.setSysNo(generatePoSysNo());
        detail.setUserID(MemoryData.getErpUserInfo().getUserID());
        detail.setStatus(PoStatus.LOCAL.getID());
        detail.setUserName(MemoryData.getErpUserInfo().getUserName());
        detail.setDepartmentName(MemoryData.getErpUserInfo().getDepartmentName());
        detail.setMemo("");
        detail.setNote("");

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The event fires about 300 ms after the detail has
        // already been returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                postEvent(new GetPoDetailEvent());
            }
        }, 300);


        return detail;
    }

    /**
     * 本地保存的采购单删除自己
     */
    public void deleteSelf(int poSysNo) {
        // Order rows are deleted first and product rows second, each in its own try, so a SQL
        // error on one table is only logged and does not stop the other delete.
        RuntimeExceptionDao<PoDetail, Integer> poDetailDao = PoDao.getInstance().getPoDetailDao();
        final RuntimeExceptionDao<PoProduct, Integer> poProductDao = PoDao.getInstance().getPoProductDao();
        DeleteBuilder<PoDetail, Integer> detailDelete = poDetailDao.deleteBuilder();
        try {
            detailDelete.where().eq("sys_no",poSysNo);
            detailDelete.delete();
        } catch (SQLException e) {
            Logger.d("", "", e);
        }

        DeleteBuilder<PoProduct, Integer> productDelete = poProductDao.deleteBuilder();
        try {
            productDelete.where().eq("po_sys_no",poSysNo);
            productDelete.delete();
        } catch (SQLException e) {
            Logger.d("", "", e);
        }
    }


    /**
     * With finishAfterSuccess true the user must confirm in a dialog. On confirm the rows are
     * deleted, a toast is shown, OnLocalOrderRefreshEvent is posted and the Activity is finished,
     * so mContext must be an Activity. With false the rows are deleted at once, with no prompt,
     * toast or event.
     */
    public void deleteSelf(final int poSysNo, final boolean finishAfterSuccess) {
        if (finishAfterSuccess) {
            PurchaseDialog.getInstance().commitOrder(mContext,
                    null,
                    "是否确认删除本单?",
                    null,
                    null,null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PurchaseDialog.getInstance().dismissDialog();
                            deleteSelf(poSysNo);
                            if (finishAfterSuccess) {
                                Toaster.showLongToast("删除成功!");
                                postEvent(new OnLocalOrderRefreshEvent());
                                ((Activity) mContext).finish();
                            }
                        }
                    });
        }else{
            deleteSelf(poSysNo);
        }
    }

    /**
     * 生成采购单编号
     */
    public static int generatePoSysNo() {
        // Takes the current time in milliseconds modulo Integer.MAX_VALUE, so the result lies in
        // 0..2147483646 and fits an int; a time of 2147483650 ms gives 3. Calls within the same
        // millisecond return the same number.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    //*******************************************getter and setter*****************************************************

    public boolean isLocalSaved() {
        return isLocalSaved;
    }

    public void setLocalSaved(boolean isLocalSaved) {
        this.isLocalSaved = isLocalSaved;
    }

    public boolean isNetChanged() {
        return isNetChanged;
    }

    public void setNetChanged(boolean isNetChanged) {
        this.isNetChanged = isNetChanged;
    }

    public boolean isCommitSuccess() {
        return isCommitSuccess;
    }

    public void setCommitSuccess(boolean isCommitSuccess) {
        this.isCommitSuccess = isCommitSuccess;
    }
}
