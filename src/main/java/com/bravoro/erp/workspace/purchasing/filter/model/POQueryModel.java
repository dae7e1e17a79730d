/*
 * Holds one set of purchase-order query conditions as public fields with plain getters and
 * setters. It is Serializable so a model can travel in serialized form. equals and hashCode both
 * come from toString2, which lists every field except PageIndex, so two models that differ only in
 * page index count as equal and hash alike. toString adds PageIndex to the same text. Int fields
 * start at 0 until set, so an unset id and an id of 0 cannot be told apart.
 */
package com.bravoro.erp.workspace.purchasing.filter.model;

import java.io.Serializable;

/**
 * 采购单 查询条件模型类
 */

public class POQueryModel implements Serializable {
    /**
     * The fixed serial number lets stored or passed instances still deserialize after edits that
     * keep the fields compatible; changing it breaks reading older serialized data.
     */
    private static final long serialVersionUID = 409961779904540068L;
    public String POID; //采购单号
    public String VendorName;   //供应商名
    public int VendorSysNo; //供应商ID
    public int ProductSysNo;    //商品ID
    public String DateFromCreate;   //初始化日期
    public String DateToCreate;     //结束日期
    public int Status;  // 状态
    public int PoType;  //采购单类型
    public int WebSiteSysNo;    //网站ID
    public String ProductName;  //商品名
    public String DeptNo;    //部门编号
    /**
     * PageIndex is never set by FilterLogic.postQueryCondition and is excluded from equality and
     * hashing.
     */
    public int PageIndex;

    /**
     * Exposes the serial number through a static getter; it is not an instance property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPOID() {
        return POID;
    }

    public void setPOID(String POID) {
        this.POID = POID;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public int getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        VendorSysNo = vendorSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getDateFromCreate() {
        return DateFromCreate;
    }

    public void setDateFromCreate(String dateFromCreate) {
        DateFromCreate = dateFromCreate;
    }

    public String getDateToCreate() {
        return DateToCreate;
    }

    public void setDateToCreate(String dateToCreate) {
        DateToCreate = dateToCreate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getPoType() {
        return PoType;
    }

    public void setPoType(int poType) {
        PoType = poType;
    }

    public int getWebSiteSysNo() {
        return WebSiteSysNo;
    }

    public void setWebSiteSysNo(int webSiteSysNo) {
        WebSiteSysNo = webSiteSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }


    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    /**
     * Returns false for null or for any non-POQueryModel; otherwise it compares the two toString2
     * texts, so the comparison is field by field through their string forms.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (obj != null) {
            if (obj instanceof POQueryModel) {
                POQueryModel poQueryModel = (POQueryModel) obj;
                isEquals = this.toString2().equals(poQueryModel.toString2());
            }
        }
        return isEquals;
    }

    /**
     * Hashing the same toString2 text that equals compares keeps equal models on equal hash codes,
     * so the pair is safe to use in hash-based collections.
     */
    @Override
    public int hashCode() {
        return toString2().hashCode();
    }
    
    /**
     * For POID "P1" with everything else unset, this gives "POQueryModel{POID='P1',
     * VendorName='null', VendorSysNo=0, …}". PageIndex is left out on purpose so paging does not
     * affect equality.
     */
    public String toString2() {
        return "POQueryModel{" +
                "POID='" + POID + '\'' +
                ", VendorName='" + VendorName + '\'' +
                ", VendorSysNo=" + VendorSysNo +
                ", ProductSysNo=" + ProductSysNo +
                ", DateFromCreate='" + DateFromCreate + '\'' +
                ", DateToCreate='" + DateToCreate + '\'' +
                ", Status=" + Status +
                ", PoType=" + PoType +
                ", WebSiteSysNo=" + WebSiteSysNo +
                ", ProductName='" + ProductName + '\'' +
                ", DeptNo='" + DeptNo + '\'' +
                '}';
    }

    /**
     * Same text as toString2 plus PageIndex placed before DeptNo; equality does not use it.
     */
    @Override
    public String toString() {
        return "POQueryModel{" +
                "POID='" + POID + '\'' +
                ", VendorName='" + VendorName + '\'' +
                ", VendorSysNo=" + VendorSysNo +
                ", ProductSysNo=" + ProductSysNo +
                ", DateFromCreate='" + DateFromCreate + '\'' +
                ", DateToCreate='" + DateToCreate + '\'' +
                ", Status=" + Status +
                ", PoType=" + PoType +
                ", WebSiteSysNo=" + WebSiteSysNo +
                ", ProductName='" + ProductName + '\'' +
                ", PageIndex=" + PageIndex +
                ", DeptNo='" + DeptNo + '\'' +
                '}';
    }
}
