/*
 * Holds request-parameter key names as string constants grouped loosely by feature (login,
 * delivery, receiving, picking, purchase orders, payment, products). Several constants share a
 * value, such as the five that equal "SysNo" or the ones that equal "WarehouseSysNo"; those are
 * interchangeable. Others differ only in letter case, and Java compares strings case-sensitively,
 * so each is a distinct map key.
 */
package com.bravoro.erp.network;

public class Params {

    /**
     * Keys for the old, new and confirm values of a password change.
     */
    public static final String OLD_PWD = "OldPassword";
    public static final String NEW_PWD = "NewPassword";
    public static final String CONFIRM_PWD = "ConfirmPassword";
    public static final String KEY_WORD = "keyword";
    public static final String SHOW_TYPE = "ShowType";
    public static final String IS_CHECK = "IsCheck";
    public static final String DEVICE_ID = "DeviceID";
    public static final String USER_ID = "UserId";
    public static final String PAGE_SIZE = "PageSize";
    public static final String PAGE_INDEX = "PageIndex";
    public static final String CUSTOMERSYSNO = "CustomerSysNo";
    public static final String CUSTOMERSERVICEVERSION = "CustomerServiceVersion";
    public static final String DATEFROMCREATE = "DateFromCreate";
    public static final String DATETOCREATE = "DateToCreate";
    /**
     * STATUS and DELIVERY_STATUS hold the same lowercase "status", unlike GPL_STATUS, which is
     * "Status".
     */
    public static final String STATUS = "status";
    public static final String DELIVERY_DATETIME = "dateTime";

    //配送任务分开表示
    public static final String DELIVERY_LIMIT = "limit";
    /**
     * These two values match PO_LIMIT and PO_OFFSET, while PAGE_SIZE and PAGE_INDEX use different
     * key names.
     */
    public static final String DELIVERY_OFFSET = "offset";
    public static final String DELIVERY_STATUS="status";
    public static final String DELIVERY_PAYMENT_TYPE="PayOpt";
    public static final String USER_SYSNO="UserSysNo";

    /**
     * SYSUSERID is "UserID", but USER_ID is "UserId"; they differ only in case, so they are
     * different keys.
     */
    public static final String SYSUSERID = "UserID";
    public static final String SYSUSERNAME = "UserName";
    /**
     * SYSPASSWORD "MD5PWD" and LOGIN_CODE "Md5Pwd" also differ only in case, so use the constant a
     * request expects, not the other one.
     */
    public static final String SYSPASSWORD = "MD5PWD";
    public static final String VENDORNAME = "vendorName";
    public static final String LOGIN_CELLPHONE = "Cellphone";
    public static final String LOGIN_CODE = "Md5Pwd";
    public static final String LOGIN_AUTO = "AutoLogin";
    //收货
    public static final String GAP_WAREHOUSESYSNO = "WarehouseSysNo";
    /**
     * This value starts lowercase, while GPD_PRODUCT_SYSNOS is "ProductSysNos"; the warehouse key
     * matches GPL_, GPD_ and GWA_ exactly.
     */
    public static final String GAP_PRODUCT_SYSNOS = "productSysNos";

    /**
     * POID is lowercase "poid", but GPL_POID, GPD_POID and UPS_POID are "POID".
     */
    public static final String POID = "poid";
    /**
     * Despite its name, CUSTOMER_SYSNO holds "CustomerAddressSysNo", the same value as
     * DY_CUSTOMER_ADDRESS_SYSNO and PAYMENT_CUSTOMER_ADDR_SYSNO.
     */
    public static final String CUSTOMER_SYSNO = "CustomerAddressSysNo";
    /**
     * VISIT_SYSNO, VISIT_REF_SYSNO, MSG_SYSNO, MEMOR_SYSNO and SYS_NO all equal "SysNo", so any of
     * them yields the same key.
     */
    public static final String VISIT_SYSNO = "SysNo";
    public static final String VISIT_TIME = "VisitTime";
    public static final String VISIT_TYPE = "VisitType";
    public static final String VERSION = "version";
    public static final String VISIT_REF_SYSNO = "SysNo";
    public static final String LNG = "Lng";//经度
    public static final String LAT = "Lat";//纬度
    public static final String MSG_SYSNO = "SysNo";
    public static final String MSG_TYPE = "Type";

    public static final String SYSTEM_VERSION = "systemversion";
    public static final String LOSSQUANTITY = "LossQuantity";
    public static final String REJECTQUANTITY = "RejectQuantity";
    public static final String WEBSITESYSNO = "WebSiteSysNo";
    public static final String UP_LOAD_FILES ="Appfile" ;

    public static final String GPV_VENDOR_NAME="VendorName";
    public static final String GPV_VENDOR_TYPE="VendorType";
    public static final String GPL_WAREHOUSE_SYSNO="WarehouseSysNo";
    public static final String GPL_POID="POID";
    public static final String GPL_CREATE_DATE="CreateDate";
    public static final String GPL_STATUS="Status";
    public static final String GPL_PURCHASE_USER_SYSNO="PurchaseUserSysNo";
    public static final String GPL_PRODUCTID="ProductID";
    public static final String GPL_PRODUCT_NAME="ProductName";
    public static final String GPL_VENDOR_NAME="VendorName";

