package com.bravoro.erp.workspace.visitmanagement.update.model.event;

/**
 * Asks the visit form to delete row position of table type (1 商品, 2 竞品). A row created in this
 * session is removed; a saved row is hidden and uploaded as deleted.
 */
public class DeleteTypeEvent {
    private int position;
    private int type;
    private boolean created;

    public DeleteTypeEvent(int position, int type, boolean created) {
        this.position = position;
        this.type = type;
        this.created = created;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isCreated() {
        return created;
    }

    @Override
    public String toString() {
        return "DeleteTypeEvent{position=" + position + ", type=" + type + ", created=" + created + "}";
    }
}
