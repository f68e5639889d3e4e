/*
 * Declares no methods, so it serves only as a service type.
 */
package com.calverex.smart.rntab.api;

public interface IPanelTabService {
}
