/*
 * Drives the information tab of a purchase order screen: it fills the fragment's fields from a
 * PoDetail, copies the user's edits back, and handles vendor and stock-area selection. Saving
 * works two ways. A local save writes the order and its products to the database through PoDao.
 * Submit, update, audit, cancel-audit and abandon go to the server through CommonRequest; each
 * result is posted as an event for the activity to handle. Unsaved changes are detected by
 * comparing the PoDetail hash code with the one the activity recorded as its incoming hash.
 */
package com.bravoro.erp.workspace.purchasing.order.biz;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.network.URLs;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.ui.dialog.PurchaseDialog;
import com.bravoro.erp.ui.widget.StockPopupWindow;
import com.bravoro.erp.util.FormatUtils;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.PoSd;
import com.bravoro.erp.workspace.purchasing.order.model.PoSite;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.event.CommitPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoStockChangeEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoVendorChangeEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PostAbandonPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PostAuditPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PostCancelPoDetailAuditEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.RefreshPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.StockSelectedEvent;
import com.bravoro.erp.workspace.purchasing.order.model.extra.VendorSupplierExtra;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetNetPoDetailResponse;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetPoSiteListResponse;
import com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity;
import com.bravoro.erp.workspace.purchasing.order.ui.PoInfoFragment;
import com.bravoro.erp.workspace.purchasing.vendorselection.VendorSelectionActivity;
import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares state with PoDetailActivity, which owns the current PoDetail, the incoming hash, the
 * editable and locked flags, and the PoDetailLogic that tracks local and network save state. The
 * fragment's views must already exist when the constructor runs, because initOthers attaches text
 * watchers to them at once.
 */
public class PoInfoLogic extends BaseLogic {

    private PoInfoFragment mFragment;

    private PoDetailActivity mActivity;

    public PoInfoLogic(PoDetailActivity activity, PoInfoFragment fragment) {
        super(activity);
        mActivity = activity;
        mFragment = fragment;
        initOthers();
    }

    /**
     * Fills every field from the given order and applies the activity's editable flag. When
     * editing is not allowed, the vendor and stock selectors are hidden and both comment boxes are
     * disabled. Amount and quantity are shown as plain string concatenations, so
     * updateNotAutoSavedInfo can parse them back.
     */
    public void drawSelf(PoDetail poDetail) {
        LayoutUtils.setTextViewText(mFragment.tv_PoID, poDetail.getPoID());
        LayoutUtils.setTextViewText(mFragment.tv_VendorName, poDetail.getVendorName());
        LayoutUtils.setTextViewText(mFragment.tv_Stock, poDetail.getStockFullName());
        LayoutUtils.setTextViewText(mFragment.tv_Amount, poDetail.getTotalAmt() + "");
        LayoutUtils.setTextViewText(mFragment.tv_Quantity, poDetail.getTotalQty() + "");
        LayoutUtils.setTextViewText(mFragment.tv_User, poDetail.getUserName());
        LayoutUtils.setTextViewText(mFragment.tv_Department, poDetail.getDepartmentName());
        LayoutUtils.setTextViewText(mFragment.tv_User, poDetail.getUserName());

        LayoutUtils.setTextViewText(mFragment.et_InnerComments, poDetail.getNote());
        LayoutUtils.setTextViewText(mFragment.et_OuterComments, poDetail.getMemo());
        mFragment.iv_SelectStock.setVisibility(mActivity.isSelfEditable() ? View.VISIBLE : View.GONE);
        mFragment.tv_SelectVendor.setVisibility(mActivity.isSelfEditable() ? View.VISIBLE : View.GONE);

        mFragment.et_InnerComments.setEnabled(mActivity.isSelfEditable());
        mFragment.et_OuterComments.setEnabled(mActivity.isSelfEditable());
    }

