package com.bravoro.erp.workspace.visitmanagement.update.model.event;

/**
 * 模块说明：拜访数据更新的界面发送保存事件
 */
public class SaveEvent {
}
