/*
 * Holds the API host and the HTTPS base URL built from it.
 */
package com.bravoro.erp.constants;

public class HttpConstants {

    public static final String API_DOMAIN  ="api.shop.example";

    // 必须以 "/" 结尾
    public static final String BASE_URL = "https://" + API_DOMAIN + "/";
}
