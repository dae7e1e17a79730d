/*
 * Supplies purchase-order rows for the management screen from two sources, chosen by order status.
 * Orders saved on the device are read for the signed-in user and returned directly as lists,
 * either all of them or those matching a POQueryModel's vendor and product filters. Orders on the
 * server are requested over HTTP as an initial paged list or a filtered query. Their results and
 * failures reach listeners only as posted events, with the loading dialog shown and dismissed
 * around each call. With the LOCAL status only the local filter runs, with ALL both run, and with
 * any other status only the network filter runs.
 */
package com.bravoro.erp.workspace.purchasing.order.biz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;
import com.bravoro.erp.workspace.purchasing.filter.model.event.QueryConditionEvent;
import com.bravoro.erp.workspace.purchasing.order.adapter.PoManagementListAdapter;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetFilterNetPoListEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetInitNetPoListEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnLocalFilterDataEvent;
import com.bravoro.erp.workspace.purchasing.order.model.response.GetPoListResponse;
import com.bravoro.linkagetable.LinkageProperty;
import com.bravoro.linkagetable.LinkageTable;
import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 采购管理初始化页面Logic
 */
public class PoManagementLogic extends BaseLogic {

    /**
     * Delay in milliseconds before posting the failure event when the response body equals the
     * no-network message.
     */
    private static final int WAIT_DB_QUERY_DELAY = 300;

    /**
     * Eight column titles, handed to the table in initLinkageTable.
     */
    public final static String[] TABLE_HEADERS = {"单号", "状态", "采购金额", "供应商", "生成时间","采购人","审核时间","审核人"};


    public PoManagementLogic(Context context) {
        super(context);
    }

    @Subscribe
    public void onEventMainThread(final QueryConditionEvent event) {

    }

    /**
     * Returns null, not an empty list, when the user has no saved orders or the query throws.
     * Otherwise it returns one item per order, newest generate_time first, since orderBy with
     * false sorts descending.
     */
    public List<PoListItem> getInitLocalPoList() {

        List<PoListItem> itemList = null;

        RuntimeExceptionDao<PoDetail, Integer> poDetailDao = PoDao.getInstance().getPoDetailDao();

        List<PoDetail> poDetails = null;
        try {
            String userID = MemoryData.getErpUserInfo().getUserID();
            QueryBuilder<PoDetail, Integer> queryBuilder = poDetailDao.queryBuilder();
            queryBuilder.where().eq("user_id", userID);
            queryBuilder.orderBy("generate_time", false);
            poDetails = queryBuilder.query();
        } catch (SQLException e) {
            Logger.d("", "", e);
        }

        if (!ListUtils.isEmpty(poDetails)) {
            itemList = new ArrayList<>();

            for (PoDetail poDetail : poDetails) {
                PoListItem item = generateLocalPoListItem(poDetail);
                itemList.add(item);
            }
        }

        return itemList;
    }


