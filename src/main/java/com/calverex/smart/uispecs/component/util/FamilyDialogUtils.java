/*
 * The app's standard dialogs.
 */
package com.calverex.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;

public class FamilyDialogUtils {
    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /** A dialog with a confirm and a cancel button; each tells the listener and closes it. */
    public static void showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
            String cancel, ConfirmAndCancelListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, (dialog, which) -> listener.onConfirmClick())
                .setNegativeButton(cancel, (dialog, which) -> listener.onCancelClick())
                .show();
    }
}
