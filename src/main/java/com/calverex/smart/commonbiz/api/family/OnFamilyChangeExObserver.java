/*
 * Base of the extended family-change observers.
 */
package com.calverex.smart.commonbiz.api.family;

public interface OnFamilyChangeExObserver {
}
