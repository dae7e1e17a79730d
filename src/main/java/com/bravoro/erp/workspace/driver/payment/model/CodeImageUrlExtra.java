package com.bravoro.erp.workspace.driver.payment.model;

import com.bravoro.erp.base.BaseExtra;

/**
 * Carries the URL of the payment code image to the screen that shows it enlarged.
 */
public class CodeImageUrlExtra extends BaseExtra {
    private String imageUrl;

    public CodeImageUrlExtra(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
