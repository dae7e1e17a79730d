/*
 * Read-only pair of an SD name and an SD system number, filled by Gson from the SDName and SDSysNo
 * keys; with no setters, only deserialization changes its fields.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

import com.google.gson.annotations.SerializedName;

public class PoSd {
    @SerializedName("SDName")
    private String sdName;

    @SerializedName("SDSysNo")
    private int sdSysNo;

    public int getSdSysNo() {
        return sdSysNo;
    }

    public String getSdName() {
        return sdName;
    }

    @Override
    public String toString() {
        return "PoSd{" +
                "sdSysNo=" + sdSysNo +
                ", sdName='" + sdName + '\'' +
                '}';
    }
}
