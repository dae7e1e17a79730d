package com.bravoro.erp.util;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The device language as an Accept-Language value, e.g. "zh-CN".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return StringUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
