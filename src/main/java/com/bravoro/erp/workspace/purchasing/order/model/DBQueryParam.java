/*
 * Holds a column name, a value of any type and a data-type code, all set once in the constructor
 * and only read afterwards.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

public class DBQueryParam {
    /**
     * These are the codes meant for dataType; the constructor accepts any int and does not check
     * it against them.
     */
    public static final int INT = 1;
    public static final int FLOAT = 2;
    public static final int DOUBLE = 3;
    public static final int STRING = 5;
    private String columnName;
    private Object value;
    private int dataType;

    public DBQueryParam(String columnName, Object value, int dataType) {
        this.columnName = columnName;
        this.value = value;
        this.dataType = dataType;
    }

    public String getColumnName() {
        return columnName;
    }

    public Object getValue() {
        return value;
    }

    public int getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return "DBQueryParam{" +
                "columnName='" + columnName + '\'' +
                ", value=" + value +
                ", dataType=" + dataType +
                '}';
    }
}
