/*
 * Holds values that screens share during one process lifetime, as static fields: the last known
 * location as strings (street, number, lat, lng), the login flag and type, the signed-in user,
 * several lookup lists and temporary image bytes. Each member is a plain static getter/setter pair
 * with no synchronization, validation or copying. Any caller therefore reads whatever was set
 * last, and lists are shared by reference. Nothing is persisted, so every value is back to null,
 * false or 0 when the process restarts.
 */
package com.bravoro.erp.app.data;

import com.bravoro.erp.workspace.app.model.ERPUserInfo;
import com.bravoro.erp.workspace.purchasing.order.model.PoSite;
import com.bravoro.erp.workspace.report.model.FirstDpt;
import com.bravoro.erp.workspace.storemanagement.CustomerManager;
import com.bravoro.erp.workspace.storemanagement.model.StoreProvince;

import java.util.List;

/**
 * 内存中缓存的对象
 */
public class MemoryData {
    /**
     * Latitude and longitude below are also kept as strings, so callers must parse them before
     * doing any arithmetic.
     */
    private static String street;
    private static String streetNumber;
    private static String lat;
    private static String lng;
    /**
     * Starts false and changes only through setIsLogin. Nothing here ties it to erpUserInfo being
     * set.
     */
    private static boolean isLogin = false;
    /**
     * Stays 0 until setLoginType is called.
     */
    private static int loginType;
    /**
     * Null until a caller stores the user, so a read before login gets null.
     */
    private static ERPUserInfo erpUserInfo;
    private static List<PoSite> poSiteList;
    private static List<CustomerManager> ctManagerList;
    private static List<StoreProvince> storeProvinceList;
    /**
     * Each element is one image's raw bytes, which keeps every image in memory until the list is
     * replaced or the process ends.
     */
    private static List<byte[]> tempImages;
    //一级部门列表
    private static List<FirstDpt> reportDptList;

    public static String getStreet() {
        return street;
    }

    public static int getLoginType() {
        return loginType;
    }

    public static void setLoginType(int loginType) {
        MemoryData.loginType = loginType;
    }

    public static void setStreet(String street) {
        MemoryData.street = street;
    }

    public static String getStreetNumber() {
        return streetNumber;
    }

    public static void setStreetNumber(String streetNumber) {
        MemoryData.streetNumber = streetNumber;
    }

    public static String getLat() {
        return lat;
    }

    public static void setLat(String lat) {
        MemoryData.lat = lat;
    }

    public static String getLng() {
        return lng;
    }

    public static void setLng(String lng) {
        MemoryData.lng = lng;
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        MemoryData.isLogin = isLogin;
    }

    public static ERPUserInfo getErpUserInfo() {
        return erpUserInfo;
    }

    public static void setErpUserInfo(ERPUserInfo erpUserInfo) {
        MemoryData.erpUserInfo = erpUserInfo;
    }

    public static List<PoSite> getPoSiteList() {
        // Returns the stored list itself, so a caller's edits change what every other reader sees.
        return poSiteList;
    }

    public static void setPoSiteList(List<PoSite> poSiteList) {
        MemoryData.poSiteList = poSiteList;
    }

    public static List<CustomerManager> getCtManagerList() {
        return ctManagerList;
    }

    public static void setCtManagerList(List<CustomerManager> ctManagerList) {
        MemoryData.ctManagerList = ctManagerList;
    }

    public static List<StoreProvince> getStoreProvinceList() {
        return storeProvinceList;
    }

    public static void setStoreProvinceList(List<StoreProvince> storeProvinceList) {
        MemoryData.storeProvinceList = storeProvinceList;
    }
    /**
     * Returns the stored list itself, not a copy. Adding to it changes the shared cache.
     */
    public static List<byte[]> getTempImages() {
        return tempImages;
    }

    public static void setTempImages(List<byte[]> tempImages) {
        MemoryData.tempImages = tempImages;
    }

    public static List<FirstDpt> getReportDptList() {
        return reportDptList;
    }

    /**
     * Replaces the whole reference. Null is accepted and clears the cached departments.
     */
    public static void setReportDptList(List<FirstDpt> reportDptList) {
        MemoryData.reportDptList = reportDptList;
    }
}
