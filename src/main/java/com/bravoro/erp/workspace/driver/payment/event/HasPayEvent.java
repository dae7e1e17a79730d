package com.bravoro.erp.workspace.driver.payment.event;

/**
 * Has no fields or methods, so an instance carries nothing but its type.
 */
public class HasPayEvent {
}
