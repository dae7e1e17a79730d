/*
 * Success-only result of deleting a visit plan; PlanVisitFragment removes the row when it
 * succeeds.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.event;

import com.bravoro.erp.base.event.BaseEvent;

public class DeleteVisitEvent extends BaseEvent {
    public DeleteVisitEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
