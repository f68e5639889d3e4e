/*
 * Empty internal marker interface for scan callbacks within this module.
 */
package com.calverex.smart.activator.core.kit.scan.callback

internal interface ScanInnerCallback
