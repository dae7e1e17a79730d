package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Reply to marking a message read; only its success is read.
 */
public class MessageReadResponse extends BaseResponse {
}
