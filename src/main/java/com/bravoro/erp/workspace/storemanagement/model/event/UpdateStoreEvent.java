/*
 * Holds the outcome of saving an edited store. Unlike the other store events, it has no response
 * object, so the saved values are copied in one by one through setters. The flag and error come
 * from the two-argument constructor. With the no-argument constructor, the error can be added
 * later through setErrorInfo.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;

/**
 * Result of saving an edited store, with the saved values the list row and details screen show.
 * JsonString keeps the raw answer of a refused save.
 */
public class UpdateStoreEvent extends BaseEvent {
    private String StoreName;
    private String Contact;
    private String CellPhone;
    private String Address;
    private String ImagePath;
    /**
     * Kept as a String here, although VerifyStore holds its SysNo as an int.
     */
    private String SysNo;
    private int IsCheck;
    /**
     * Stays null unless setJsonString is called.
     */
    private String JsonString;
    /**
     * Named like its type. In type positions, such as the parameter lists below, the name still
     * resolves to the ErrorInfo class; in expressions, it resolves to this field.
     */
    private ErrorInfo ErrorInfo;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getSysNo() {
        return SysNo;
    }

    public void setSysNo(String sysNo) {
        SysNo = sysNo;
    }

    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int isCheck) {
        IsCheck = isCheck;
    }

    public String getJsonString() {
        return JsonString;
    }

    public void setJsonString(String jsonString) {
        JsonString = jsonString;
    }

    public ErrorInfo getErrorInfo() {
        return ErrorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        ErrorInfo = errorInfo;
    }

    /**
     * Leaves the success flag to BaseEvent's no-argument constructor and leaves the error null.
     */
    public UpdateStoreEvent() {
        super();
    }

    /**
     * Use this when flag and error are known up front; the store fields still need their setters.
     */
    public UpdateStoreEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        ErrorInfo = errorInfo;
    }
}
