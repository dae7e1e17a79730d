/*
 * Builds a request for the home-page endpoint; setGetHomePageParams installs only the base
 * parameters, and the caller sets the method before calling request.
 */
package com.bravoro.erp.home.model;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * Class Name: HomeFragmentRequest
 */

public class HomeFragmentRequest extends CommonRequest {

    public HomeFragmentRequest(Context context) {
        super(context);
        setUrl("https://api.store.example/IAAcount/GetHomePage");
    }

    /**
     * Installs the base parameters unchanged as this request's parameters.
     */
    public void setGetHomePageParams() {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }

}
