package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Answer of IAAcount/ForgetPassword: data is the e-mail address the password was sent to.
 */
public class GetBackPwdResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
