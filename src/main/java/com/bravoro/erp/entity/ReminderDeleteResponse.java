package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Reply to a reminder delete; only its success is read.
 */
public class ReminderDeleteResponse extends BaseResponse {
}
