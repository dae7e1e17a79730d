/*
 * Holds the full endpoint addresses the app's network layer requests, as public static final
 * String constants grouped by server path segment (IAAcount, ICustomer, IVisit, ITrack, IReport,
 * IAPO, IARegisterProduct, IADeliverOrder, IAMessage, InfoRelease). Each constant is a complete
 * absolute URL with scheme and host written out, so there is no shared base address and moving to
 * another host means editing every string. The scheme differs between constants: LOGIN, SYSLOGIN
 * and CHANGE_PWD use https and the rest use http. Because each field is a compile-time String
 * constant, Java inlines its value into the classes that read it, so a changed value only reaches
 * callers that are recompiled.
 */
package com.bravoro.erp.network;

/**
 * Declares no instance members and is only read through its static constants. Some endpoint names
 * appear under more than one segment, such as GetDepartment under both ICustomer (GET_DEPARTMENT)
 * and IReport (GET_REPORT_DPT), so it is the constant, not the last path word, that selects the
 * service. IAPO constants are also split between the purchase section and the purchase order
 * section.
 */
public class URLs {

    /**
     * Declared ahead of the account section, though its GetCookie path lives under the same
     * IAAcount segment as the account endpoints that follow.
     */
    public static final String LAUNCH = "http://api.erp.example/IAAcount/GetCookie";

    /***----- account start -----***/

    //获取验证码
    public static final String GETVERIFYCODE = "http://api.erp.example/IAAcount/GetLoginVerify";
    //登录
    public static final String LOGIN = "https://api.erp.example/IAAcount/Login";
    //系统登录
    public static final String SYSLOGIN = "https://api.erp.example/IAAcount/SysLogin";
    //登出
    public static final String LOGOUT = "http://api.erp.example/IAAcount/Logout";
    //获取用户信息
    public static final String GETUSERINFO = "http://api.erp.example/IAAcount/GetUserINfo";
    //修改密码
    public static final String CHANGE_PWD = "https://api.erp.example/IAAcount/ChangePassword";
    //找回密码
    public static final String GET_BACK_PWD= "http://api.erp.example/IAAcount/ForgetPassword";
    //获取首页数据
    public static final String GET_HOME_PAGE = "http://api.erp.example/IAAcount/GetHomePage";
    //获取备忘列表
    public static final String GET_MEMORANDUMS = "http://api.erp.example/IAAcount/GetMemorandums";
    //获取备忘录详情
    public static final String GET_MEMORANDUMS_DETAIL = "http://api.erp.example/IAAcount/GetMemorandumDetail";
    //备忘录创建/更新
    public static final String GET_SAVE_MEMORANDUMS = "http://api.erp.example/IAAcount/GetSaveMemorandum";
    //备忘录删除
    public static final String GET_DELETE_MEMORANDUMS = "http://api.erp.example/IAAcount/GetDeleteMemorandum";
    /***----- account end -----***/
    /***----- customer start -----***/
    //检查客户是否在数据库存在
    public static final String IS_CUSTOMER_VALID = "http://api.erp.example/ICustomer/GetCustomerByMobilePhone";
    //添加客户
    public static final String ADD_STORE = "http://api.erp.example/ICustomer/AddCustomerAddress";
    //上传图片
    public static final String UPLOAD_IMAGE_TEST = "http://api.erp.example/ICustomer/UploadImg";
    //获取所有地区信息
    public static final String GET_CUSTOMER_AREA = "http://api.erp.example/ICustomer/GetArea";
    //获取客户属性信息
    public static final String GET_STORE_ATTR = "http://api.erp.example/ICustomer/GetStoreAttribute";
    //获取指定地区的客户列表
    public static final String GET_STORE_LIST = "http://api.erp.example/ICustomer/GetCustomerAddressList";
    //获取客户详细信息
    public static final String GET_CUSTOMER_DETAILS = "http://api.erp.example/ICustomer/GetCustomerAddressDetail";
    //更新客户信息
    public static final String UPDATE_STORE = "http://api.erp.example/ICustomer/UpdateCustomerAddress";
    //获取部门信息
    public static final String GET_DEPARTMENT = "http://api.erp.example/ICustomer/GetDepartment";
    //获取客户负责人信息
    public static final String GET_CUSTOMER_MANAGER = "http://api.erp.example/ICustomer/GetCustomerSalesMan";
    /***----- customer end -----***/

