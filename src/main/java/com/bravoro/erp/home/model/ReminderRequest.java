/*
 * Picks one of three memo endpoints from the catalog passed to the constructor and provides the
 * parameter setters used with them. Each setter starts from the base request parameters and adds
 * its own fields before installing them.
 */
package com.bravoro.erp.home.model;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * Class Name: ReminderRequest
 */

public class ReminderRequest extends CommonRequest {

    public static final int LIST = 1;
    public static final int DELETE = 2;
    /**
     * The constructor recognizes only these three catalogs; any other value passes null to setUrl.
     */
    public static final int DETAIL = 4;

    public ReminderRequest(Context context, int catalog) {
        super(context);
        String url = null;
        switch (catalog) {
            case LIST:
                url = "https://api.store.example/IAAcount/GetMemorandums";
                break;
            case DELETE:
                url = "https://api.store.example/IAAcount/GetDeleteMemorandum";
                break;
            case DETAIL:
                url = "https://api.store.example/IAAcount/GetMemorandumDetail";
                break;
        }
        setUrl(url);
    }

    public void setGetMemorandumsParams() {
        RequestParams requestParams = getBaseRequestParams();
        // Fixed at page 1; no setter here asks for a later page.
        requestParams.add("PageIndex", "1");
        setRequestParams(requestParams);
    }

    public void setGetDeleteMemorandumParams(int SysNo) {
        RequestParams requestParams = getBaseRequestParams();
        // The int is sent as its decimal string; for example, 42 becomes "42".
        requestParams.add("SysNo", SysNo + "");
        setRequestParams(requestParams);
    }

    public void setGetMemorandumDetailParams(int SysNo) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("SysNo", SysNo + "");
        setRequestParams(requestParams);
    }
}
