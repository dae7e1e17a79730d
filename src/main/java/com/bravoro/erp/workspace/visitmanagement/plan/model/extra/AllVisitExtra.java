package com.bravoro.erp.workspace.visitmanagement.plan.model.extra;

import com.bravoro.erp.base.BaseExtra;

/**
 * Extra of AllVisitActivity; carries nothing.
 */
public class AllVisitExtra extends BaseExtra {
}
