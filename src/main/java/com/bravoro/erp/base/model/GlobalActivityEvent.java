/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package com.bravoro.erp.base.model;

public class GlobalActivityEvent {
}
