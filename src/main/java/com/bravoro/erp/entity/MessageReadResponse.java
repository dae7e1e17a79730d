package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Answer of marking a message read (only the code and message are read).
 */
public class MessageReadResponse extends BaseResponse {
}
