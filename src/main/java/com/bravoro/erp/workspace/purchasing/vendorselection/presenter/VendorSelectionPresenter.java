/*
 * Connects the vendor search screen to its logic layer and to the event bus. query reads the mode
 * and name from the view and hands them to the logic layer. The reply comes back as a
 * VendorSelectionEvent on the bus and is either shown in the view or reported as a message. A
 * click on an item becomes a selection event for other screens, and in vendor mode the pick is
 * also saved to history. onDestroy must be called to unregister from the bus and drop the view.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.presenter;

import android.content.Context;

import com.bravoro.erp.R;
import com.bravoro.erp.database.VendorDao;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.vendorselection.VendorSelectionActivity;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.VendorSelectionLogic;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.event.SupplierSelectionEvent;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.event.VendorSelectedEvent;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.event.VendorSelectionEvent;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.impl.IVendorSelectionLogic;
import com.bravoro.erp.workspace.purchasing.vendorselection.view.IVendorSelectionView;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 供应商选择Presenter
 */

public class VendorSelectionPresenter {
    private IVendorSelectionView iVendorSelectionView;
    private IVendorSelectionLogic iVendorSelectionLogic;

    public VendorSelectionPresenter(IVendorSelectionView view) {
        EventBus.getDefault().register(this);
        this.iVendorSelectionView = view;
        // The view is cast to Context to build the logic layer, so the view passed in must also be
        // a Context, such as an Activity.
        iVendorSelectionLogic = new VendorSelectionLogic((Context) view);
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        iVendorSelectionLogic.hideSoftInput();

    }

    @Subscribe
    public void onEventMainThread(VendorSelectionEvent response) {
        if (response.isSuccess()) {
            if (iVendorSelectionView != null) {
                // An empty result only shows a toast. clearSelections is not called in that case,
                // so the list already on screen stays as it was.
                if (ListUtils.isEmpty(response.getVendorSelectionResponse().getData())) {
                    Toaster.showShortToast("您搜索的数据不存在，请重新搜索");
                } else {
                    iVendorSelectionView.clearSelections();
                    iVendorSelectionView.onFetchSelections((ArrayList<VendorSupplierBean>) response.getVendorSelectionResponse().getData());

                }
            }
        } else {

            if (iVendorSelectionView != null) {
                // With no error info from the server, the generic no-network string is shown
                // instead.
                if (response.getErrorInfo() == null) {
                    iVendorSelectionView.showMsg(ResourcesUtils.getString(R.string.request_no_network));
                } else {
                    iVendorSelectionView.showMsg(response.getErrorInfo().getErrorMsg());

                }
            }

        }

    }


    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clearing the view makes the null checks in the event handler ignore any reply that
        // arrives after the screen is gone.
        iVendorSelectionView = null;

    }

    /**
     * 搜索查询
     */
    public void query() {
        hideSoftInput();
        // The inputs are read from the view at the moment of the call, so the view must still be
        // attached.
        iVendorSelectionLogic.query(iVendorSelectionView.getVendorType(), iVendorSelectionView
                .getVendorName());
    }

    /**
     * 某一表项点击之后的事件监听函数
     */
    public void onItemClick(VendorSupplierBean dataBean, int type) {

        switch (type) {
            case VendorSelectionActivity.VENDOR:
                VendorSelectedEvent event = new VendorSelectedEvent();
                event.setVendorSupplierBean(dataBean);
                EventBus.getDefault().post(event);

                // A new bean is saved rather than dataBean, so setting the time does not change
                // the object just posted to subscribers. Because vendor_sysno is the id, picking
                // the same vendor again only refreshes its time.
                VendorSupplierBean vendorHistoryBean = new VendorSupplierBean();
                vendorHistoryBean.setVendorSysNo(dataBean.getVendorSysNo());
                vendorHistoryBean.setVendorName(dataBean.getVendorName());
                vendorHistoryBean.setIsSupplies(dataBean.getIsSupplies());
                vendorHistoryBean.setTime(Calendar.getInstance().getTimeInMillis());
                RuntimeExceptionDao<VendorSupplierBean,Integer> runtimeExceptionDao = VendorDao.getInstance()
                        .getVendorDao();
                runtimeExceptionDao.createOrUpdate
                        (vendorHistoryBean);
                break;
            // Source-supplier picks are posted but never written to history.
            case VendorSelectionActivity.SUPPLIER://点击“源供应商选择”
                SupplierSelectionEvent supplierSelectionEvent = new SupplierSelectionEvent();
                supplierSelectionEvent.setVendorSupplierBean(dataBean);
                EventBus.getDefault().post(supplierSelectionEvent);

                break;
            // Any other type does nothing.
            default:
                break;
        }


    }
}
