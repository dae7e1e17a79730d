/*
 * Callback that both detail adapters call after a row is swiped away.
 */
package com.bravoro.erp.workspace.poform.po.podetails.event;

public interface RefreshAmtListener {
    void refreshAmt();
}
