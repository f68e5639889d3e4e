/*
 * A shortcut plugin for items of type T; Params carries what the shortcut screen hands it.
 */
package com.calverex.smart.commonbiz.shortcut.api;

public interface IShortcutPlugin<T> {
    class Params {
    }
}
