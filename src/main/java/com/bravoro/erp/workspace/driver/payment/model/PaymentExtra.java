/*
 * Holds three String values and an int pay type, all set together by the constructor and each
 * replaceable later through its setter. It extends BaseExtra and adds only these four fields with
 * their accessors.
 */
package com.bravoro.erp.workspace.driver.payment.model;

import com.bravoro.erp.base.BaseExtra;

public class PaymentExtra extends BaseExtra {
	private String payRaSysNo;
	private String payCustomerSysNo;
	private String payServiceVersion;
	/**
	 * A primitive int, so it always has a value, unlike the three Strings, which may be null.
	 */
	private int payType;

	/**
	 * Each argument is stored as passed, with no null or format checks.
	 */
	public PaymentExtra(String payRaSysNo, String payCustomerSysNo, String payServiceVersion,int payType) {
		this.payRaSysNo = payRaSysNo;
		this.payCustomerSysNo = payCustomerSysNo;
		this.payServiceVersion = payServiceVersion;
		this.payType=payType;
	}

	public String getPayRaSysNo() {
		return payRaSysNo;
	}

	public void setPayRaSysNo(String payRaSysNo) {
		this.payRaSysNo = payRaSysNo;
	}

	public String getPayCustomerSysNo() {
		return payCustomerSysNo;
	}

	public void setPayCustomerSysNo(String payCustomerSysNo) {
		this.payCustomerSysNo = payCustomerSysNo;
	}

	public String getPayServiceVersion() {
		return payServiceVersion;
	}

	public void setPayServiceVersion(String payServiceVersion) {
		this.payServiceVersion = payServiceVersion;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}
}
