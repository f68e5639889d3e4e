/*
 * Listener of a call view, returned by ICallInterface.getCallListener.
 */
package com.calverex.smart.call.module.api.ui;

public interface ICallInterfaceListener {
}
