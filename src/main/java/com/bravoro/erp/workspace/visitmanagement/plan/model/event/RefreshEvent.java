/*
 * Empty marker event; its type alone carries the meaning.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

public class RefreshEvent {
}
