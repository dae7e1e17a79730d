/*
 * Mutable holder pairing a header column's name with a companion code string, both given to the
 * constructor and replaceable through setters.
 */
package com.bravoro.linkagetable.model;

public class HeaderData {

    private String columnName;
    private String columnNameCode;

    public HeaderData(String columnName, String columnNameCode) {
        this.columnName = columnName;
        this.columnNameCode = columnNameCode;
    }


    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnNameCode() {
        return columnNameCode;
    }

    public void setColumnNameCode(String columnNameCode) {
        this.columnNameCode = columnNameCode;
    }
}
