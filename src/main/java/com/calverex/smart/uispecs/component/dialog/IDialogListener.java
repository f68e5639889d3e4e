/*
 * Told what the user does in a ui-spec dialog.
 */
package com.calverex.smart.uispecs.component.dialog;

public interface IDialogListener {
}
