/*
 * Abstract base for tag objects; each subclass supplies its own conversion into a TagsNeedModel.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model;

public abstract class BaseTag {
    //object to model
    public abstract TagsNeedModel convertToModel();
}
