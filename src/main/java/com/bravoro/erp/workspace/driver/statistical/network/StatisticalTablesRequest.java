/*
 * Each params setter starts from getBaseRequestParams, adds its own keys and installs the result
 * with setRequestParams. Calling a second setter therefore replaces the first setter's params
 * instead of merging them. The constructor only fixes the URL, and nothing in this class ties a
 * setter to the chosen type, so the caller pairs them. A setter must run before the request is
 * sent for its keys to go out.
 */
package com.bravoro.erp.workspace.driver.statistical.network;

import android.content.Context;

import com.bravoro.erp.network.Params;
import com.bravoro.erp.network.URLs;
import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * The four delivery order requests of the statistics screens. The type given to the constructor
 * picks the URL (1 order detail, 2 customer statistics, 3 reject/loss change, 4 confirm payment);
 * the matching setXxxParams fills the params.
 */
public class StatisticalTablesRequest extends CommonRequest {
    public StatisticalTablesRequest(Context context, int type) {
        super(context);
        // A type outside 1 to 4 matches no case, so this constructor sets no URL.
        switch (type) {
            case 1:
                setUrl(URLs.GETRACUSTOMERDETAILSINFO);
                break;
            case 2:
                setUrl(URLs.GETCUSTOMERDETAILSINFO);
                break;
            case 3:
                setUrl(URLs.SETPRODUCTINFO);
                break;
            case 4:
                setUrl(URLs.CONFIRMPAYMENT);
                break;
        }
    }

    /**
     * Sends the order number, the customer address number and the order status, each as text.
     */
    public void setTablesParams(String raSysNo, String addressSysNo, String status) {
        RequestParams params = getBaseRequestParams();
        params.put(Params.DY_RASYSNO, raSysNo);
        params.put(Params.DY_CUSTOMER_ADDRESS_SYSNO, addressSysNo);
        params.put(Params.DY_RASTATUS, status);
        setRequestParams(params);
    }

    /**
     * Sends only the customer number on top of the base params.
     */
    public void setDetailsParams(String customerSysNo) {
        RequestParams params = getBaseRequestParams();
        params.put(Params.CUSTOMERSYSNO, customerSysNo);
        setRequestParams(params);
    }

    /**
     * Sends the reject and loss quantities as strings for one product, identified by productKey
     * within the order and address. The quantities are not checked here, so their format is
     * whatever the caller passes.
     */
    public void setProductInfoParams(String raSysNo, String addressSysNo, String productKey, String rejectQuantity, String lossQuantity) {
        RequestParams params = getBaseRequestParams();
        params.put(Params.DY_RASYSNO, raSysNo);
        params.put(Params.DY_CUSTOMER_ADDRESS_SYSNO, addressSysNo);
        params.put(Params.PRODUCTKEY, productKey);
        params.put(Params.REJECTQUANTITY, rejectQuantity);
        params.put(Params.LOSSQUANTITY, lossQuantity);
        setRequestParams(params);
    }

    /**
     * paymentType is the one int parameter and is put as a number; the other values go as strings.
     */
    public void setConfirmPaymentParams(String raSysNo, String addressSysNo, String serviceVersion, int paymentType) {
        RequestParams params = getBaseRequestParams();
        params.put(Params.DY_RASYSNO, raSysNo);
        params.put(Params.DY_CUSTOMER_ADDRESS_SYSNO, addressSysNo);
        params.put(Params.PAYMENT_CUSTOMER_SERVICE_VERSION, serviceVersion);
        params.put(Params.DELIVERY_PAYMENT_TYPE, paymentType);
        setRequestParams(params);
    }
}
