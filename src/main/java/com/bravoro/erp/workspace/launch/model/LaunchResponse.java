package com.bravoro.erp.workspace.launch.model;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Answer of IAAcount/GetCookie. The login state comes in the AIsLogin cookie; data is the
 * server's time in seconds since 1970, as a string.
 */
public class LaunchResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
