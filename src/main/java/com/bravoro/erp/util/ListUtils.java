/*
 * Converts lists of purchasing and store location models into String arrays of their names, where
 * index i of the result matches element i of the list, and adds a null-safe emptiness check. Each
 * converter sizes the array from list.size() and then calls one name getter per element. A null
 * list throws NullPointerException, an empty list gives an empty array, and a null name stays null
 * in the array.
 */
package com.bravoro.erp.util;

import com.bravoro.erp.workspace.purchasing.order.model.PoSd;
import com.bravoro.erp.workspace.purchasing.order.model.PoSite;
import com.bravoro.erp.workspace.purchasing.order.model.PoStock;
import com.bravoro.erp.workspace.storemanagement.model.StoreArea;
import com.bravoro.erp.workspace.storemanagement.model.StoreCity;
import com.bravoro.erp.workspace.storemanagement.model.StoreProvince;

import java.util.List;

/**
 * List helpers. The *ToArray methods turn picker data into the display names a NumberPicker shows.
 */
public class ListUtils {

    /**
     * Treats null the same as an empty list, so callers need no separate null check.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Takes PoSite items despite the method's name and returns each site name.
     */
    public static String[] listProvinceToArray(List<PoSite> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getSiteName();
        }
        return names;
    }

    /**
     * Reads getStockName of each PoStock.
     */
    public static String[] listCityToArray(List<PoStock> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getStockName();
        }
        return names;
    }

    public static String[] listAreaToArray(List<PoSd> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getSdName();
        }
        return names;
    }

    public static String[] listProvinceToArray2(List<StoreProvince> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getProvinceName();
        }
        return names;
    }

    /**
     * Accepts a list of any type but casts each element to StoreCity, so another element type
     * fails with ClassCastException at the first such element.
     */
    public static String[] listCityToArray2(List<?> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = ((StoreCity) list.get(i)).getCityName();
        }
        return names;
    }

    /**
     * Returns each area's district name.
     */
    public static String[] listAreaToArray2(List<StoreArea> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getDistrictName();
        }
        return names;
    }
}
