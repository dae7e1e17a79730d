/*
 * Contract for a row's data, exposed as a list of strings.
 */
package com.bravoro.linkagetable.model;

import java.util.List;

public interface IRowItemData {

    public List<String> getTextList();
}