    /**
     * Routes both vendor views to one listener and both stock views to another, so the text and
     * its icon behave the same. The listeners are field initialisers and already exist when this
     * runs.
     */
    public void setOnClicks() {
        mFragment.tv_VendorName.setOnClickListener(mOnVendorClickListener);
        mFragment.tv_SelectVendor.setOnClickListener(mOnVendorClickListener);
        mFragment.tv_Stock.setOnClickListener(mOnStockClickListener);
        mFragment.iv_SelectStock.setOnClickListener(mOnStockClickListener);
    }

    /**
     * Does nothing unless the order is editable. When the activity reports that vendor and stock
     * are locked (products already chosen), it shows a message instead of the stock-area picker.
     */
    private View.OnClickListener mOnStockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivity.isSelfEditable()) {
                if (mActivity.isVendorAndStockLocked()) {
                    showSingleDialog("有商品选中时,不能变更库区");
                } else {
                    showStock(mActivity, mFragment.tv_Stock);
                }
            }
        }
    };

    /**
     * Indices of the last confirmed site, stock and sd within poSiteList. They are passed to
     * StockPopupWindow as its starting selection, and confirmClick overwrites them. All three
     * start at 0, the first entry at each level.
     */
    public int mPoSite = 0;
    public int mPoStock = 0;
    public int mPoSd = 0;

    /**
     * Same editable and locked checks as the stock listener. When allowed, it opens
     * VendorSelectionActivity in vendor mode; this class does not read the chosen vendor back, and
     * the vendor TextView's watcher fires only when that text changes.
     */
    private View.OnClickListener mOnVendorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivity.isSelfEditable()) {
                if (mActivity.isVendorAndStockLocked()) {
                    showSingleDialog("有商品选中时,不能变更供应商");
                } else {
                    mActivity.simpleStartActivity(VendorSelectionActivity.class,
                            new VendorSupplierExtra(VendorSelectionActivity.VENDOR));
                }
            }
        }
    };

    /**
     * Copies the values that are only held in the views back into the order: total amount and
     * quantity parsed from their TextViews, with 0 when the text cannot be parsed, plus both
     * comment boxes. It must run before any hash comparison or save, or edits to the comments
     * would be missed. A null order is ignored.
     */
    public void updateNotAutoSavedInfo(PoDetail poDetail) {
        if (poDetail != null) {
            poDetail.setTotalAmt(FormatUtils.strToDouble(LayoutUtils.getTextViewText(mFragment.tv_Amount), 0
            ));
            poDetail.setTotalQty(FormatUtils.strToInt(LayoutUtils.getTextViewText(mFragment.tv_Quantity), 0));
            poDetail.setNote(LayoutUtils.getTextViewText(mFragment.et_InnerComments));
            poDetail.setMemo(LayoutUtils.getTextViewText(mFragment.et_OuterComments));
        }

    }

    /**
     * Decides how leaving the screen proceeds. With no order the activity just finishes. Otherwise
     * the view values are synced first, so typed comments count as changes. If the hash still
     * equals the incoming hash, nothing changed and the activity's refresh handler runs with true;
     * otherwise the user is asked through confirmExit.
     */
    public void onConfirmExitReceived() {
        if (mActivity.getPoDetail() == null) {
            mActivity.finish();
            return;
        }
        updateNotAutoSavedInfo(mActivity.getPoDetail());
        if (mActivity.getIncomingHashCode() == mActivity.getPoDetail().getHashcode()) {
            mActivity.handleRefreshEvent(true);
        } else {
            confirmExit();
        }
    }

    /**
     * Requires a non-null order on the activity. The confirm label reads "save" for LOCAL orders
     * and "update" for others, matching which branch the right button takes below.
     */
    public void confirmExit() {
        String confirmText =
                mActivity
                        .getPoDetail()
                        .getStatus() ==
                        PoStatus.LOCAL.getID() ?
                        "保存并离开" : "更新并离开";
        PurchaseDialog.getInstance().commitOrder(mContext,
                null, "采购单已经被修改 , 是否确认离开?",
                "直接离开", confirmText,
                new View.OnClickListener() {

                    // Leaving directly discards all edits, since nothing is written before finish.
                    @Override
                    public void onClick(View v) {
                        PurchaseDialog.getInstance().dismissDialog();
                        mActivity.finish();
                    }
                }, new View.OnClickListener() {

                    // LOCAL orders are saved to the database, and the exit path runs only if
                    // PoDetailLogic reports the save succeeded; a failed save keeps the user on
                    // the screen. INITIAL orders go through the server refresh with isExit set.
                    // For any other status the dialog just closes and the user stays.
                    @Override
                    public void onClick(View v) {
                        PurchaseDialog.getInstance().dismissDialog();
                        switch (PoStatus.getStatusFromId(mActivity
                                .getPoDetail().getStatus())) {
                            case LOCAL:
                                saveToLocal(mActivity.getPoDetail());
                                if (mActivity.getPoDetailLogic().isLocalSaved()) mActivity.handleRefreshEvent(true);
                                break;
                            case INITIAL:
                                refreshPoDetailAndExit(mActivity.getPoDetail());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Needs a vendor, read from the vendor TextView rather than from the order. The generate time
     * is stamped only on the first save, so later saves keep the original creation time.
     */
    public void saveToLocal(PoDetail poDetail) {
        String vendorName = LayoutUtils.getTextViewText(mFragment.tv_VendorName);
        if (StringUtils.isEmpty(vendorName)) {
            showSingleDialog("请选择供应商");
        } else {
            if (poDetail.getGenerateTime() == null) {
                poDetail.setGenerateTime(TimeUtils.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            }
            // Syncs the view values before writing, so the stored row matches what is on screen.
            updateNotAutoSavedInfo(poDetail);
            RuntimeExceptionDao<PoDetail, Integer> poDetailDao = PoDao
                    .getInstance().getPoDetailDao();
            poDetailDao.createOrUpdate(poDetail);
            RuntimeExceptionDao<PoProduct, Integer> poProductDao = PoDao
                    .getInstance().getPoProductDao();
            // Product rows are replaced, not merged: every row whose po_sys_no equals the
            // activity's order SysNo is deleted, then the order's current products are inserted
            // again. This removes products the user dropped from the list. If the delete throws,
            // the method returns after showing a failure toast, and the order row written above
            // stays in the database.
            try {
                DeleteBuilder<PoProduct, Integer> deleteBuilder = poProductDao
                        .deleteBuilder();
                deleteBuilder.where().eq("po_sys_no",
                        mActivity.getPoDetail().getSysNo());
                deleteBuilder.delete();
            } catch (SQLException e) {
                Logger.d("saveToLocal", e.getMessage());
                Toaster.showLongToast("保存失败!");
                return;
            }
            // An empty or null product list leaves the order with no product rows.
            List<PoProduct> poProducts = poDetail.getPoProducts();
            if (!ListUtils.isEmpty(poProducts)) {
                for (PoProduct poProduct : poProducts) {
                    poProductDao.create(poProduct);
                }
            }
            // After a save, the activity leaves create mode and its title is redrawn. The incoming
            // hash is reset to the saved state, so a later exit check sees no changes until the
            // next edit.
            mActivity.getPoDetailLogic().setLocalSaved(true);
            mActivity.setCreate(false);
            mActivity.drawTitleBar();
            mActivity.setIncomingHashCode(mActivity.getPoDetail().getHashcode());
            Toaster.showLongToast("保存成功!");
        }
    }

    /**
     * The three wrappers share one path: isCommit picks submit or update, and isExit is carried
     * into the update's result event so its handler can close the screen.
     */
    public void commitToServer(PoDetail poDetail) {
        commitOrRefreshToServer(poDetail, true, false);
    }

    public void refreshPoDetail(PoDetail poDetail) {
        commitOrRefreshToServer(poDetail, false, false);
    }

    public void refreshPoDetailAndExit(PoDetail poDetail) {
        commitOrRefreshToServer(poDetail, false, true);
    }

    /**
     * Sends the audit request for the given SysNo with a loading dialog shown. Every outcome is
     * reported as a PostAuditPoDetailEvent: success carries the parsed response, an
     * ABNORMAL_RESULT failure carries the server's error info, and any other failure carries
     * false. The loading dialog is dismissed on both paths.
     */
    public void processPostAudit(int sysNo) {
        showPageLoadingDialog();
        CommonRequest commonRequest = getPostRequest(sysNo, "http://api.erp.example/IAPO/GetAudit");
        commonRequest.request(new JsonHandler<GetNetPoDetailResponse>() {

            @Override
            public Class<GetNetPoDetailResponse> getResponseClass() {
                return GetNetPoDetailResponse.class;
            }

            @Override
            public void onRightResult(
                    GetNetPoDetailResponse response, String responseString, String uri) {
                postEvent(
                        new PostAuditPoDetailEvent(response));
                dismissPageLoadingDialog();
            }

            // Only passes through to the base handler, which produces the onRightResult and
            // onFinalFailure callbacks.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onFinalFailure(
                    FailureType failureType, String uri,
                    BaseResponse response) {
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    postEvent(
                            new PostAuditPoDetailEvent(response.getErrorInfo()));
                } else {
                    postEvent(new PostAuditPoDetailEvent(false));
                }
                dismissPageLoadingDialog();
            }
        });
    }

    /**
     * Runs the same vendor, stock-area and product checks as a server submit, but on the
     * activity's order. The audit request is sent only after the user confirms in the dialog; the
     * null arguments leave the dialog's other texts and left button at PurchaseDialog's defaults.
     */
    public void postAudit(final int sysNo) {
        if (StringUtils.isEmpty(mActivity.getPoDetail().getVendorName())) {
            showSingleDialog("请选择供应商");
        } else if (StringUtils.isEmpty(mActivity.getPoDetail().getStockFullName())) {
            showSingleDialog("请选择库区");
        } else if (ListUtils.isEmpty(mActivity.getPoDetail().getPoProducts())) {
            showSingleDialog("请至少选择一个商品");
        } else {
            PurchaseDialog.getInstance()
                    .commitOrder(mContext, null, "是否确认提交审核?",
                            null, null, null, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    PurchaseDialog.getInstance()
                                            .dismissDialog();
                                    processPostAudit(sysNo);
                                }
                            });
        }
    }

    /**
     * Same request and event pattern as processPostAudit, but reported as
     * PostCancelPoDetailAuditEvent. The raw response body is logged before the base handler parses
     * it.
     */
    public void processPostCancelAudit(int sysNo) {
        showPageLoadingDialog();
        CommonRequest commonRequest = getPostRequest(sysNo, "http://api.erp.example/IAPO/GetCancelAudit");
        commonRequest.request(new JsonHandler<GetNetPoDetailResponse>() {

            @Override
            public Class<GetNetPoDetailResponse> getResponseClass() {
                return GetNetPoDetailResponse.class;
            }

            @Override
            public void onRightResult(
                    GetNetPoDetailResponse response,
                    String responseString, String uri) {
                postEvent(
                        new PostCancelPoDetailAuditEvent(response));
                dismissPageLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("CCC", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onFinalFailure(
                    FailureType failureType, String uri,
                    BaseResponse response) {
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    postEvent(
                            new PostCancelPoDetailAuditEvent(response.getErrorInfo()));
                } else {
                    postEvent(
                            new PostCancelPoDetailAuditEvent(false));
                }
                dismissPageLoadingDialog();
            }
        });
    }

    /**
     * Only asks for confirmation; it runs no field checks, unlike postAudit.
     */
    public void postCancelAudit(final int sysNo) {
        PurchaseDialog.getInstance()
                .commitOrder(mContext, null, "是否确认取消审核?",
                        null, null, null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                PurchaseDialog.getInstance()
                                        .dismissDialog();
                                processPostCancelAudit(sysNo);
                            }
                        });
    }

    /**
     * Same pattern again, with PostAbandonPoDetailEvent as the result carrier for success, server
     * error or other failure.
     */
    public void processPostAbandon(int sysNo) {
        showPageLoadingDialog();
        CommonRequest commonRequest = getPostRequest(sysNo, "http://api.erp.example/IAPO/GetAbandon");
        commonRequest.request(new JsonHandler<GetNetPoDetailResponse>() {

            @Override
            public Class<GetNetPoDetailResponse> getResponseClass() {
                return GetNetPoDetailResponse.class;
            }

            @Override
            public void onRightResult(
                    GetNetPoDetailResponse response,
                    String responseString, String uri) {
                postEvent(
                        new PostAbandonPoDetailEvent(response));
                dismissPageLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("CCC", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onFinalFailure(
                    FailureType failureType, String uri,
                    BaseResponse response) {
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    postEvent(
                            new PostAbandonPoDetailEvent(response.getErrorInfo()));
                } else {
                    postEvent(new PostAbandonPoDetailEvent(false));
                }
                dismissPageLoadingDialog();
            }
        });
    }

    /**
     * Asks for confirmation before abandoning the order; cancelling the dialog sends nothing.
     */
    public void postAbandon(final int sysNo) {
        PurchaseDialog.getInstance()
                .commitOrder(mContext, null, "是否确认作废本单?",
                        null, null, null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                PurchaseDialog.getInstance()
                                        .dismissDialog();
                                processPostAbandon(sysNo);
                            }
                        });
    }

    /**
     * Builds a GET request for the given URL with the base request parameters plus SysNo. The
     * three audit and abandon calls share it; the caller sends it.
     */
    public CommonRequest getPostRequest(int sysNo, String url) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl(url);
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("SysNo", sysNo);
        commonRequest.setRequestParams(requestParams);
        return commonRequest;
    }

    /**
     * Syncs the view values first, so the hash check below sees the edits. An update whose hash
     * still equals the incoming hash is skipped with a toast and no request. A commit always
     * proceeds. The whole order is sent as a Gson JSON body.
     */
    private void processCommitOrRefreshToServer(final PoDetail poDetail, final boolean isCommit, final boolean isExit) {
        updateNotAutoSavedInfo(poDetail);
        if (!isCommit
                && mActivity.getIncomingHashCode() == mActivity.getPoDetail().getHashcode()) {
            Toaster.showLongToast("订单信息没有改变,无须更新");
        } else {
            showPageLoadingDialog();
            CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
            commonRequest.setUrl("http://api.erp.example/IAPO/GetPOSubmit");
            String strJson = new Gson().toJson(poDetail);
            commonRequest.setRequestEntityData(strJson);
            commonRequest.request(new JsonHandler<GetNetPoDetailResponse>() {

                @Override
                public Class<GetNetPoDetailResponse> getResponseClass() {
                    return GetNetPoDetailResponse.class;
                }

                @Override
                public void onRightResult(
                        GetNetPoDetailResponse response,
                        String responseString, String uri) {
                    // A commit posts CommitPoDetailEvent. An update posts RefreshPoDetailEvent and
                    // keeps isExit, so the receiver knows whether to leave the screen afterwards.
                    postEvent(
                            isCommit ?
                                    new CommitPoDetailEvent(
                                            response) :
                                    new RefreshPoDetailEvent(
                                            response, isExit));
                    dismissPageLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                    Logger.d("CCC", StringUtils.byteArrayToString(responseBytes));
                    super.onSuccess(statusCode, headers, responseBytes);
                }

                @Override
                public void onFinalFailure(
                        FailureType failureType, String uri,
                        BaseResponse response) {
                    // Failure events mirror success: an ABNORMAL_RESULT failure carries the server
                    // error info, and any other failure carries false. The event type again
                    // depends on isCommit.
                    if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                        postEvent(
                                isCommit ?
                                        new CommitPoDetailEvent(
                                                response.getErrorInfo()) :
                                        new RefreshPoDetailEvent(
                                                response.getErrorInfo(), isExit));
                    } else {
                        postEvent(
                                isCommit ?
                                        new CommitPoDetailEvent(
                                                false) :
                                        new RefreshPoDetailEvent(
                                                false, isExit));
                    }
                    dismissPageLoadingDialog();
                }
            });
        }

    }


    /**
     * Validates the given order: vendor name, stock name and at least one product, checked in that
     * order. Only the first missing item is reported. An update goes straight to the request; a
     * commit first asks for confirmation.
     */
    private void commitOrRefreshToServer(final PoDetail poDetail, final boolean isCommit, final boolean isExit) {
        if (StringUtils.isEmpty(poDetail.getVendorName())) {
            showSingleDialog("请选择供应商");
        } else if (StringUtils.isEmpty(poDetail.getStockFullName())) {
            showSingleDialog("请选择库区");
        } else if (ListUtils.isEmpty(poDetail.getPoProducts())) {
            showSingleDialog("请至少选择一个商品");
        } else {
            if (!isCommit) {
                processCommitOrRefreshToServer(poDetail, isCommit, isExit);
            } else {
                PurchaseDialog.getInstance()
                        .commitOrder(mContext, null, "是否确认提交本单?",
                                null, null, null, new View.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            View v) {
                                        PurchaseDialog.getInstance()
                                                .dismissDialog();
                                        // Before a commit is sent, the order's SysNo is set to 0,
                                        // and isExit is forced to false. The order object is
                                        // changed in place, so the activity's copy also shows
                                        // SysNo 0 afterwards.
                                        poDetail.setSysNo(0);
                                        processCommitOrRefreshToServer(poDetail, isCommit, false);
                                    }
                                });
            }
        }
    }

    /**
     * Applies a status the server returned to both the order and the activity. It marks the
     * network state as changed, redraws the title, and then posts GetPoDetailEvent so the order is
     * loaded again.
     */
    public void updateStatus(int newStatus) {
        mActivity.getPoDetail().setStatus(newStatus);
        mActivity.setStatus(newStatus);
        mActivity.getPoDetailLogic().setNetChanged(true);
        mActivity.drawTitleBar();
        postEvent(new GetPoDetailEvent());
    }

    /**
     * The operator bar has two layouts, one full-width label or a left and right pair. The text
     * setters below pick the layout before setting text, and both make the bar visible.
     */
    public void setOperatorVisible(boolean isVisible) {
        mFragment.fl_Operator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOperatorText(String left, String right) {
        showOperators(false);
        mFragment.tv_OperatorLeft.setText(left);
        mFragment.tv_OperatorRight.setText(right);
    }

    public void setOperatorText(String full) {
        showOperators(true);
        mFragment.tv_OperatorFull.setText(full);
    }

    /**
     * Shows the operator bar and exactly one of its two layouts. Passing true shows the single
     * full-width label and hides the pair.
     */
    public void showOperators(boolean showFull) {
        setOperatorVisible(true);
        mFragment.tv_OperatorFull.setVisibility(showFull ? View.VISIBLE : View.GONE);
        mFragment.ll_OperatorTwo.setVisibility(showFull ? View.GONE : View.VISIBLE);
    }

    /**
     * Reports whether the vendor and stock fields are empty through events on every text change.
     * Any change counts, including the values set by drawSelf, so loading an order already fires
     * these events.
     */
    private void initOthers() {
        mFragment.tv_VendorName.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    postEvent(new PoVendorChangeEvent(true));
                } else {
                    postEvent(new PoVendorChangeEvent(false));
                }
            }
        });
        mFragment.tv_Stock.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    postEvent(new PoStockChangeEvent(true));
                } else {
                    postEvent(new PoStockChangeEvent(false));
                }
            }
        });
    }

    /**
     * A snapshot of the site tree taken each time showStock opens the popup. confirmClick indexes
     * into this list, not into MemoryData, so the indices and names always come from the same list
     * the popup showed.
     */
    public List<PoSite> poSiteList;
    /**
     * SysNo of the last confirmed sd entry. It stays 0 until a selection is confirmed.
     */
    public int mPoSdSysNo;

    /**
     * 库区树未加载时从服务端获取并存入 MemoryData, showStock 从那里读取
     */
    public void loadPoSiteList() {
        // Skips the request when the tree is already cached. No loading dialog is shown. A failure
        // is only logged, so showStock finds the list empty and shows its "no stock area" toast
        // instead.
        if (!ListUtils.isEmpty(MemoryData.getPoSiteList())) {
            return;
        }
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl(URLs.GET_WAREHOUSE_AREA);
        commonRequest.setRequestParams(commonRequest.getBaseRequestParams());
        commonRequest.request(new JsonHandler<GetPoSiteListResponse>() {

            @Override
            public Class<GetPoSiteListResponse> getResponseClass() {
                return GetPoSiteListResponse.class;
            }

            @Override
            public void onRightResult(GetPoSiteListResponse response, String responseString, String uri) {
                MemoryData.setPoSiteList(response.getData());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d("loadPoSiteList", failureType + " " + uri);
            }
        });
    }

    // 展示弹出窗口方法的实现,给弹出的对话框加上监听事件
    public void showStock(Activity conents, View parent) {
        // Reads the cached tree each time, so a list loaded after an earlier failed attempt is
        // picked up. A new popup is built on every call, starting at the last confirmed site,
        // stock and sd indices.
        poSiteList = MemoryData.getPoSiteList();
        if (ListUtils.isEmpty(poSiteList)) {
            Toast.makeText(mActivity, "暂无库区信息", Toast.LENGTH_SHORT).show();
        } else {

            mFragment.stockPopupWindow =
                    new StockPopupWindow(mContext, confirmClick, poSiteList,
                            mPoSite, mPoStock, mPoSd);
            // The popup is anchored at the bottom of the window through the parent view. The
            // keyboard is hidden for the given activity first.
            hideSoftInputFromWindow(conents);// 隐藏软键盘的输入界面
            if (mFragment.stockPopupWindow != null) {
                mFragment.stockPopupWindow
                        .showAtLocation(parent, Gravity.BOTTOM,
                                0, 0);
            } else {
                Toaster.showShortToast("网络故障,地址获取失败");
            }
        }
    }

    // popupWindow的监听事件
    private View.OnClickListener confirmClick =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the popup reports isStock() as true, a retry toast is shown and the
                    // popup stays open, so nothing is changed.
                    if (mFragment.stockPopupWindow.isStock()) {
                        Toast.makeText(mActivity, "暂无库区，请重新选择", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        mFragment.stockPopupWindow.dismiss();
                        // The popup's three positions are stored as the site, stock and sd indices
                        // used to start the next popup. They index into three levels: poSiteList,
                        // then that site's stock items, then that stock's sd items.
                        mPoSite =
                                mFragment.stockPopupWindow
                                        .getProvincePosition();
                        mPoStock =
                                mFragment.stockPopupWindow
                                        .getCityPosition();
                        mPoSd =
                                mFragment.stockPopupWindow
                                        .getCountyPosition();
                        // The label joins the three names with commas. For example, positions 1, 0
                        // and 2 give the name of site 1, of stock item 0 under it, and of sd item
                        // 2 under that, as "Site,Stock,Sd".
                        String order_Address =
                                poSiteList
                                        .get(mPoSite)
                                        .getSiteName()
                                        + ","
                                        + poSiteList
                                        .get(mPoSite)
                                        .getStockItems()
                                        .get(mPoStock)
                                        .getStockName()
                                        + ","
                                        + poSiteList
                                        .get(mPoSite)
                                        .getStockItems()
                                        .get(mPoStock)
                                        .getSdItems()
                                        .get(mPoSd)
                                        .getSdName();
                        // The chosen PoSd and the label are posted together as a
                        // StockSelectedEvent. Updating the order and the stock TextView is left to
                        // whatever handles that event; this listener does not change them itself.
                        PoSd poSdName = poSiteList.get(mPoSite).getStockItems().get(mPoStock).getSdItems().get(mPoSd);
                        mPoSdSysNo = poSiteList.get(mPoSite).getStockItems().get(mPoStock).getSdItems().get(mPoSd).getSdSysNo();
                        StockSelectedEvent event = new StockSelectedEvent(poSdName, order_Address);
                        EventBus.getDefault().post(event);
                    }
                }
            };

}
