package com.bravoro.erp.workspace.app.model;

/**
 * What a one-button dialog (PurchaseDialog.commitError) shows: title, message, code and button
 * text. Only the message is given here; the others stay null, so the dialog shows its defaults.
 */
public class SingleDialogInfo {
    private String title;
    private String msg;
    private String code;
    private String btn;

    public SingleDialogInfo(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getBtn() {
        return btn;
    }
}
