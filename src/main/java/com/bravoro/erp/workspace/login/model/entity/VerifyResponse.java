/*
 * Holds the reply to a verification-code request: BaseResponse status plus a nested data record of
 * phone, verify password and sync value, read and written through plain accessors.
 */
package com.bravoro.erp.workspace.login.model.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class VerifyResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * LoginPresenter reads VeritySync from here after a successful request and stores it in the
     * view, where checkInput later requires it.
     */
    public static class DataBean {
        private String CellPhone;
        private String VerifyPWD;
        private String VeritySync;

        public String getCellPhone() {
            return CellPhone;
        }

        public void setCellPhone(String CellPhone) {
            this.CellPhone = CellPhone;
        }

        public String getVerifyPWD() {
            return VerifyPWD;
        }

        public void setVerifyPWD(String VerifyPWD) {
            this.VerifyPWD = VerifyPWD;
        }

        public String getVeritySync() {
            return VeritySync;
        }

        public void setVeritySync(String VeritySync) {
            this.VeritySync = VeritySync;
        }
    }
}
