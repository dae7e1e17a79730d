/*
 * Fieldless marker event; its type alone is the message.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

public class OnLocalFilterDataEvent {
}
