package com.bravoro.erp.ui.widget.model;

/**
 * Adapter of an area picker column (province, city or district). AreaPopupWindow and
 * StockPopupWindow keep fields of this type but fill their NumberPickers with
 * setDisplayedValues, so nothing of it is called.
 */
public class AreaAdapter {
}
