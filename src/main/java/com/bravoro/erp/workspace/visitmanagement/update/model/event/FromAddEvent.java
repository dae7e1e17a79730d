/*
 * Immutable message carrying a newly picked row. It holds the table type plus three keys and their
 * three texts, set once through the constructor and read through getters. It does not extend
 * BaseEvent, so it has no success flag or error.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.event;

/**
 * A new row for table type (1 商品, 2 竞品) of the visit form: the three picked keys and their texts.
 */
public class FromAddEvent {
    private int type;
    private String firstKey;
    private String secondKey;
    private String thirdKey;
    private String firstText;
    private String secondText;
    private String thirdText;

    /**
     * The arguments come as all three keys first and then all three texts, each group in first,
     * second, third order. Swapping the groups still compiles, because all six are Strings.
     */
    public FromAddEvent(int type, String firstKey, String secondKey, String thirdKey, String firstText, String secondText, String thirdText) {
        this.type = type;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public int getType() {
        return type;
    }

    public String getFirstKey() {
        return firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    @Override
    public String toString() {
        // Logs only the type and the keys; the texts are left out.
        return "FromAddEvent{type=" + type + ", keys=" + firstKey + "," + secondKey + "," + thirdKey + "}";
    }
}
