/*
 * Empty class with no fields or methods.
 */
package com.bravoro.erp.entity;

public class DptBackClickEvent {
}