    public static final String GPD_WAREHOUSE_SYSNO="WarehouseSysNo";
    public static final String GPD_PRODUCT_SYSNOS="ProductSysNos";
    public static final String GPD_POID="POID";
    public static final String GPD_VENDOR_SYSNO="VendorSysNo";

    public static final String GWA_WAREHOUSE_SYSNO="WarehouseSysNo";

    public static final String UPS_POID="POID";
    public static final String UPS_FROM="From";
    public static final String UPS_OPERATE_TYPE="OperateType";

    //拣货
    public static final String PICKING_SETTING_REGISTER_SYS_NO="registerSysNo";
    /**
     * PICKING_PRODUCT_SYS_NO and PICKING_SETTING_SYS_NO are both "proSysNo", so they cannot be
     * told apart once placed in a request.
     */
    public static final String PICKING_PRODUCT_SYS_NO="proSysNo";
    public static final String PICKING_RA_SYS_NO="raSysNos";
    public static final String PICKING_SETTING_SYS_NO="proSysNo";

    /**
     * The PO_ keys mostly use lower camel case ("productSysNo", "warehouseSysNo"). They differ
     * from same-named upper camel keys such as PRODUCTSYSNO ("ProductSysNo").
     */
    public static final String PO_REPORT_RTYPE="RType";
    public static final String PO_REPORT_TIME="Time";
    public static final String PO_TYPE = "Type";
    public static final String PO_MEMO="memo";
    public static final String PO_PRODUCTSYSNO="productSysNo";
    public static final String PO_VENDORSYSNO="VendorSysNo";
    public static final String PO_PURCHASEUSERSYSNO="purchaseUserSysNo";
    public static final String PO_C1SYSNO="c1SysNo";
    public static final String PO_PRODUCTID="productID";
    public static final String PO_PRODUCTNAME="productName";
    public static final String PO_WAREHOUSESYSNO="warehouseSysNo";
    public static final String PO_LIMIT="limit";
    public static final String PO_OFFSET="offset";
    public static final String PO_SYS_NO="poSysNo";

    public static final String DY_CUSTOMER_ADDRESS_SYSNO="CustomerAddressSysNo";
    /**
     * DY_RASYSNO and PAYMENT_RA_SYSNO both equal "RASysNo"; PICKING_RA_SYS_NO uses the plural
     * "raSysNos".
     */
    public static final String DY_RASYSNO="RASysNo";
    public static final String DY_RASTATUS="RAStatus";

    public static final String ORDER_FIELD = "OrderField";

    //收款信息上传
    public static final String PAYMENT_CUSTOMER_ADDR_SYSNO="CustomerAddressSysNo";
    public static final String PAYMENT_RA_SYSNO="RASysNo";
    public static final String PAYMENT_CUSTOMER_SERVICE_VERSION="CustomerServiceVersion";
    /**
     * PAYMENT_TYPE is "Paytype", distinct from DELIVERY_PAYMENT_TYPE "PayOpt".
     */
    public static final String PAYMENT_TYPE="Paytype";


    public static final String CUSTOMER_ADDRESS_JSON = "customerAddressJson";//json
    public static final String MEMORANDUM_JSON = "MemorandumJson";//json
    public static final String VISIT_INFO_JSON = "visitInfoJson";//json
    public static final String MEMOR_SYSNO = "SysNo";
    public static final String SELECTION_VENDOR_NAME = "VendorName";
    public static final String SELECTION_TYPE = "Type";
    public static final String GPP_VENDOR_SYSNO = "VendorSysNo";
    public static final String GPP_PRODUCT_NAME = "ProductName";
    /**
     * REPORT_RTYPE and REPORT_TIME equal PO_REPORT_RTYPE and PO_REPORT_TIME, and REPORT_DEPTSYSNO
     * equals DEPT_SYSNO.
     */
    public static final String REPORT_RTYPE = "RType";
    public static final String REPORT_TIME = "Time";
    public static final String REPORT_DEPTSYSNO = "DeptSysNo";
    public static final String DEPT_SYSNO = "DeptSysNo";

    public static final String PRODUCTKEY  ="ProductKey" ;
    public static final String PRODUCTSYSNO  ="ProductSysNo" ;
    /**
     * Product_SysNo repeats PRODUCTSYSNO exactly, but VENDORSYSNO "vendorSysNo" and Vendor_SysNo
     * "VendorSysNo" differ in case.
     */
    public static final String Product_SysNo  ="ProductSysNo" ;
    public static final String VENDORSYSNO  ="vendorSysNo" ;
    public static final String Vendor_SysNo  ="VendorSysNo" ;
    public static final String PRODUCTSTOCK  ="StockSysNo" ;
    public static final String PRODUCTNAME  ="ProductName" ;
    public static final String PRODUCTC1  ="C1SysNo" ;
    public static final String PRODUCTC2  ="C2SysNo" ;
    public static final String PHONE_MODEL = "phonemodel";
    public static final String SOURCE = "source";
    public static final String SYS_NO = "SysNo";

    public static final String LOT_TYPE="lotType";
    public static final String ITEM_TYPE = "ItemType";
    public static final String POTYPE = "POType";
    /**
     * STORE_MOBLIE keeps its spelling in the constant name, but its value is "MobilePhone".
     */
    public static final String STORE_QUERY = "Query";
    public static final String STORE_MOBLIE = "MobilePhone";
}
