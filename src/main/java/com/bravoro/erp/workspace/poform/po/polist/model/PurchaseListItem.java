/*
 * One purchase-order row from the list reply, holding identifiers, vendor and buyer names, totals,
 * integer status codes and the state-change operations offered for the row. Every field starts at
 * its Java default and is filled through setters.
 */
package com.bravoro.erp.workspace.poform.po.polist.model;

import java.util.List;

public class PurchaseListItem {

    private int SysNo;
    private String POID;
    /**
     * TotalCost and TotalNum are kept as strings, so they must be parsed before any arithmetic;
     * parsing fails on null or non-numeric text.
     */
    private String TotalCost;
    private String TotalNum;
    private String VendorName;
    private String PurchaseName;
    /**
     * Status and ReceiveStatus are plain int codes that stay 0 until set, so 0 cannot be told
     * apart from a value that was never filled in.
     */
    private int Status;
    private int ReceiveStatus;

    /**
     * 记录结算方式
     */

    private int SettleDownType;

    public int getSettleDownType() {
        return SettleDownType;
    }

    public void setSettleDownType(int settleDownType) {
        SettleDownType = settleDownType;
    }

    /**
     * ModifyStateOperate stays null until set, so callers must check for null as well as for an
     * empty list.
     */
    private List<ModifyStateOperateBean> ModifyStateOperate;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getPOID() {
        return POID;
    }

    public void setPOID(String POID) {
        this.POID = POID;
    }

    public String getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(String TotalCost) {
        this.TotalCost = TotalCost;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String VendorName) {
        this.VendorName = VendorName;
    }

    public String getPurchaseName() {
        return PurchaseName;
    }

    public void setPurchaseName(String PurchaseName) {
        this.PurchaseName = PurchaseName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getReceiveStatus() {
        return ReceiveStatus;
    }

    public void setReceiveStatus(int ReceiveStatus) {
        this.ReceiveStatus = ReceiveStatus;
    }

    public List<ModifyStateOperateBean> getModifyStateOperate() {
        return ModifyStateOperate;
    }

    public void setModifyStateOperate(List<ModifyStateOperateBean> ModifyStateOperate) {
        this.ModifyStateOperate = ModifyStateOperate;
    }

    /**
     * A static nested pair of Key and Value strings, one entry of ModifyStateOperate. Unlike
     * CommonKV it has no selection flag and no conversion to StoreDialogModel.
     */
    public static class ModifyStateOperateBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
