/*
 * Maps the integer source codes used on visit plans to named constants, each with a display label.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.enums;

public enum VisitSource {
    NULL(0,""),
    WARNING(1, "流失预警"),
    REJECTION(2, "拒收退货"),
    VISIT(3, "拜访KPI");

    private int id;
    private String name;

    VisitSource(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Linear scan over values(). An unknown id returns NULL instead of null, so callers need no
     * null check. For example, 2 gives REJECTION and 9 gives NULL.
     */
    public static VisitSource getSourceFromId(int id) {
        VisitSource[] allSources = VisitSource.values();
        for (VisitSource source : allSources) {
            if (id == source.getID()) {
                return source;
            }
        }
        return NULL;
    }

    public int getID() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
