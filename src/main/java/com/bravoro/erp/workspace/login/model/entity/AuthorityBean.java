/*
 * Gson maps a "Key"/"Value" JSON pair into two strings, and the getters convert them to an int
 * code and a boolean on each call through FormatUtils.
 */
package com.bravoro.erp.workspace.login.model.entity;

import com.bravoro.erp.util.FormatUtils;
import com.google.gson.annotations.SerializedName;

public class AuthorityBean {
    @SerializedName("Key")
    private String authorityCode;
    @SerializedName("Value")
    private String available;

    /**
     * -1 is the fallback handed to FormatUtils, so callers should treat it as no usable code.
     */
    public int getAuthorityCode() {
        return FormatUtils.strToInt(authorityCode, -1);
    }

    public boolean isAvailable() {
        return FormatUtils.strToBoolean(available);
    }

    @Override
    public String toString() {
        return "AuthorityBean{" +
                "authorityCode='" + getAuthorityCode() + '\'' +
                ", isAvailable='" + isAvailable() + '\'' +
                '}';
    }
}
