package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Answer of IAAcount/ChangePassword (only the code and message are read).
 */
public class ModifyPwdResponse extends BaseResponse {
}
