package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Answer of deleting a memo (only the code and message are read).
 */
public class ReminderDeleteResponse extends BaseResponse {
}
