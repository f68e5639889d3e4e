/*
 * Parses a device's data points into T.
 */
package com.calverex.smart.dp.parser.api;

public interface IDpParser<T> {
}
