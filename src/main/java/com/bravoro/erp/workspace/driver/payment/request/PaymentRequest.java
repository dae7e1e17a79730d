/*
 * A payment request that adds nothing of its own and passes the Context straight to BaseRequest's
 * constructor.
 */
package com.bravoro.erp.workspace.driver.payment.request;

import android.content.Context;

import com.bravoro.erp.network.request.BaseRequest;

public class PaymentRequest extends BaseRequest {
    public PaymentRequest(Context context) {
        super(context);
    }
}
