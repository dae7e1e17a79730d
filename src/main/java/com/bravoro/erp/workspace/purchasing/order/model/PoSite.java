/*
 * Read-only site entry filled by Gson from JSON, with a name, a system number and a list of
 * PoStock entries; it has no setters.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoSite {
    @SerializedName("SiteName")
    private String siteName;

    @SerializedName("SiteSysNo")
    private int siteSysNo;

    /**
     * The JSON key SiteItems maps to stockItems; the field stays null when that key is absent.
     */
    @SerializedName("SiteItems")
    private List<PoStock> stockItems;

    public int getSiteSysNo() {
        return siteSysNo;
    }

    public String getSiteName() {
        return siteName;
    }

    public List<PoStock> getStockItems() {
        return stockItems;
    }

    @Override
    public String toString() {
        return "PoSite{" +
                "siteSysNo=" + siteSysNo +
                ", siteName='" + siteName + '\'' +
                ", stockItems=" + stockItems +
                '}';
    }
}