    /***----- visit start -----***/
    //获取指定时间和指定销售的拜访计划列表
    public static final String GET_VISIT_LIST = "http://api.erp.example/IVisit/GetVisitList";
    //获取拜访执行时时参照选项
    public static final String GET_VISIT_REF_INFO = "http://api.erp.example/IVisit/VisitReference";
    //获取拜访执行时时自定类型选项
    public static final String GET_TYPE_INFO = "http://api.erp.example/IVisit/VisitItemInfo";
    //获取拜访详细信息
    public static final String GET_VISIT_INFO = "http://api.erp.example/IVisit/VisitPlanInfo";
    //更新拜访执行信息
    public static final String ADD_VISIT_INFO = "http://api.erp.example/IVisit/SaveVisitMaster";
    //定位
    public static final String GET_LOCATE = "http://api.erp.example/IVisit/LocateVisit";
    //删除拜访计划
    public static final String DELETE_VISIT_INFO = "http://api.erp.example/IVisit/DeleteVisitPlan";
    //拜访更新
    public static final String UPDATE_VISIT_TIME = "http://api.erp.example/IVisit/UpdateVisitTime";
    /***----- visit end -----***/

    //上传定位数据
    public static final String UPLOAD_LOCATION = "http://api.erp.example/ITrack/Record";
    //获取报表列表页面的信息
    public static final String GET_REPORT_DATA = "http://api.erp.example/IReport/SalesPerformance";
    /***----- report start -----***/
    //获取时段信息
    public static final String GET_REPORT_TIME = "http://api.erp.example/IReport/SalesTimeOpt";
    //获取部门信息
    public static final String GET_REPORT_DPT = "http://api.erp.example/IReport/GetDepartment";
    //客户拜访执行信息
    public static final String GET_VISIT_EXECUTION = "http://api.erp.example/IReport/VisitExecute";
    //销售表现
    public static final String GET_SALES_PERFORMACE = "http://api.erp.example/IReport/GetSalesmanSalesPerformance";
    //部门客户表现信息
    public static final String GET_CUSTOMER_PERFORMACE = "http://api.erp.example/IReport/GetCustomerSalesPerformance";
    //部门销售表现
    public static final String GET_DPT_PERFORMACE = "http://api.erp.example/IReport/GetDeptSalesPerformance";
    //获取客户毛利拜访成交信息
    public static final String GET_CUSTOMER_SALES = "http://api.erp.example/IReport/CustomerSales";
    //获取部门销售表现查询条件信息
    public static final String GET_PERFORMACE_CONDITION = "http://api.erp.example/IReport/GetPerformanceSearchCondition";
    //获取客户已下单产品列表信息
    public static final String GET_ORDER_PRODUCTS = "http://api.erp.example/IReport/GetOrderProducts";
    /***----- report end -----***/

    /***----- purchase start -----***/

    //获取待采购列表
    public static final String GET_PURCHASE_LIST = "http://api.erp.example/IAPO/GetPurchaseList";
    //采购单查询条件
    public static final String GET_PURCHASE_QUERY_CONDITION = "http://api.erp.example/IAPO/GetPurchaseQueryCondition";
    //更新采购单状态
    public static final String UPDATE_PURCHASE_STATUS = "http://api.erp.example/IAPO/GetUpdatePurchaseStatus";

    /***----- purchase end -----***/

    /***----- register product -----***/

    //获取未登记汇总列表
    public static final String UNREGISTER_PRODUCT_LIST = "http://api.erp.example/IARegisterProduct/GetUnregisteredProductList";
    //获取登记信息列表
    public static final String REGISTER_PRODUCT_LIST = "http://api.erp.example/IARegisterProduct/GetRegisterProductList";
    //登记拣货商品
    public static final String ADD_REGISTER_PRODUCT = "http://api.erp.example/IARegisterProduct/GetAddRegisterProduct";
    //删除拣货商品
    public static final String DELETE_REGISTER_PRODUCT = "http://api.erp.example/IARegisterProduct/GetDeleteRegisterProduct";
    //清空登记商品信息
    public static final String CLEAR_REGISTER_PRODUCT = "http://api.erp.example/IARegisterProduct/GetEmptyRegisterProduct";
    //刷新核对商品信息
    public static final String PICKING_REFRESH_PRODUCT = "http://api.erp.example/IARegisterProduct/GetRefreshPickProduct";
    //完成拣货
    public static final String PICKING_FINISH_PRODUCT = "http://api.erp.example/IARegisterProduct/GetFinishPickProduct";

    /***----- register product end -----***/

    /***----- delivery order start -----***/
    //获取客户送货商品列表
    public static final String GETRACUSTOMERINFO = "http://api.erp.example/IADeliverOrder/GetRACustomerInfo";
    //获取客户送货商品详情列表
    public static final String GETRACUSTOMERDETAILSINFO = "http://api.erp.example/IADeliverOrder/GetRACustomerDetailInfo";
    //更新送货产品状态
    public static final String SETPRODUCTINFO = "http://api.erp.example/IADeliverOrder/SetProductInfo";
    //获取客户账单信息
    public static final String GETCUSTOMERDETAILSINFO = "http://api.erp.example/IADeliverOrder/GetCustomerStatisticsInfo";
    //获取客户付款信息
    public static final String PAYMENT_QUERY = "http://api.erp.example/IADeliverOrder/PayOrderInfo";
    //获取指定客户支持付款方式信息
    public static final String PAYMENT_CHOOSE_PAY_TYPE = "http://api.erp.example/IADeliverOrder/PaymentInfo";
    //付款
    public static final String PAYMENT_PAY = "http://api.erp.example/IADeliverOrder/Payment";
    //确认付款
    public static final String CONFIRMPAYMENT = "http://api.erp.example/IADeliverOrder/ConfirmPayment";
    /***----- delivery order end -----***/
    /***----- message start -----***/

