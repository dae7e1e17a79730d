/*
 * Login reply that adds nothing to BaseResponse; LoginEvent carries it as its typed response.
 */
package com.bravoro.erp.workspace.login.model.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class LoginResponse extends BaseResponse {
}
