package com.bravoro.erp.workspace.visitmanagement.update.model.event;

/**
 * An edited row (position) of table type (1 商品, 2 竞品) of the visit form. The first key cannot be
 * changed when editing, so only the second and third keys and texts are applied.
 */
public class FromUpdateEvent {
    private int position;
    private int type;
    private String firstKey;
    private String secondKey;
    private String thirdKey;
    private String firstText;
    private String secondText;
    private String thirdText;

    public FromUpdateEvent(int position, int type, String firstKey, String secondKey, String thirdKey, String firstText, String secondText, String thirdText) {
        this.position = position;
        this.type = type;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    @Override
    public String toString() {
        return "FromUpdateEvent{position=" + position + ", type=" + type + ", keys=" + firstKey + "," + secondKey + "," + thirdKey + "}";
    }
}