    /**
     * Returns null for any status other than LOCAL or ALL, and a list, possibly empty, for those
     * two. The query goes straight to the purchasing.db file with raw SQL rather than through the
     * DAO, which lets it join the order and product tables.
     */
    public List<PoListItem> getFilterLocalPoList(POQueryModel queryModel) {
        int status = queryModel.getStatus();
        List<PoListItem> itemList = null;

        if (status == PoStatus.LOCAL.getID() || status == PoStatus.ALL.getID()) {

            String vendorName = queryModel.getVendorName();
            int vendorId = queryModel.getVendorSysNo();
            String productName = queryModel.getProductName();
            int productId = queryModel.getProductSysNo();

            // Empty strings and ids of 0 mean the filter is not set and add no condition.
            boolean vendorNameQuery = !StringUtils.isEmpty(vendorName);
            boolean vendorIdQuery = vendorId != 0;
            boolean productNameQuery = !StringUtils.isEmpty(productName);
            boolean productIdQuery = productId != 0;

            SQLiteDatabase mSQLiteDatabase = mContext.openOrCreateDatabase("purchasing.db",
                    Context.MODE_PRIVATE, null);

            StringBuffer sb = new StringBuffer();

            // The left join keeps orders that have no product rows when no product filter is set.
            // distinct folds the repeated order rows produced when one order has several matching
            // products.
            String sql = "select distinct a.* from po_detail as a left join po_product  as b on(a.sys_no=b.po_sys_no) ";

            sb.append(sql);

            List<InnerItem> queryList = new ArrayList<>();

            // The user condition is always added, so every query is limited to the signed-in
            // user's orders. The third argument is 1 for text values and 2 for numeric ids.
            queryList.add(new InnerItem("a.user_id", MemoryData.getErpUserInfo().getUserID(), 1));

            if (vendorNameQuery) {
                queryList.add(new InnerItem("a.vendor_name", vendorName, 1));
            }

            if (vendorIdQuery) {
                queryList.add(new InnerItem("a.vendor_sys_no", vendorId + "", 2));
            }

            if (productNameQuery) {
                queryList.add(new InnerItem("b.product_name", productName, 1));
            }

            if (productIdQuery) {
                queryList.add(new InnerItem("b.product_sys_no", productId + "", 2));
            }

            Cursor cur;

            if (queryList.size() > 0) {
                sb.append("where ");
                // values are bound as arguments instead of being concatenated into the SQL
                List<String> args = new ArrayList<>();
                // For example, a vendor name plus a product id build "a.user_id=? and
                // a.vendor_name=? and b.product_sys_no=? ", with args in the same order.
                for (int i = 0; i < queryList.size(); i++) {
                    if (i == queryList.size() - 1) {
                        sb.append(queryList.get(i).getKey() + "=? ");
                    } else {
                        sb.append(queryList.get(i).getKey() + "=? and ");
                    }
                    args.add(queryList.get(i).getValue());
                }

                // Ids are bound as strings built from the ints, so vendor id 57 is passed as "57".
                cur = mSQLiteDatabase.rawQuery(sb.toString(), args.toArray(new String[0]));
            } else {
                cur = mSQLiteDatabase.rawQuery(sb.toString(), null);
            }
            // Created before reading, so a query with no matches returns an empty list rather than
            // null.
            itemList = new ArrayList<>();

            if (cur != null) {
                while (cur.moveToNext()) {
                    PoListItem item = new PoListItem();
                    // Columns are looked up by name; because the query selects a.*, the cursor
                    // holds only order columns.
                    item.setSysNo(cur.getInt(cur.getColumnIndex("sys_no")));
                    // Every row is tagged LOCAL and given the signed-in user's name; poID is not
                    // filled in here, unlike in generateLocalPoListItem.
                    item.setStatus(PoStatus.LOCAL.getID());
                    item.setVendorName(cur.getString(cur.getColumnIndex("vendor_name")));
                    item.setTotalAmt(cur.getDouble(cur.getColumnIndex("total_amt")));
                    item.setCreateTime(cur.getString(cur.getColumnIndex("generate_time")));
                    item.setUserName(MemoryData.getErpUserInfo().getUserName());
                    itemList.add(item);
                }
                cur.close();
            }
            // The cursor and the database are both closed before returning, so only the list
            // outlives the call.
            mSQLiteDatabase.close();

            // OnLocalFilterDataEvent goes out 150 ms later and only for LOCAL. With ALL,
            // getFilterNetPoList also accepts the model and posts its own events.
            if (status == PoStatus.LOCAL.getID()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postEvent(new OnLocalFilterDataEvent());
                    }
                }, 150);
            }
        }

        return itemList;
    }

    /**
     * Pages start at 1; a smaller page number returns without a request, dialog or event.
     */
    public void getInitNetPoList(final int page) {
        if (page >= 1) {
            showPageLoadingDialog();
            CommonRequest request = getInitNetQueryRequest(page);

            request.request(new JsonHandler<GetPoListResponse>() {
                @Override
                public Class<GetPoListResponse> getResponseClass() {
                    return GetPoListResponse.class;
                }

                @Override
                public void onRightResult(GetPoListResponse response, String responseString, String uri) {
                    // Page 1 marks the event as a refresh; any later page is posted with refresh
                    // false.
                    boolean refresh = page == 1;
                    postEvent(new GetInitNetPoListEvent(refresh, response));
                    dismissPageLoadingDialog();
                }

                @Override
                public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                    // ABNORMAL_RESULT carries the server error info. ON_FAILURE posts nothing
                    // here, because the onFailure override below posts its own event. Any other
                    // type posts false.
                    if (failureType == FailureType.ABNORMAL_RESULT) {
                        postEvent(new GetInitNetPoListEvent(response.getErrorInfo()));
                    } else if (failureType != FailureType.ON_FAILURE) {
                        postEvent(new GetInitNetPoListEvent(false));
                    }

                    dismissPageLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                    super.onSuccess(statusCode, headers, responseBytes);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, final byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);

                    // When the body decodes to the no-network string, the false event is delayed
                    // by WAIT_DB_QUERY_DELAY; any other failure body posts it at once.
                    if (ResourcesUtils.getString(R.string.request_no_network).equals(StringUtils.byteArrayToString(responseBytes))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                postEvent(new GetInitNetPoListEvent(false));
                            }
                        }, WAIT_DB_QUERY_DELAY);
                    } else {
                        postEvent(new GetInitNetPoListEvent(false));
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a null model or for the LOCAL status, which getFilterLocalPoList handles.
     * For ALL and every other status the whole model is sent to the server.
     */
    public void getFilterNetPoList(POQueryModel queryModel) {
        if (queryModel != null && queryModel.getStatus() != PoStatus.LOCAL.getID()) {
            showPageLoadingDialog();
            CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
            request.setUrl("http://erp-api.example/IAPO/GetPOQuery");

            // The handler reads the page index through this reference when the response arrives.
            // It is the same object as queryModel, so a page index changed in the meantime changes
            // the refresh flag.
            final POQueryModel queryModelBack = queryModel;

            // Gson serializes the model's fields into JSON, which is sent as the request entity
            // rather than as URL parameters.
            String queryString = new Gson().toJson(queryModel);
            request.setRequestEntityData(queryString);

            request.request(new JsonHandler<GetPoListResponse>() {
                @Override
                public Class<GetPoListResponse> getResponseClass() {
                    return GetPoListResponse.class;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                    super.onSuccess(statusCode, headers, responseBytes);
                }

                @Override
                public void onRightResult(GetPoListResponse response, String responseString, String uri) {
                    // Page index 1 means a fresh result set; any other index is posted with
                    // refresh false.
                    boolean refresh = queryModelBack.getPageIndex() == 1;
                    postEvent(new GetFilterNetPoListEvent(refresh, response));
                    dismissPageLoadingDialog();
                }

                @Override
                public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                    // Same failure split as in getInitNetPoList: error info for ABNORMAL_RESULT,
                    // nothing for ON_FAILURE, and false otherwise.
                    if (failureType == FailureType.ABNORMAL_RESULT) {
                        postEvent(new GetFilterNetPoListEvent(response.getErrorInfo()));
                    } else if (failureType != FailureType.ON_FAILURE) {
                        postEvent(new GetFilterNetPoListEvent(false));
                    }

                    dismissPageLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, final byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);

                    // Same no-network check and WAIT_DB_QUERY_DELAY delay as in getInitNetPoList.
                    if (ResourcesUtils.getString(R.string.request_no_network).equals(StringUtils.byteArrayToString(responseBytes))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                postEvent(new GetFilterNetPoListEvent(false));
                            }
                        }, WAIT_DB_QUERY_DELAY);
                    } else {
                        postEvent(new GetFilterNetPoListEvent(false));
                    }
                }
            });
        }
    }

    /**
     * Builds the GET for the initial list but does not send it. It carries the base parameters
     * plus PageIndex as text, so page 3 is sent as "3".
     */
    public CommonRequest getInitNetQueryRequest(int pageIndex) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://erp-api.example/IAPO/GetPOListInit");
        RequestParams params = request.getBaseRequestParams();
        params.add("PageIndex", pageIndex + "");
        request.setRequestParams(params);
        return request;
    }

    //*******************************************private methods*****************************************************

    private PoListItem generateLocalPoListItem(PoDetail poDetail) {
        // Copies the stored fields one to one, except the user name, which comes from the
        // signed-in user rather than from the order.
        PoListItem item = new PoListItem();
        item.setSysNo(poDetail.getSysNo());
        item.setStatus(poDetail.getStatus());
        item.setPoID(poDetail.getPoID());
        item.setTotalAmt(poDetail.getTotalAmt());
        item.setVendorName(poDetail.getVendorName());
        item.setCreateTime(poDetail.getGenerateTime());
        item.setUserName(MemoryData.getErpUserInfo().getUserName());

        return item;
    }

    /**
     * Writes static LinkageProperty fields, so this styling applies to any LinkageTable prepared
     * afterwards, not just this one. Dimensions are cast to int, which drops any fraction, so 12.5
     * px becomes 12.
     */
    public void initLinkageTable(LinkageTable linkageTable) {
        LinkageProperty.leftColumnWith = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_left_column_width);
        LinkageProperty.rightColumnWith = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_right_column_width);

        LinkageProperty.Header.backgroundColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_content_bg_dark);
        LinkageProperty.Header.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_padding_top);
        LinkageProperty.Header.fontColor = ResourcesUtils.getColor(R.color.pms_font_gray1);
        LinkageProperty.Header.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_font_size);

        LinkageProperty.Border.borderColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_border);
        LinkageProperty.Border.borderSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_border_size);

        LinkageProperty.Border.backgroundColor = ResourcesUtils.getColor(R.color.table_bg);

        // The outer divider and cell divider copy the border colour and size, so these lines must
        // stay after the Border assignments.
        LinkageProperty.OuterDivider.color = LinkageProperty.Border.borderColor;
        LinkageProperty.OuterDivider.size = LinkageProperty.Border.borderSize;

        LinkageProperty.DefaultContent.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_content_font_size);
        LinkageProperty.DefaultContent.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_content_padding_top);

        LinkageProperty.DefaultCellDivider.size = LinkageProperty.Border.borderSize;
        LinkageProperty.DefaultCellDivider.color = LinkageProperty.Border.borderColor;

        // Headers and adapter are set before prepare(), which runs last.
        linkageTable.setHeaders(TABLE_HEADERS);
        linkageTable.setLinkageAdapter(new PoManagementListAdapter());
        linkageTable.prepare();
    }

    /**
     * One equality condition for getFilterLocalPoList. key is the qualified column, value is the
     * argument bound to its placeholder, and type is 1 or 2 as passed there.
     */
    class InnerItem {

        String key;
        String value;
        int type;

        public InnerItem(String key, String value,int type) {
            this.key = key;
            this.value = value;
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "InnerItem{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

}
