/*
 * Contract for header data, exposing a column's name as a string.
 */
package com.bravoro.linkagetable.model;

public interface IHeaderData {

    public String getColumnName();
}
