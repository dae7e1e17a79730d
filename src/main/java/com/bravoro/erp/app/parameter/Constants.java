/*
 * Collects app-wide values: page sizes, the analytics session timeout, preference keys, a source
 * tag, vendor and product type codes, handheld scanner model names, and purchase/replenishment
 * mode codes. Groups reuse the same numbers: PO_PURCHASE, PO_PURCHASE_ATTACH and UPDATE_FROM_LIST
 * are all 1. A value only has meaning within its own group.
 */
package com.bravoro.erp.app.parameter;

import com.bravoro.erp.util.TimeUtils;

/**
 * 参数相关
 */

public class Constants {
    public static final int PAGE_SIZE = 20;
    public static final int PO_PAGE_SIZE = 60;
    /**
     * Computed by a method call at class load, so unlike the literals here it is not inlined into
     * callers. MainApp passes it to MobclickAgent.setSessionContinueMillis.
     */
    public static final long SESSION_CONTINUE_MILLIS = TimeUtils.minutesToMills(1);

    public static final String PREFERENCE_IS_FIRST_LAUNCH = "is_first_launch";
    public static final String PREFERENCE_IS_LOGIN = "isLogin";
    public static final String PREFERENCE_APK_ID = "apk_update_id";

    public static final String ANDROID_SOURCE = "3";
    public static final String PATH = "/";
    public static final long BACK_DELAY_TIME = 3000;
    /**
     * Page numbering starts at 1, not 0.
     */
    public static final int START_PAGE = 1;

    //供应商类型
    public static final int NORMAL_VENDOR = 1;
    //自营供应商
    public static final int SELF_VENDOR = 2;
    //全部供应商
    public static final int ALL_VENDOR = 0;
    //入驻供应商
    public static final int ENTER_VENDOR = 3;

    //非标商品
    public static final int NON_STANTARD_PRODUCT = 3;
    //标准商品
    public static final int STANDARD_PRODUCT = 0;
    //自营商品
    public static final int SELF_SUPPORT = 2;

    /**
     * 手持机品牌区分
     */
    public static final String SCAN_PHONE_LARGE_MODEL = "i6200S";
    /**
     * The two model strings are exact literals, so any comparison against them is case-sensitive.
     */
    public static final String SCAN_PHONE_MODEL = "HT380K";


    /**
     * 采购Module Code
     */
    public static final int PO_PURCHASE = 1;
    /**
     * The value 2 is not used in this pair, which holds 1 and 3.
     */
    public static final int PO_REPLENISHMENT = 3;

    /**
     * 补货价格附件
     */
    public static final int PO_REPLENISHMENT_ATTACH = 2;
    public static final int PO_PURCHASE_ATTACH = 1;

    /**
     * 采购列表新增
     */
    public static final int PO_PURCHASE_CREATE = 3;
    /**
     * Together the create, list-create and details codes use 3 to 8 with no overlap: 3 and 4, then
     * 5 and 7, then 6 and 8.
     */
    public static final int PO_REPLENISHMENT_CREATE = 4;

    /**
     * 采购列表新增跳转
     */
    public static final int PO_PURCHASE_LIST_CREATE = 5;
    public static final int PO_REPLENISHMENT_LIST_CREATE = 7;

    /**
     * 采购列表详情跳转
     */
    public static final int PO_PURCHASE_LIST_DETAILS = 6;
    public static final int PO_REPLENISHMENT_LIST_DETAILS = 8;

    /**
     * 采购列表修改
     */
    public static final int UPDATE_FROM_LIST = 1;
    /**
     * Distinguishes an edit started from the list (1) from one started from the details screen
     * (2).
     */
    public static final int UPDATE_FROM_DETAILS = 2;
}
