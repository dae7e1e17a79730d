/*
 * Product details screen for the sales view. initData reads the product and warehouse numbers from
 * the launching extra, and initRequests asks SalesViewLogic for the details. Nothing is returned
 * from that call; the screen is filled only when a GetSalesProductEvent reaches the subscriber on
 * the main thread. On success refreshData writes the id and name, builds two stock strings and
 * hands one group of six text rows to the ContainerView. On failure a toast shows the server
 * message or a no-network text.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.workspace.poform.salesview.biz.SalesViewLogic;
import com.bravoro.erp.workspace.poform.salesview.model.SalesProductDetails;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSalesProductEvent;
import com.bravoro.erp.workspace.poform.salesview.model.extra.SalesProductExtra;
import com.bravoro.erp.workspace.poform.salesview.rowview.ContainerView;
import com.bravoro.erp.workspace.poform.salesview.rowview.GroupDescriptor;
import com.bravoro.erp.workspace.poform.salesview.rowview.NormalRowDescriptor;
import com.bravoro.erp.workspace.poform.salesview.rowview.OnRowChangedListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能： 商品详情
 */
public class SalesProductDetailsActivity extends TitleBarActivity implements OnRowChangedListener {

    @Bind(R.id.container_sales_product_details)
    ContainerView containerView;

    /**
     * Row ids for the detail rows. All are positive, which NormalRowView requires before a row can
     * take clicks.
     */
    private final int DETAILS_INSTRUCTION = 1;
    private final int DETAILS_COMMENT = 2;
    private final int DETAILS_SPEC = 3;
    private final int DETAILS_ON_THE_WAY = 4;
    private final int DETAILS_INVENTORY = 5;
    private final int DETAILS_SALES = 6;
    private final int DETAILS_PRICE = 7;
    private final int DETAILS_REJECT = 8;
    private final int DETAILS_BACK = 9;
    private final int DETAILS_COMPENSATE = 10;
    private final int DETAILS_PROFIT = 11;
    private String productSysNo;
    private String warehouseSysNo;
    @Bind(R.id.tv_sales_product_id)
    TextView tvSalesProductId;
    @Bind(R.id.tv_sales_product_name)
    TextView tvSalesProductName;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(getString(R.string.title_sales_product_details));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sales_product_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // initRequests sends productSysNo and warehouseSysNo, so they must be read here before it
        // runs.
        SalesProductExtra salesProductExtra = getExtraFromJumpIntent(SalesProductExtra.getExtraName());
        productSysNo = salesProductExtra.getProductSysNo();
        warehouseSysNo = salesProductExtra.getWareHouseSysNo();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        SalesViewLogic logic = new SalesViewLogic(mActivity);
        logic.getSalesProductDetails(productSysNo, warehouseSysNo);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this event on the UI thread, so the views can be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSalesProductDetails(GetSalesProductEvent event) {

        if (event.isSuccess()) {
            refreshData(event.getResponse().getData());
        } else {
            // Missing error info is taken as a network failure, and the toast shows the no-network
            // text.
            if (event.getErrorInfo() != null) {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void refreshData(SalesProductDetails details) {
        tvSalesProductId.setText(details.getProductID());
        tvSalesProductName.setText(details.getProductName());
        String stock1;
        // With IsShowUnit 1 the text is the quantity and unit followed by the box count in
        // brackets, e.g. 24, pcs, 2 and box give 24pcs(2box). Otherwise it is only the box part,
        // 2box.
        if (details.getIsShowUnit() == 1) {
            stock1 = details.getUnStockQty() + details.getUnit() + "(" + details.getUnStockBoxQty() + details.getShowUnit() + ")";
        } else {
            stock1 = details.getUnStockBoxQty() + details.getShowUnit();
        }

        String stock2;
        // Same format for the stock row, built from InvQty and InvBoxQty.
        if (details.getIsShowUnit() == 1) {
            stock2 = details.getInvQty() + details.getUnit() + "(" + details.getInvBoxQty() + details.getShowUnit() + ")";
        } else {
            stock2 = details.getInvBoxQty() + details.getShowUnit();
        }

        ArrayList<GroupDescriptor> groups = new ArrayList<GroupDescriptor>();

        GroupDescriptor group = new GroupDescriptor();
        // Only the remark and memo rows set a color resource, and only the memo row allows two
        // lines; the others get black, one-line content. No row sets hasAction, so none of them
        // takes clicks.
        group.setDividerColor(R.color.cell_divider_color)
                .addDescriptor(new NormalRowDescriptor(DETAILS_INSTRUCTION).setTitleText("采购说明").setContextTextColor(R.color.global_red).setContentText(details.getRemark()))
                .addDescriptor(new NormalRowDescriptor(DETAILS_COMMENT).setTitleText("主管批注").setContextTextColor(R.color.global_orange).setContextMaxLines(2).setContentText(details.getMemo()))
                .addDescriptor(new NormalRowDescriptor(DETAILS_SPEC).setTitleText("规格").setContentText(details.getProductMode()))
                .addDescriptor(new NormalRowDescriptor(DETAILS_ON_THE_WAY).setTitleText("采购在途").setContentText(stock1))
                .addDescriptor(new NormalRowDescriptor(DETAILS_INVENTORY).setTitleText("可售库存").setContentText(stock2))
                .addDescriptor(new NormalRowDescriptor(DETAILS_SALES).setTitleText("近期销量").setContentText(details.getBISaleData()));

        groups.add(group);

        // The groups, and this activity as the row listener, are handed to the container before
        // notifyDataChanged is called on it.
        containerView.initData(groups, this);

        containerView.notifyDataChanged();
    }

    /**
     * Empty. The rows built above set no hasAction, so NormalRowView installs no click handler
     * that would call this.
     */
    @Override
    public void onRowChanged(int rowId) {

    }
}
