/*
 * Binds PoReportItem rows to a list layout through BaseQuickAdapter, which calls convert once for
 * each row it binds. Every row gets its name, warehouse, stock-in, ShiShou and KeSu text. Type
 * then chooses whether the same views show Maoli figures or TiDian and YuJieKuan figures.
 */
package com.bravoro.erp.workspace.poform.report.model;

import com.bravoro.erp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoReportItemAdapter extends BaseQuickAdapter<PoReportItem, BaseViewHolder> {

    private final int SUPPORT_SELF = 0;
    private final int VENDOR = 1;

    public PoReportItemAdapter(int layoutResId, List<PoReportItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoReportItem item) {
        // Stays empty unless ConversionUnitType is 3. Then, for example, JinWeight 12.5 gives
        // "(12.5斤)", which goes between the ShiShou unit and the amount: 4 boxes with unit X and
        // 300.0 give "4X(12.5斤)300.0元".
        String jinWeight = "";
        if (item.getConversionUnitType() == 3) {
            jinWeight = "(" + String.valueOf(item.getJinWeight()) + "斤)";
        }
        helper.setText(R.id.tv_report_name, item.getProductName())
                .setText(R.id.tv_report_warehouse_name, item.getWarehouseName())
                .setText(R.id.item_report_ruku, item.getInStockBoxQty() + item.getShowUnit()
                        + item.getInStockAmt() + "元")
                .setText(R.id.item_report_xiaoshou, item.getShiShouBoxQty() + item.getShowUnit()
                        + jinWeight + item.getShiShouAmt() + "元")
                .setText(R.id.item_report_kesu, item.getKeSuAmt() + "元" + item.getKeSuPre() + "%");

        // The tidian views are shared by both branches. Type 0 relabels them with Maoli figures,
        // blanks yingfan and hides its title, while Type 1 restores TiDian and YuJieKuan. Holders
        // are recycled, so each branch sets all four views.
        if (item.getType() == SUPPORT_SELF) {
            helper.setText(R.id.item_report_tidian_title, "毛利")
                    .setText(R.id.item_report_tidian, item.getMaoliAmt() + "元" + item.getMaoliPre() + "%")
                    .setText(R.id.item_report_yingfan, "")
                    .setVisible(R.id.item_report_yingfan_title, false);
        } else if (item.getType() == VENDOR) {
            helper.setText(R.id.item_report_tidian_title, "提点")
                    .setText(R.id.item_report_tidian, item.getTiDianAmt() + "元")
                    .setText(R.id.item_report_yingfan, item.getYuJieKuanAmt() + "元")
                    .setVisible(R.id.item_report_yingfan_title, true);
        }
    }


}
