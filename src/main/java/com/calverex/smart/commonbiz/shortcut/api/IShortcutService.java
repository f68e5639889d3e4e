/*
 * Contract of the shortcut service.
 */
package com.calverex.smart.commonbiz.shortcut.api;

public interface IShortcutService {
}
