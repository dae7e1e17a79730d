/*
 * Holds one static name shared by every instance and subclass; being static, it is not serialized
 * with instances.
 */
package com.bravoro.erp.base;

import java.io.Serializable;

public class BaseExtra implements Serializable {
	protected static String extraName;
	public static final long serialVersionUID = 1L;

	public static String getExtraName() {
		return extraName;
	}

	public static void setExtraName(String extraName) {
		BaseExtra.extraName = extraName;
	}
}
