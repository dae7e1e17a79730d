/*
 * Carries a string key/value pair plus an int selection flag, and gives the pair value equality
 * and a readable text form.
 */
package com.bravoro.erp.workspace.poform.po.podetails.model;

public class CommonKV {
    private String Key;
    private String Value;
    private int IsSeleted;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public int getIsSeleted() {
        return IsSeleted;
    }

    public void setIsSeleted(int isSeleted) {
        IsSeleted = isSeleted;
    }

    /**
     * Equal only for the same class with all three fields matching. Strings compare null-safely,
     * so two null keys match. The flag also counts, so Key "A"/Value "B" with flag 1 differs from
     * the same pair with flag 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommonKV commonKV = (CommonKV) o;

        if (IsSeleted != commonKV.IsSeleted) return false;
        if (Key != null ? !Key.equals(commonKV.Key) : commonKV.Key != null) return false;
        return Value != null ? Value.equals(commonKV.Value) : commonKV.Value == null;

    }

    @Override
    public String toString() {
        return "CommonKV{" +
                "Key='" + Key + '\'' +
                ", Value='" + Value + '\'' +
                ", IsSeleted=" + IsSeleted +
                '}';
    }
}