    //首页消息
    public static final String GET_MSG_HOME = "http://api.erp.example/IAMessage/GetMsgHome";
    //客户消息
    public static final String GET_MSG_CUSTOMER = "http://api.erp.example/IAMessage/GetMsgCustomer";
    //客户未读消息数
    public static final String GET_MSG_CUSTOMER_COUNT = "http://api.erp.example/IAMessage/GetMsgCustomerCount";
    //设置消息已读
    public static final String SET_MSG_CUSTOMER = "http://api.erp.example/IAMessage/SetMsgCustomer";

    /***----- message end -----***/

    /**-----purchase order start -----**/
    //新建采购单
    public static final String GetPOSubmit = "http://api.erp.example/IAPO/GetPOSubmit";
    // 获取这个采购单的信息
    public static final String GetPODetail = "http://api.erp.example/IAPO/GetPO";
    //获取采购单详情
    public static final String GET_PO_DETAILS = "http://api.erp.example/IAPO/GetPODetails";
    //获取供应商信息
    public static final String GETVENDORNAME = "http://api.erp.example/IAPO/GetPOVendors";
    //获取供应商
    public static final String GET_PO_VENDOR = "http://api.erp.example/IAPO/GetPOVendor";
    //获取仓库信息
    public static final String GET_WAREHOUSE_AREA = "http://api.erp.example/IAPO/GetPOWarehouse";

    //归档采购单
    public static final String GetPOQuery = "http://api.erp.example/IAPO/GetPOQuery";

    //获取到货时间
    public static final String GET_ARRIVAL_TIME = "http://api.erp.example/IAPO/GetPoArrivalTime";

    //放弃采购
    public static final String GetAbandon = "http://api.erp.example/IAPO/GetAbandon";

    // 获取采购商品
    public static final String GETPOPRODUCT = "http://api.erp.example/IAPO/GetPOProducts";

    //刷新采购商品列表
    public static final String GetPOProductRefresh = "http://api.erp.example/IAPO/GetPOProductRefresh";

    //获取关联采购单列表
    public static final String GET_ATTACH_PO = "http://api.erp.example/IAPO/GetAttachPO";

    //获取选中供应商产品信息
    public static final String GET_PO_PRODUCT = "http://api.erp.example/IAPO/GetPOVendorProduct";

    //获取可新建采购单的管理员products
    public static final String GET_CREATE_PO = "http://api.erp.example/IAPO/GetCreatePO";

    //审核数据
    public static final String GetAudit = "http://api.erp.example/IAPO/GetAudit";

    //采购审核信息首页
    public static final String GetPOListInit = "http://api.erp.example/IAPO/GetPOListInit";

    //采购审核列表查询
    public static final String GETPOLISTQUERY = "http://api.erp.example/IAPO/GetPOListQuery";

    //取消审核
    public static final String GetCancelAudit = "http://api.erp.example/IAPO/GetCancelAudit";

    //商品价格信息列表
    public static final String GET_WPRODUCT_PRICE_VIEW = "http://api.erp.example/IAPO/GetAPPWProductPriceView";
    //商品申请价格信息列表
    public static final String GET_WPRODUCT_PRICE_APPLY = "http://api.erp.example/IAPO/GetAPPWProductPriceApply";
    //更新商品申请价格状态
    public static final String GET_UPDATE_WPRODUCT_PRICE_APPLY_STATUS = "http://api.erp.example/IAPO/GetUpdateAPPWProductPriceApplyStatus";
    //采购销售视图预览
    public static final String GET_PO_SALE_VIEW = "http://api.erp.example/IAPO/GetAPPPOSaleView";
    //采购销售视图查询条件
    public static final String GET_PO_SALE_VIEW_QUERY = "http://api.erp.example/IAPO/GetAPPPOSaleViewQuery";
    //采购销售统计
    public static final String GET_PO_REPORT = "http://api.erp.example/IAPO/GetAPPPOSaleViewStatistics";
    //采购销售视图商品详情
    public static final String GET_PO_SALE_VIEW_DETAILS = "http://api.erp.example/IAPO/GetAPPPOSaleViewDetails";
    //更新采购备忘
    public static final String UPDATE_PO_SALE_VIEW_MEMO = "http://api.erp.example/IAPO/GetUpdateAPPPOSaleView";

    /**-----purchase order end-----**/
    //获取发布信息列表
    public static final String GET_INFO_LIST= "http://api.erp.example/InfoRelease/InfoList";

}
