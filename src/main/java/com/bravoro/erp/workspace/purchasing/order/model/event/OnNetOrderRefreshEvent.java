/*
 * Refresh notification for the network order list carrying one flag, isCommitToServer.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

public class OnNetOrderRefreshEvent {
    private boolean isCommitToServer;

    /**
     * Leaves isCommitToServer false, the same as passing false to the other constructor.
     */
    public OnNetOrderRefreshEvent() {

    }

    public OnNetOrderRefreshEvent(boolean isCommitToServer) {
        this.isCommitToServer = isCommitToServer;
    }

    public boolean isCommitToServer() {
        return isCommitToServer;
    }

    @Override
    public String toString() {
        return "OnNetOrderRefreshEvent{" +
                "isCommitToServer=" + isCommitToServer +
                '}';
    }
}
