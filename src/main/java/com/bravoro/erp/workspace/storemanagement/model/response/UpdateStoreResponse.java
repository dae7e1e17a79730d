/*
 * Carries the result of a store update as a nested DataBean in the response data, which holds a
 * system number, an image path and a check flag.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;

public class UpdateStoreResponse extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields keep their capitalised names while the accessors use the usual get and set names;
     * IsCheck reads 0 until it is set.
     */
    public static class DataBean {
        private String SysNo;
        private String ImgPath;
        private int IsCheck;

        public String getSysNo() {
            return SysNo;
        }

        public void setSysNo(String sysNo) {
            SysNo = sysNo;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String imgPath) {
            ImgPath = imgPath;
        }

        public int getIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(int isCheck) {
            IsCheck = isCheck;
        }
    }
}
