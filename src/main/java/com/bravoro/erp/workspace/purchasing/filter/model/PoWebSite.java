/*
 * Maps website ids 1 to 8 to constants with display names. getWebSiteFromId scans values()
 * linearly and returns ERROR for any other id, such as 0 or 9, so callers never receive null.
 */
package com.bravoro.erp.workspace.purchasing.filter.model;

/**
 * 采购单 网站枚举类
 */

public enum PoWebSite {
    HUA_BEI(1, "华北"),
    GUANG_DONG(2, "广东"),
    HUA_DONG(3, "华东"),
    LOCAL(4, "原产地项目中心"),
    SHEN_YANG(5, "沈阳"),
    SHEN_ZHEN(6, "深圳"),
    WU_HAN(7, "武汉"),
    CHENG_DU(8, "成都"),
    /**
     * ERROR, with id -999999, is both the "all sites" entry and the fallback for unmatched ids.
     */
    ERROR(-999999, "全部");
    
    private int id;
    private String webSiteName;

    private PoWebSite(int id, String webSiteName) {
        this.id = id;
        this.webSiteName = webSiteName;
    }
    
    /**
     * 根据id 获取站点
     */
    public static PoWebSite getWebSiteFromId(int id) {
        PoWebSite[] webSites = PoWebSite.values();
        for (PoWebSite webSite : webSites) {
            if (id == webSite.getId()) {
                return webSite;
            }
        }
        return ERROR;
    }

    public int getId() {
        return id;
    }

    public String getWebSiteName() {
        return webSiteName;
    }
}
