package com.bravoro.erp.workspace.department;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * Wraps the performance report endpoints. The constructor fixes the URL, and exactly one
 * set...Params method should then fill the query for that URL.
 */
public class PerformanceRequest extends CommonRequest {
    public static final int DPT = 1;//部门
    public static final int SALE = 2;//销售员
    public static final int CUSTOMER = 3;//客户
    public static final int CONDITION = 4;//获取下拉数据
    public static final int ORDER = 5;//订单明细

    /**
     * type must be one of the five constants above; each one maps to exactly one endpoint.
     */
    public PerformanceRequest(Context context,int type) {
        super(context);
        String url = null;
        switch (type){
            case DPT:
                url = "https://reports-api.example/IReport/GetDeptSalesPerformance";
                break;
            case SALE:
                url = "https://reports-api.example/IReport/GetSalesmanSalesPerformance";
                break;
            case CUSTOMER:
                url = "https://reports-api.example/IReport/GetCustomerSalesPerformance";
                break;
            case CONDITION:
                url = "https://reports-api.example/IReport/GetPerformanceSearchCondition";
                break;
            case ORDER:
                url = "https://reports-api.example/IReport/GetOrderProducts";
                break;
        }
        setUrl(url);
    }

    /**
     * 部门业绩
     * @param PageIndex 页码
     * @param RType 类型
     * @param Time 时间
     * @param CustomerType 客户类型
     * @param DeptSysNo 部门
     * @param OrderField 排序字段
     */
    public void setGetDptPerformanceParams(int PageIndex,int RType,String Time,String CustomerType,String DeptSysNo,String OrderField){
        // Starts from the base parameters, so the report keys are added to them rather than
        // replacing them.
        RequestParams params = getBaseRequestParams();
        // The ints are turned into strings because the params take string values; page 2 is sent
        // as "2".
        params.add("PageIndex", "" + PageIndex);
        params.add("RType", "" + RType);
        params.add("Time", Time);
        params.add("CustomerType", CustomerType);
        params.add("DeptSysNo", DeptSysNo);
        params.add("OrderField", OrderField);

        setRequestParams(params);
    }

    /**
     * 销售员业绩
     * @param PageIndex 页码
     * @param RType 类型
     * @param Time 时间
     * @param DeptSysNo 部门
     * @param OrderField 排序字段
     */
    public void setGetSalePerformanceParams(int PageIndex,int RType,String Time,String DeptSysNo,String OrderField){
        // Same keys as the department report except CustomerType.
        RequestParams params = getBaseRequestParams();
        params.add("PageIndex", "" + PageIndex);
        params.add("RType", "" + RType);
        params.add("Time", Time);
        params.add("DeptSysNo", DeptSysNo);
        params.add("OrderField", OrderField);

        setRequestParams(params);
    }

    /**
     * 客户业绩
     * @param PageIndex 页码
     * @param RType 类型
     * @param Time 时间
     * @param DeptSysNo 部门
     * @param OrderField 排序字段
     * @param CustomerId 客户编号
     * @param ContactPhone 联系方式
     * @param CustomerAddressName 客户地址
     * @param SalesmanName 销售员名字
     * @param SalesmanSysNo 销售员ID
     */
    public void setCustomerPerformanceParams(int PageIndex, int RType, String Time, String DeptSysNo, String OrderField,String CustomerId,String ContactPhone,String CustomerAddressName,String SalesmanName, String SalesmanSysNo){
        // Ten keys, added in the same order as the arguments.
        RequestParams params = getBaseRequestParams();
        params.add("PageIndex", "" + PageIndex);
        params.add("RType", "" + RType);
        params.add("Time", Time);
        params.add("DeptSysNo", DeptSysNo);
        params.add("OrderField", OrderField);
        params.add("CustomerId", CustomerId);
        params.add("ContactPhone", ContactPhone);
        params.add("CustomerAddressName", CustomerAddressName);
        params.add("SalesmanName", SalesmanName);
        params.add("SalesmanSysNo", SalesmanSysNo);

        setRequestParams(params);
    }

    /**
     * 获取下拉数据
     * @param SType 下拉数据类型
     */
    public void setGetPerformanceConditionParams(int SType){
        RequestParams params = getBaseRequestParams();
        // SType is the only report key for the dropdown request.
        params.add("SType", "" + SType);
        setRequestParams(params);
    }

    /**
     * 客户订单明细
     * @param PageIndex 页码
     * @param SalesmanSysNo 业务员编号
     * @param CustomerAddressSysNo 客户地址编号
     * @param Time 时间
     */
    public void setGetOrderProductsParams(int PageIndex, String SalesmanSysNo, String CustomerAddressSysNo, String Time){
        // No RType is sent here, unlike the three performance reports.
        RequestParams params = getBaseRequestParams();
        params.add("PageIndex", "" + PageIndex);
        params.add("Time", Time);
        params.add("SalesmanSysNo", SalesmanSysNo);
        params.add("CustomerAddressSysNo", CustomerAddressSysNo);

        setRequestParams(params);
    }
}
